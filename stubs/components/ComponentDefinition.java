// Stand-in for Firebase components: a registered component and the factory that builds it.
package components;

public final class ComponentDefinition {
    public final ComponentCreator factory;

    public ComponentDefinition(ComponentCreator factory) {
        this.factory = factory;
    }
}
