package reflect;

import annotated.ReflectAnnotated;

/**
 * A callable that also carries annotations, plus function-only modifier flags.
 */
public interface ReflectFunction extends ReflectCallable, ReflectAnnotated {

    public abstract boolean isExternal();

    public abstract boolean isInfix();

    public abstract boolean isInline();

    public abstract boolean isOperator();

    public abstract boolean isSuspend();
}
