package model;

/**
 * A GIF as the API and the `gif` table give it. vip 1 marks an item that a rewarded ad unlocks.
 */
public final class GifItem {
    /**
     * Counts and ratings stay strings as given; parse them before comparing or summing.
     */
    public String id, image, thumb, views, totalRate, avgRate, totalDownload, tags;
    public int vip;

    public GifItem(String id, String image, String thumb, String views, String totalRate, String avgRate,
                   String totalDownload, String tags, int vip) {
        this.id = id;
        this.image = image;
        this.thumb = thumb;
        this.views = views;
        this.totalRate = totalRate;
        this.avgRate = avgRate;
        this.totalDownload = totalDownload;
        this.tags = tags;
        this.vip = vip;
    }
}
