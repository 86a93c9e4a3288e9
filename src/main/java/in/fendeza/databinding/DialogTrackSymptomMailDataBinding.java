/*
 * Exposes the views of the dialog that collects an email address as typed fields: its subtitle,
 * the text input with its outer layout, and the cancel and submit buttons. It also provides the
 * entry points that create or attach such an object. Inflating goes through
 * ViewDataBinding.inflateInternal with R.layout.dialog_track_symptom_mail_data, and binding an
 * existing tree goes through ViewDataBinding.bind with the same layout id. In both cases the
 * library instantiates the concrete subclass, which looks the views up and feeds them to the
 * protected constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

/**
 * Binding for R.layout.dialog_track_symptom_mail_data. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class DialogTrackSymptomMailDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * The parameter order here fixes the order in which the subclass must pass its looked-up views;
   * swapping cancelButton and submitButton would still compile yet wire the wrong button.
   */
  protected DialogTrackSymptomMailDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, TextView dialogSubtitle, AppCompatButton submitButton, TextInputEditText tietEmail, TextInputLayout tilEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.dialogSubtitle = dialogSubtitle;
    this.submitButton = submitButton;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
  }

  @NonNull
  public static DialogTrackSymptomMailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrackSymptomMailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogTrackSymptomMailDataBinding>inflateInternal(inflater, R.layout.dialog_track_symptom_mail_data, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTrackSymptomMailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrackSymptomMailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and no container supplies layout
    // parameters.
    return ViewDataBinding.<DialogTrackSymptomMailDataBinding>inflateInternal(inflater, R.layout.dialog_track_symptom_mail_data, null, false, component);
  }

  public static DialogTrackSymptomMailDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTrackSymptomMailDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree whose root came from this layout; the component goes first, as
    // ViewDataBinding.bind expects.
    return (DialogTrackSymptomMailDataBinding)bind(component, view, R.layout.dialog_track_symptom_mail_data);
  }
}
