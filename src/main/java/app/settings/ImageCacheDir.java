package app.settings;

import android.app.Application;

import java.io.File;

import sk.talberel.recipe.search.AndroidApp;

/* Holds the "images" folder inside the app's files directory. */
public final class ImageCacheDir {
    public static final ImageCacheDir INSTANCE = null;
    public static final File imagesDir;

    static {
        Application application = AndroidApp.instance;
        // The directory is not created here; callers must create it before writing.
        imagesDir = new File(application.getFilesDir().toString() + "/images/");
    }
}
