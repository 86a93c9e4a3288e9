/*
 * Gives typed access to the activity_share_picture layout, whose one exposed view is the
 * camera-picture ImageView. The inflate overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated ones, which call inflateInternal with the layout
 * id. bind follows the same pattern for a view that is already inflated.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_share_picture. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivitySharePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCameraPic;

  protected ActivitySharePictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCameraPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCameraPic = ivCameraPic;
  }

  @NonNull
  public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_share_picture under root; with attachToRoot false the view gets
    // the parent's layout params but is not added to it.
    return ViewDataBinding.<ActivitySharePictureBinding>inflateInternal(inflater, R.layout.activity_share_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from any parent
    // and stays detached.
    return ViewDataBinding.<ActivitySharePictureBinding>inflateInternal(inflater, R.layout.activity_share_picture, null, false, component);
  }

  public static ActivitySharePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast back to
    // this type.
    return (ActivitySharePictureBinding)bind(component, view, R.layout.activity_share_picture);
  }
}
