/*
 * Declares a reflection contract for callables on top of KAnnotatedElement: invoking with
 * positional or keyed arguments, and reading parameters, return type, type parameters, visibility
 * and modality flags.
 */
package reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

/** @noinspection ALL*/
public interface ReflectCallable extends KAnnotatedElement{

    public abstract Object call(Object... args);

    /**
     * Takes the arguments keyed in a map, not by position.
     */
    public abstract Object callBy(Map args);

    public abstract List getParameters();

    public abstract KType getReturnType();

    public abstract List getTypeParameters();

    public abstract KVisibility getVisibility();

    public abstract boolean isAbstract();

    public abstract boolean isFinal();

    public abstract boolean isOpen();
}
