package in.fendeza.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import in.fendeza.common.InternetStatusTextView;

/**
 * This implements a behaviour to layout the comment area based on the displayed size of the other components.
 * For example if the Snackbar or any other component is shown, move the edittext view up or down.
 */
public class CommentEditTextBehaviour extends CoordinatorLayout.Behavior<LinearLayout> {

    public CommentEditTextBehaviour() {
        super();
    }

    public CommentEditTextBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child,
                                   View dependency) {
        // Only InternetStatusTextView and Snackbar layouts move the comment area; other siblings
        // are ignored.
        return dependency instanceof InternetStatusTextView || dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child,
                                          View dependency) {
        // Lifts the child by the part of the dependency still on screen, e.g. height 120 and
        // translation 40 give -80; min never lets it move down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, LinearLayout child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // Animates back to rest so the area does not stay raised after the view is gone.
        child.animate().translationY(0).start();
    }

}
