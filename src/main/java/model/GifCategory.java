package model;

/**
 * A GIF category: its id (gcat_id), name, image and the search keyword that lists its GIFs.
 */
public final class GifCategory {
    /**
     * The GIF search for this category uses keyword, not id.
     */
    public String id, name, image, keyword;

    public GifCategory(String id, String name, String image, String keyword) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.keyword = keyword;
    }
}
