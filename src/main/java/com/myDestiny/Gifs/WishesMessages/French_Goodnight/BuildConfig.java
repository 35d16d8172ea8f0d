package com.myDestiny.Gifs.WishesMessages.French_Goodnight;

/**
 * The build's constants that the code reads (Gradle would generate this class).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.myDestiny.Gifs.WishesMessages.French_Goodnight";
}
