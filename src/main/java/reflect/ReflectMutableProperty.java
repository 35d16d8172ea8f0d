package reflect;

import mutable.MutableReflectTarget;

/**
 * A property whose value can also be written.
 */
public interface ReflectMutableProperty extends ReflectProperty, MutableReflectTarget {
}
