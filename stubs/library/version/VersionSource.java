// Stand-in for Firebase platform info: the source a version component reads its value from.
package library.version;

public interface VersionSource {
}
