// Stand-in for Firebase components: the container a factory looks its dependencies up in.
package components;

public interface ComponentLookup {
    Object get(Class type);
}
