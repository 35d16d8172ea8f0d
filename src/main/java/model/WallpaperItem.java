package model;

/**
 * A wallpaper as the API and the `fav`, `latest` and `catlist` tables give it. vip 1 marks an item
 * that a rewarded ad unlocks.
 */
public final class WallpaperItem {
    public String id, catId, catName, image, imageThumb, views, totalRate, avgRate, totalDownload, tags;
    /**
     * vip is an int, unlike the text fields; 1 marks an item a rewarded ad unlocks.
     */
    public int vip;

    /**
     * Eleven positional arguments, ten of them strings; their order must match the field list.
     */
    public WallpaperItem(String id, String catId, String catName, String image, String imageThumb, String views,
                         String totalRate, String avgRate, String totalDownload, String tags, int vip) {
        this.id = id;
        this.catId = catId;
        this.catName = catName;
        this.image = image;
        this.imageThumb = imageThumb;
        this.views = views;
        this.totalRate = totalRate;
        this.avgRate = avgRate;
        this.totalDownload = totalDownload;
        this.tags = tags;
        this.vip = vip;
    }
}
