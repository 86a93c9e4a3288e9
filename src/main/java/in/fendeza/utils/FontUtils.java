/*
 * Loads the icon font from assets in init and caches the Typeface; getIconFontTypeFace returns
 * null until init has run.
 */
package in.fendeza.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    private static Typeface fendezaIconFontTypeFace;

    public static void init(Context context) {
        fendezaIconFontTypeFace = Typeface.createFromAsset(context.getAssets(), "fendeza_icons.ttf");
    }

    public static Typeface getIconFontTypeFace() {
        return fendezaIconFontTypeFace;
    }
}
