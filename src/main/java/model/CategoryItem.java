package model;

/**
 * A wallpaper category as the API and the `cat` table give it.
 */
public final class CategoryItem {
    /**
     * totalWallpapers is kept as text, as given, not as a number.
     */
    public String catId, catName, image, totalWallpapers;

    public CategoryItem(String catId, String catName, String image, String totalWallpapers) {
        this.catId = catId;
        this.catName = catName;
        this.image = image;
        this.totalWallpapers = totalWallpapers;
    }
}
