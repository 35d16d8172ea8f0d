/*
 * Marks a property that is also a Kotlin KMutableProperty; it adds no members.
 */
package reflect;

import kotlin.reflect.KMutableProperty;

public interface ReflectMutableProperty extends ReflectProperty, KMutableProperty {
}
