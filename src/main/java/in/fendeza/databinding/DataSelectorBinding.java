/*
 * Declares the binding surface of the data_selector layout: eight TextViews and two bindable
 * variables, a DeviceDetailViewModel and a HistoricDataPresenter. The variables live in protected
 * fields that the getters read. Only a concrete subclass implements the setters that fill them and
 * schedule rebinding. The static inflate and bind methods build or attach an instance for the
 * data_selector layout, using the default binding component unless one is passed in.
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
import in.fendeza.ui.devicedetail.DeviceDetailViewModel;
import in.fendeza.ui.devicedetail.historic.HistoricDataPresenter;

public abstract class DataSelectorBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView tvAqi;
    @NonNull
    public final TextView tvCo;
    @NonNull
    public final TextView tvCo2;
    @NonNull
    public final TextView tvHumidity;
    @NonNull
    public final TextView tvPm10;
    @NonNull
    public final TextView tvPm25;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView tvVoc;

    /**
     * Backing field for getData, filled by the subclass's setData.
     */
    @Bindable
    protected DeviceDetailViewModel mData;

    @Bindable
    protected HistoricDataPresenter mPresenter;

    /**
     * The views arrive already located by the subclass, in the parameter order given here;
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    protected DataSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAqi, TextView tvCo, TextView tvCo2, TextView tvHumidity, TextView tvPm10, TextView tvPm25, TextView tvTemp, TextView tvVoc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAqi = tvAqi;
        this.tvCo = tvCo;
        this.tvCo2 = tvCo2;
        this.tvHumidity = tvHumidity;
        this.tvPm10 = tvPm10;
        this.tvPm25 = tvPm25;
        this.tvTemp = tvTemp;
        this.tvVoc = tvVoc;
    }

    /**
     * The subclass stores the model in mData and arranges a rebind.
     */
    public abstract void setData(@Nullable DeviceDetailViewModel data);

    @Nullable
    public DeviceDetailViewModel getData() {
        return mData;
    }

    public abstract void setPresenter(@Nullable HistoricDataPresenter presenter);
    @Nullable
    public HistoricDataPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DataSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DataSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DataSelectorBinding>inflateInternal(inflater, R.layout.data_selector, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DataSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DataSelectorBinding>inflateInternal(inflater, R.layout.data_selector, null, false, bindingComponent);
    }
    @NonNull
    public static DataSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DataSelectorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast, so a view not from this layout does not give a DataSelectorBinding.
        return (DataSelectorBinding)bind(bindingComponent, view, R.layout.data_selector);
    }
}
