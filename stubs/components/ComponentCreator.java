// Stand-in for Firebase components: the factory that builds a component from the container.
package components;

public interface ComponentCreator {
    Object create(ComponentLookup container);
}
