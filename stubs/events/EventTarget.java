// Stand-in for an SDK-internal event target type that only a WallpaperClickListener constructor names.
package events;

public interface EventTarget {
}
