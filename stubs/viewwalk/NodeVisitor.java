// Stand-in for the ads SDK's view-tracking internals: what walks a view tree.
package viewwalk;

public interface NodeVisitor {
}
