/*
 * One shared INSTANCE holding two raw lists, entries and secondaryEntries, for callers to fill and
 * read.
 */
package viewtrack;

import java.util.ArrayList;

public final class ViewRegistry {
    public static final ViewRegistry INSTANCE = new ViewRegistry();
    public final ArrayList entries = new ArrayList();
    public final ArrayList secondaryEntries = new ArrayList();
}
