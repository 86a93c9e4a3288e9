/*
 * Describes the forecast card through typed view references and three bindable inputs: a
 * show-station flag, a forecast view model and a presenter. The inputs are written through
 * abstract setters that the concrete subclass implements. The getters read back the protected
 * fields, so a getter returns null until that field has been assigned. Instances come from the
 * inflate overloads, which build R.layout.forecast_content, or from the bind overloads, which
 * attach to an existing tree; the variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.home.ForecastPresenter;
import in.fendeza.ui.home.ForecastViewModel;

/**
 * Binding for R.layout.forecast_content. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ForecastContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardForecast;

  @NonNull
  public final RecyclerView forecastRecycler;

  @NonNull
  public final TextView forecastSource;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivFaq;

  @Bindable
  protected ObservableBoolean mShowStation;

  @Bindable
  protected ForecastViewModel mForecast;

  @Bindable
  protected ForecastPresenter mPresenter;

  protected ForecastContentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardForecast, RecyclerView forecastRecycler, TextView forecastSource, TextView header, ImageView ivFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardForecast = cardForecast;
    this.forecastRecycler = forecastRecycler;
    this.forecastSource = forecastSource;
    this.header = header;
    this.ivFaq = ivFaq;
  }

  /**
   * Each setter is abstract: this class only declares the input and leaves to the subclass how a
   * new value reaches the views.
   */
  public abstract void setShowStation(@Nullable ObservableBoolean showStation);

  @Nullable
  public ObservableBoolean getShowStation() {
    return mShowStation;
  }

  public abstract void setForecast(@Nullable ForecastViewModel forecast);

  @Nullable
  public ForecastViewModel getForecast() {
    return mForecast;
  }

  public abstract void setPresenter(@Nullable ForecastPresenter presenter);

  @Nullable
  public ForecastPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ForecastContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForecastContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ForecastContentBinding>inflateInternal(inflater, R.layout.forecast_content, root, attachToRoot, component);
  }

  @NonNull
  public static ForecastContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForecastContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ForecastContentBinding>inflateInternal(inflater, R.layout.forecast_content, null, false, component);
  }

  public static ForecastContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForecastContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed first, as ViewDataBinding.bind expects; the view should be the root
    // of a forecast_content tree.
    return (ForecastContentBinding)bind(component, view, R.layout.forecast_content);
  }
}
