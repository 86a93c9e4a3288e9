/*
 * Exposes the card button TextView and the root ConstraintLayout of R.layout.add_station_content.
 * The root is a named public field here, unlike layouts whose root stays private in the
 * implementation. Non-deprecated inflate and bind overloads resolve the default component through
 * DataBindingUtil and delegate to @Deprecated overloads that take it explicitly. Those overloads
 * inflate the layout or bind a view that already exists.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.add_station_content. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class AddStationContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addStationCardButton;

  /**
   * Holds the layout's root view, which the implementation takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootAddStation;

  /**
   * The implementation passes slot 1 as addStationCardButton and slot 0 as rootAddStation, with no
   * observable fields.
   */
  protected AddStationContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addStationCardButton, ConstraintLayout rootAddStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStationCardButton = addStationCardButton;
    this.rootAddStation = rootAddStation;
  }

  @NonNull
  public static AddStationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddStationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the returned view has
    // no parent.
    return ViewDataBinding.<AddStationContentBinding>inflateInternal(inflater, R.layout.add_station_content, root, attachToRoot, component);
  }

  @NonNull
  public static AddStationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddStationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<AddStationContentBinding>inflateInternal(inflater, R.layout.add_station_content, null, false, component);
  }

  public static AddStationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddStationContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of add_station_content and casts the base binding to this type.
    return (AddStationContentBinding)bind(component, view, R.layout.add_station_content);
  }
}
