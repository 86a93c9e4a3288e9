/*
 * Exposes the symptom_options layout as a typed binding that holds a card view, a radio group and
 * one bindable string. The static inflate overloads create the views through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The subclass constructor passes the mapped views to this constructor, and the subclass
 * implements setSymptomType. The string is kept in mSymptomType, which the subclass setter writes
 * and getSymptomType reads.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.symptom_options. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class SymptomOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTimes;

  @NonNull
  public final RadioGroup radioGroupOptions;

  @Bindable
  protected String mSymptomType;

  protected SymptomOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvTimes, RadioGroup radioGroupOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTimes = cvTimes;
    this.radioGroupOptions = radioGroupOptions;
  }

  /**
   * Abstract because the subclass must store the value, set its dirty bit and schedule a rebind
   * together.
   */
  public abstract void setSymptomType(@Nullable String symptomType);

  @Nullable
  public String getSymptomType() {
    return mSymptomType;
  }

  @NonNull
  public static SymptomOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom binding component
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymptomOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<SymptomOptionsBinding>inflateInternal(inflater, R.layout.symptom_options, root, attachToRoot, component);
  }

  @NonNull
  public static SymptomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymptomOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<SymptomOptionsBinding>inflateInternal(inflater, R.layout.symptom_options, null, false, component);
  }

  public static SymptomOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SymptomOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from symptom_options instead of inflating a new one; the cast
    // expects the returned binding to be this layout's class.
    return (SymptomOptionsBinding)bind(component, view, R.layout.symptom_options);
  }
}
