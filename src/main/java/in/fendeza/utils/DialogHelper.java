/*
 * Static helpers that build AppCompat AlertDialogs, either a message with one dismissing button or
 * a yes/no prompt that routes to callbacks. Most overloads return early when the Context is null
 * or the Activity is finishing, and two swallow exceptions thrown by show(), so the dialog is
 * silently skipped instead of crashing. The yes/no variants send a cancel (back press or outside
 * tap) to the same no-callback as the negative button.
 */
package in.fendeza.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;

import in.fendeza.common.ACallable;

public class DialogHelper {
    /**
     * A null context does nothing. A BadTokenException, which show() throws when the window token
     * is no longer valid, is caught, so the dialog is simply not shown.
     */
    public static void showMessageDialog(Context context, String message, String okText) {
        if (context != null) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(okText, (dialog, i) -> dialog.dismiss())
                        .create()
                        .show();
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }

    /**
     * Not cancelable, so only the button closes it; the callback runs after dismiss and receives
     * null. The dialog is returned even if show() threw, so callers must not assume it is showing.
     */
    public static AlertDialog showMessageDialog(Activity activity, String message, String okText, final ACallable callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (d, i) -> {
                    d.dismiss();
                    if (callback != null) {
                        callback.call(null);
                    }
                })
                .create();
        // Any exception from show() is ignored here and the unshown dialog is still returned.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }

        return dialog;
    }

    /**
     * activity must be non-null, because isFinishing() is called on it directly. Unlike the
     * Context overload, show() is not wrapped in a try.
     */
    public static void showMessageDialog(Activity activity, String title, String message, String okText) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(true)
                .setTitle(title)
                .setPositiveButton(okText, (dialog, i) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Same as the titled overload, plus a drawable resource id shown as the dialog icon.
     */
    public static void showMessageDialog(Activity activity, String title, String message, String okText, @DrawableRes int icon) {
        if (activity.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(true)
                .setIcon(icon)
                .setTitle(title)
                .setPositiveButton(okText, (dialog, i) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Both callbacks must be non-null, since each is called without a check. Each callback runs
     * before dismiss(). dismiss() does not fire the cancel listener, so a button press calls
     * exactly one callback once.
     */
    public static void showYesNoDialog(Activity activity, String message, String yesText, String noText, final ACallable yesCallback, final ACallable noCallback) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(yesText, (d, i) -> {
                    yesCallback.call(null);
                    d.dismiss();
                })
                .setNegativeButton(noText, (d, i) -> {
                    noCallback.call(null);
                    d.dismiss();
                })
                .create();
        // Cancelling by back press or outside tap counts as "no".
        dialog.setOnCancelListener(dialog1 -> {
            noCallback.call(null);
        });
        dialog.show();
    }

    /**
     * A non-Activity context passes the guard, because only an Activity has an isFinishing()
     * check.
     */
    public static void showYesNoDialog(Context context, String message, String yesText, String noText, final ACallable yesCallback, final ACallable noCallback) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(yesText, (d, i) -> {
                    yesCallback.call(null);
                    d.dismiss();
                })
                .setNegativeButton(noText, (d, i) -> {
                    noCallback.call(null);
                    d.dismiss();
                })
                .create();
        dialog.setOnCancelListener(dialog1 -> {
            noCallback.call(null);
        });
        dialog.show();
    }

    /**
     * With cancelable false, back press and outside taps do not cancel the dialog, so the cancel
     * listener never fires and noCallback runs only from the negative button.
     */
    public static void showYesNoDialog(Context context, String message, String yesText, String noText, final boolean cancelable, final ACallable yesCallback, final ACallable noCallback) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yesText, (d, i) -> {
                    yesCallback.call(null);
                    d.dismiss();
                })
                .setNegativeButton(noText, (d, i) -> {
                    noCallback.call(null);
                    d.dismiss();
                })
                .create();
        dialog.setOnCancelListener(dialog1 -> {
            noCallback.call(null);
        });
        dialog.show();
    }
}
