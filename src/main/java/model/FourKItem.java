package model;

/**
 * A 4K wallpaper: path is relative to AppConfig.imageBaseUrl, type is "photo" or "live", vip 1
 * locks it until a rewarded ad unlocks it (unlocked).
 */
public final class FourKItem {
    public String id, name, path, thumb, type;
    public int views, downloads, sets, shares, vip;
    /**
     * The constructor does not set this; it starts false, so a vip 1 item starts locked.
     */
    public boolean unlocked;

    public FourKItem(String id, String name, String path, String thumb, String type, int views, int downloads,
                     int sets, int shares, int vip) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.thumb = thumb;
        this.type = type;
        this.views = views;
        this.downloads = downloads;
        this.sets = sets;
        this.shares = shares;
        this.vip = vip;
    }
}
