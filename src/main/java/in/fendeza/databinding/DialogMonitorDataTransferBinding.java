/*
 * Abstract binding for the dialog_monitor_data_transfer layout, exposing 24 views: five buttons,
 * three ConstraintLayout groups, paired email and confirm-email input fields, a progress bar, a
 * scrollable debug text, a Space and text views for dates, a reading count, notes and progress.
 * The constructor stores each view in a final field. The inflate and bind methods route through
 * ViewDataBinding, which builds the concrete class for the layout; overloads without a component
 * use DataBindingUtil's default component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogMonitorDataTransferBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnCancel;

  @NonNull
  public final CustomizableButton btnConfirm;

  @NonNull
  public final CustomizableButton btnDone;

  @NonNull
  public final CustomizableButton btnEmail;

  @NonNull
  public final CustomizableButton btnUpload;

  /**
   * A ConstraintLayout Group; a visibility set on it applies to every view it references, so
   * callers can show or hide a set of views with one call.
   */
  @NonNull
  public final Group dataStatusContainer;

  @NonNull
  public final TextView debugData;

  /**
   * Scroll container around debugData, letting long text be scrolled inside the dialog.
   */
  @NonNull
  public final ScrollView debugDataScroll;

  /**
   * Group over the views tied to email entry, shown or hidden together.
   */
  @NonNull
  public final Group emailContainer;

  /**
   * Group over the views tied to the no-data state, shown or hidden together.
   */
  @NonNull
  public final Group emptyContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView noDataText;

  /**
   * A Space takes up layout room without drawing anything.
   */
  @NonNull
  public final Space space;

  /**
   * Confirm-email entry, paired with tietEmail; each edit text sits inside its matching
   * TextInputLayout, which owns the hint and error display.
   */
  @NonNull
  public final TextInputEditText tietConfirmEmail;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilConfirmEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmailNote;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvNoOfReadings;

  @NonNull
  public final TextView tvNoteUpload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvToDate;

  /**
   * All 24 views arrive in alphabetical parameter order; a subclass must pass them in exactly this
   * order, as each is stored in the field at the same position.
   */
  protected DialogMonitorDataTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnCancel, CustomizableButton btnConfirm,
      CustomizableButton btnDone, CustomizableButton btnEmail, CustomizableButton btnUpload,
      Group dataStatusContainer, TextView debugData, ScrollView debugDataScroll,
      Group emailContainer, Group emptyContainer, ProgressBar loader, TextView noDataText,
      Space space, TextInputEditText tietConfirmEmail, TextInputEditText tietEmail,
      TextInputLayout tilConfirmEmail, TextInputLayout tilEmail, TextView title,
      TextView tvEmailNote, TextView tvFromDate, TextView tvNoOfReadings, TextView tvNoteUpload,
      TextView tvProgress, TextView tvToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDone = btnDone;
    this.btnEmail = btnEmail;
    this.btnUpload = btnUpload;
    this.dataStatusContainer = dataStatusContainer;
    this.debugData = debugData;
    this.debugDataScroll = debugDataScroll;
    this.emailContainer = emailContainer;
    this.emptyContainer = emptyContainer;
    this.loader = loader;
    this.noDataText = noDataText;
    this.space = space;
    this.tietConfirmEmail = tietConfirmEmail;
    this.tietEmail = tietEmail;
    this.tilConfirmEmail = tilConfirmEmail;
    this.tilEmail = tilEmail;
    this.title = title;
    this.tvEmailNote = tvEmailNote;
    this.tvFromDate = tvFromDate;
    this.tvNoOfReadings = tvNoOfReadings;
    this.tvNoteUpload = tvNoteUpload;
    this.tvProgress = tvProgress;
    this.tvToDate = tvToDate;
  }

  @NonNull
  public static DialogMonitorDataTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMonitorDataTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogMonitorDataTransferBinding>inflateInternal(inflater, R.layout.dialog_monitor_data_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMonitorDataTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMonitorDataTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is unattached until the caller adds it.
    return ViewDataBinding.<DialogMonitorDataTransferBinding>inflateInternal(inflater, R.layout.dialog_monitor_data_transfer, null, false, component);
  }

  public static DialogMonitorDataTransferBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMonitorDataTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete class, so the cast holds only for a view inflated from
    // dialog_monitor_data_transfer.
    return (DialogMonitorDataTransferBinding)bind(component, view, R.layout.dialog_monitor_data_transfer);
  }
}
