/*
 * Static text helpers; the two case helpers hand null or empty text back unchanged and change only
 * the first character.
 */
package in.fendeza.utils;

import java.util.Locale;

/**
 * Small text helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for a non-empty text of letters and digits only (device ids).
     */
    public static boolean isStringAlphanumeric(String text) {
        // The pattern takes ASCII letters and digits only, so accented letters, spaces or dashes
        // fail, and null or empty text gives false.
        return text != null && !text.isEmpty() && text.matches("[a-zA-Z0-9]+");
    }

    public static String capitalizeFirstLetter(String text) {
        if (isNullOrEmpty(text)) {
            return text;
        }
        // Case follows the phone's default locale, and the rest is appended untouched, so "aBC"
        // becomes "ABC".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static String deCapitalizeFirstLetter(String text) {
        if (isNullOrEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toLowerCase(Locale.getDefault()) + text.substring(1);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
