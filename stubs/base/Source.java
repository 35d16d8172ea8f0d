// Stand-in for an SDK-internal source type that only a WallpaperClickListener constructor names.
package base;

public interface Source {
}
