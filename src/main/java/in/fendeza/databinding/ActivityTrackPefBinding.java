/*
 * Gives typed access to three views of the activity_track_pef layout: a fragment container and
 * back and close image views. Static methods produce a binding either by inflating that layout or
 * by attaching to a view already inflated from it. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding's inflate or bind helpers with the layout resource. Because the class is
 * abstract, its fields are filled only by a subclass through the protected constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTrackPefBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;

    /**
     * The views arrive already cast and in this parameter order, so a subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityTrackPefBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, ImageView ivBack, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
    }

    @NonNull
    public static ActivityTrackPefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackPefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; root may be null only if
        // attachToRoot is false.
        return ViewDataBinding.<ActivityTrackPefBinding>inflateInternal(inflater, in.fendeza.R.layout.activity_track_pef, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrackPefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackPefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityTrackPefBinding>inflateInternal(inflater, in.fendeza.R.layout.activity_track_pef, null, false, component);
    }

    public static ActivityTrackPefBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrackPefBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given view and casts it to
        // this type.
        return (ActivityTrackPefBinding) bind(component, view, in.fendeza.R.layout.activity_track_pef);
    }
}
