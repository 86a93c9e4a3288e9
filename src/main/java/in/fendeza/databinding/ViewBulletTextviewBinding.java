/*
 * Exposes the view_bullet_textview layout as a typed binding with a plain View and a TextView. The
 * static inflate overloads create the views through ViewDataBinding.inflateInternal, with or
 * without a parent. The bind overloads wrap a view that is already inflated. The subclass
 * constructor passes in the mapped views, and no bindable variable is declared.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.view_bullet_textview. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ViewBulletTextviewBinding extends ViewDataBinding {
  @NonNull
  public final View selectorView;

  @NonNull
  public final TextView tvValue;

  /**
   * Both references are final and set only here; the subclass passes in slot 1 as selectorView and
   * slot 2 as tvValue.
   */
  protected ViewBulletTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View selectorView, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorView = selectorView;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ViewBulletTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBulletTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ViewBulletTextviewBinding>inflateInternal(inflater, R.layout.view_bullet_textview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBulletTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBulletTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ViewBulletTextviewBinding>inflateInternal(inflater, R.layout.view_bullet_textview, null, false, component);
  }

  public static ViewBulletTextviewBinding bind(@NonNull View view) {
    // Wraps an existing view_bullet_textview view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBulletTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be a ViewBulletTextviewBinding.
    return (ViewBulletTextviewBinding)bind(component, view, R.layout.view_bullet_textview);
  }
}
