/*
 * Holds one about row as ten strings set once in the constructor. All are String, so a swapped
 * pair of arguments still compiles.
 */
package model;

/**
 * The app's about row that the splash configuration gives and the `about` table keeps.
 */
public final class AboutInfo {
    /**
     * Nothing here checks the values, so any of them may be null.
     */
    public final String name, logo, description, version, author, contact, email, website, privacy, developer;

    public AboutInfo(String name, String logo, String description, String version, String author, String contact,
                     String email, String website, String privacy, String developer) {
        this.name = name;
        this.logo = logo;
        this.description = description;
        this.version = version;
        this.author = author;
        this.contact = contact;
        this.email = email;
        this.website = website;
        this.privacy = privacy;
        this.developer = developer;
    }
}
