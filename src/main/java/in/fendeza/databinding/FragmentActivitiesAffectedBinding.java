/*
 * Abstract holder for the fragment_activities_affected layout. It exposes a button, a patient row,
 * a divider view, four text views, and two nested bindings. layoutDaytime and layoutNightTime are
 * separate SymptomActivitiesAffectedBinding instances for two inclusions of the same
 * symptom_activities_affected layout, so each has its own set of views. Static inflate and bind
 * overloads create or attach the concrete binding through the data binding library, using the
 * default component when none is given.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentActivitiesAffectedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton ivIcon;
    /**
     * The nested binding is exposed rather than the included root view, so callers reach the day
     * and night views through these two objects.
     */
    @NonNull
    public final in.fendeza.databinding.SymptomActivitiesAffectedBinding layoutDaytime;
    @NonNull
    public final in.fendeza.databinding.SymptomActivitiesAffectedBinding layoutNightTime;
    @NonNull
    public final android.widget.LinearLayout linPatient;
    @NonNull
    public final View line1;
    @NonNull
    public final android.widget.TextView tvChestSymptomsLbl;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDaysAgo;
    @NonNull
    public final android.widget.TextView tvPatientName;

    /**
     * All nine fields are final and set exactly once here. The concrete subclass locates the views
     * and passes them in.
     */
    protected FragmentActivitiesAffectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton ivIcon,
        in.fendeza.databinding.SymptomActivitiesAffectedBinding layoutDaytime,
        in.fendeza.databinding.SymptomActivitiesAffectedBinding layoutNightTime,
        android.widget.LinearLayout linPatient,
        View line1,
        android.widget.TextView tvChestSymptomsLbl,
        android.widget.TextView tvDate,
        android.widget.TextView tvDaysAgo,
        android.widget.TextView tvPatientName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutDaytime = layoutDaytime;
        this.layoutNightTime = layoutNightTime;
        this.linPatient = linPatient;
        this.line1 = line1;
        this.tvChestSymptomsLbl = tvChestSymptomsLbl;
        this.tvDate = tvDate;
        this.tvDaysAgo = tvDaysAgo;
        this.tvPatientName = tvPatientName;
    }

    @NonNull
    public static FragmentActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag works as in LayoutInflater. With true, the tree is added to root.
        // With false and a non-null root, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentActivitiesAffectedBinding>inflateInternal(inflater, R.layout.fragment_activities_affected, root, attachToRoot, component);
    }

    /**
     * This form always inflates with a null parent and attachToRoot false, so the caller has to
     * attach the returned root itself.
     */
    public static FragmentActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentActivitiesAffectedBinding>inflateInternal(inflater, R.layout.fragment_activities_affected, null, false, component);
    }

    public static FragmentActivitiesAffectedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivitiesAffectedBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.fragment_activities_affected selects the concrete binding built for the view,
        // and the result is cast to this type.
        return (FragmentActivitiesAffectedBinding)bind(component, view, R.layout.fragment_activities_affected);
    }
}
