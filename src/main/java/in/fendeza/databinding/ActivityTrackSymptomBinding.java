/*
 * Gives typed access to the activity_track_symptom layout's views: a next button, a fragment
 * container, a back image, an animation image, a progress bar and five radio buttons. Static
 * methods inflate that layout or attach to an existing view. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass the layout resource to ViewDataBinding's inflate or bind helpers. The protected
 * constructor is the only place the final view fields are assigned, and a subclass calls it with
 * views already resolved from the layout.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTrackSymptomBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnNext;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRadioAnimation;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * rb1 to rb5 are filled from the views with ids rb_1 to rb_5 in the mapping shown in
     * ActivityTrackSymptomBindingImpl, so their numeric order follows the layout's ids.
     */
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RadioButton rb5;

    /**
     * A subclass must supply the ten views in this exact order, since fields of the same type,
     * such as the two ImageViews or the five RadioButtons, could be swapped without a type error.
     */
    protected ActivityTrackSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNext, FrameLayout fragmentContainer, ImageView ivBack, ImageView ivRadioAnimation, ProgressBar progressBar, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.ivRadioAnimation = ivRadioAnimation;
        this.progressBar = progressBar;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rb5 = rb5;
    }

    @NonNull
    public static ActivityTrackSymptomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that callers without a custom DataBindingComponent can
        // inflate the layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackSymptomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_track_symptom under root and returns its binding; with attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityTrackSymptomBinding>inflateInternal(inflater, in.fendeza.R.layout.activity_track_symptom, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrackSymptomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackSymptomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned view is detached until the
        // caller adds it.
        return ViewDataBinding.<ActivityTrackSymptomBinding>inflateInternal(inflater, in.fendeza.R.layout.activity_track_symptom, null, false, component);
    }

    public static ActivityTrackSymptomBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrackSymptomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_track_symptom.
        return (ActivityTrackSymptomBinding) bind(component, view, in.fendeza.R.layout.activity_track_symptom);
    }
}
