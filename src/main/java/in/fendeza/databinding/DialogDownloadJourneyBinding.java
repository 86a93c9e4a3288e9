/*
 * Abstract binding for the dialog_download_journey layout, exposing ten views: a title, a
 * subtitle, three journey text views, an email field given as both its TextInputLayout and its
 * inner TextInputEditText, an error text view and two buttons. The constructor stores each view in
 * a final field. The inflate and bind factories go through ViewDataBinding, which builds the
 * concrete class registered for this layout. Overloads without a component fill in
 * DataBindingUtil's default component.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogDownloadJourneyBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton cancelButton;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CustomizableButton submitButton;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvJourneyEndDate;

  @NonNull
  public final TextView tvJourneyName;

  @NonNull
  public final TextView tvJourneyStartDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical parameter order, not layout order; a subclass must pass them in
   * exactly this order, since each view is assigned to the field of the same position.
   */
  protected DialogDownloadJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton cancelButton, TextView dialogSubtitle, TextView errorText,
      CustomizableButton submitButton, TextInputEditText tietEmail, TextInputLayout tilEmail,
      TextView tvJourneyEndDate, TextView tvJourneyName, TextView tvJourneyStartDate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.dialogSubtitle = dialogSubtitle;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
    this.tvJourneyEndDate = tvJourneyEndDate;
    this.tvJourneyName = tvJourneyName;
    this.tvJourneyStartDate = tvJourneyStartDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDownloadJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through: true adds the new view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<DialogDownloadJourneyBinding>inflateInternal(inflater, R.layout.dialog_download_journey, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the new root view is unattached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogDownloadJourneyBinding>inflateInternal(inflater, R.layout.dialog_download_journey, null, false, component);
  }

  public static DialogDownloadJourneyBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete class to build; the cast holds only for a
    // view inflated from dialog_download_journey.
    return (DialogDownloadJourneyBinding)bind(component, view, R.layout.dialog_download_journey);
  }
}
