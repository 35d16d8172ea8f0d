package reflect;

import java.util.List;
import java.util.Map;

/** @noinspection ALL*/
public interface ReflectCallable extends ReflectMember{

    /**
     * Invokes the member with positional arguments in declaration order.
     */
    public abstract Object call(Object... args);

    /**
     * Invokes the member with arguments supplied by key instead of position.
     */
    public abstract Object callBy(Map args);

    public abstract List getParameters();

    public abstract ReflectType getReturnType();

    public abstract List getTypeParameters();

    public abstract Visibility getVisibility();

    public abstract boolean isAbstract();

    public abstract boolean isFinal();

    public abstract boolean isOpen();
}
