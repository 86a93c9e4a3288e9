/*
 * Abstract holder for the forecast_item layout that exposes its four views as final fields: a
 * CustomizableButton, two TextViews and the root ConstraintLayout. It also provides static
 * factories. The inflate overloads build the layout from R.layout.forecast_item, and the bind
 * overloads attach to an existing view. All of them go through ViewDataBinding or DataBindingUtil,
 * using the default component unless one is passed.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class ForecastItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomizableButton aqiForecast;
    @NonNull
    public final android.widget.TextView forecastAqiText;
    @NonNull
    public final android.widget.TextView forecastDay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass registers. The
     * views arrive already located by the subclass's constructor and are assigned exactly once.
     */
    protected ForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomizableButton aqiForecast,
        android.widget.TextView forecastAqiText,
        android.widget.TextView forecastDay,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aqiForecast = aqiForecast;
        this.forecastAqiText = forecastAqiText;
        this.forecastDay = forecastDay;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag works as in LayoutInflater. With true, the inflated tree is added
        // to root. With false, root is only used for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ForecastItemBinding>inflateInternal(inflater, R.layout.forecast_item, root, attachToRoot, component);
    }

    /**
     * This form always inflates with a null parent and attachToRoot false, so the caller has to
     * add the returned root view to a parent itself.
     */
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ForecastItemBinding>inflateInternal(inflater, R.layout.forecast_item, null, false, component);
    }

    public static ForecastItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForecastItemBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.forecast_item tells the library which concrete binding to create for the given
        // view, and the result is cast to this type.
        return (ForecastItemBinding)bind(component, view, R.layout.forecast_item);
    }
}
