/*
 * Restyles a Snackbar after it is built: configSnackBar gives its view a 16dp margin on every
 * side, replaces its background with the bg_snackbar drawable and raises it with a 4dp elevation.
 * Dip values are turned into pixels through UiUtilsKt before use.
 */
package in.fendeza.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import in.fendeza.R;

public class SnackBarHelper {

    public static void configSnackBar(Context context, Snackbar snack) {
        addMargins(snack, UiUtilsKt.convertDip2Pixels(context, 16));
        setRoundBordersBg(context, snack);
        ViewCompat.setElevation(snack.getView(), UiUtilsKt.convertDip2Pixels(context,4));
    }

    private static void addMargins(Snackbar snack, int margins) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) snack.getView().getLayoutParams();
        // The cast requires the snackbar view's layout params to be margin params, and writing
        // them back lets the view pick up the new margins.
        layoutParams.setMargins(margins, margins, margins, margins);
        snack.getView().setLayoutParams(layoutParams);
    }

    private static void setRoundBordersBg(Context context, Snackbar snackbar) {
        Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_snackbar);
        snackbar.getView().setBackground(background);
    }
}
