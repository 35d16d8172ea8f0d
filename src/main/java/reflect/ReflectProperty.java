/*
 * Marks a property as a callable; it adds no members of its own.
 */
package reflect;

public interface ReflectProperty extends ReflectCallable {
}
