/*
 * Gives typed access to a layout holding two radio buttons and the radio group around them. Every
 * inflate overload ends in inflateInternal with R.layout.layout_select_country, and every bind
 * overload binds an existing view with that layout id. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class LayoutSelectCountryBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton checkIndia;
    @NonNull
    public final RadioButton checkWorldwide;
    @NonNull
    public final RadioGroup radioGroupCountry;

    /**
     * Each view reference is set once here and is final, so it points to the same view for the
     * life of the binding.
     */
    protected LayoutSelectCountryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RadioButton checkIndia, RadioButton checkWorldwide,
            RadioGroup radioGroupCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIndia = checkIndia;
        this.checkWorldwide = checkWorldwide;
        this.radioGroupCountry = radioGroupCountry;
    }

    @NonNull
    public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With it false, root only
        // supplies layout parameters, and root may be null.
        return ViewDataBinding.<LayoutSelectCountryBinding>inflateInternal(inflater, R.layout.layout_select_country, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<LayoutSelectCountryBinding>inflateInternal(inflater, R.layout.layout_select_country, null, false, component);
    }

    public static LayoutSelectCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout; the result is cast to this
        // type.
        return (LayoutSelectCountryBinding)bind(component, view, R.layout.layout_select_country);
    }
}
