/*
 * Formats a set of LibraryVersion entries into one string at construction and keeps that string
 * with its source callback.
 */
package library.version;

import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final String versionString;
    public final ActivityCallback source;

    public VersionInfo(Set<LibraryVersion> libraries, ActivityCallback source) {
        this.versionString = formatVersions(libraries);
        this.source = source;
    }

    /**
     * Output follows the set's iteration order, e.g. a/1 then b/2 give "a/1 b/2"; an empty set
     * gives "".
     */
    public static String formatVersions(Set<LibraryVersion> libraries) {
        Iterator<LibraryVersion> iter = libraries.iterator();
        StringBuilder result = new StringBuilder();
        while (iter.hasNext()) {
            LibraryVersion library = iter.next();
            result.append(library.libraryName);
            result.append('/');
            result.append(library.version);
            if (iter.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }
}
