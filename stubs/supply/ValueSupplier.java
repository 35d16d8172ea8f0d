// Stand-in for Play services' Supplier: gives one value.
package supply;

public interface ValueSupplier {
    Object get();
}
