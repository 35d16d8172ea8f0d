/*
 * Adds function-only modifier queries (external, infix, inline, operator, suspend) to a callable
 * that is also a Kotlin Function.
 */
package reflect;

import kotlin.Function;

public interface ReflectFunction extends ReflectCallable, Function {

    public abstract boolean isExternal();

    public abstract boolean isInfix();

    public abstract boolean isInline();

    public abstract boolean isOperator();

    public abstract boolean isSuspend();
}
