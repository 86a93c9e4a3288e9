/*
 * Binds the data_detail_container layout, which shows three TextViews: aqiText, avgValue and
 * tvAverage. It carries one bindable variable, a HistoricAverageData stored in mAverageData.
 * Callers set it through the abstract setAverageData and read it back with getAverageData.
 * Instances come from the inflate overloads or from bind on an existing view. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding
 * with R.layout.data_detail_container.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.devicedetail.historic.HistoricAverageData;

public abstract class DataDetailContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView aqiText;

  @NonNull
  public final TextView avgValue;

  @NonNull
  public final TextView tvAverage;

  @Bindable
  protected HistoricAverageData mAverageData;

  /**
   * The three text views are resolved before this runs and are stored unchanged.
   */
  protected DataDetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aqiText, TextView avgValue, TextView tvAverage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiText = aqiText;
    this.avgValue = avgValue;
    this.tvAverage = tvAverage;
  }

  /**
   * The subclass decides how the value reaches the text views; null is allowed by the annotation.
   */
  public abstract void setAverageData(@Nullable HistoricAverageData AverageData);

  @Nullable
  public HistoricAverageData getAverageData() {
    // Returns whatever was last stored, without copying.
    return mAverageData;
  }

  @NonNull
  public static DataDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; attachToRoot controls whether root becomes the
    // parent.
    return ViewDataBinding.<DataDetailContainerBinding>inflateInternal(inflater, R.layout.data_detail_container, root, attachToRoot, component);
  }

  @NonNull
  public static DataDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<DataDetailContainerBinding>inflateInternal(inflater, R.layout.data_detail_container, null, false, component);
  }

  public static DataDetailContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataDetailContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from data_detail_container, the layout id given to bind.
    return (DataDetailContainerBinding)bind(component, view, R.layout.data_detail_container);
  }
}
