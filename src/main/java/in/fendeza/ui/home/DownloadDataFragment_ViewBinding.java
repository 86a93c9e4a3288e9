/*
 * Connects a DownloadDataFragment to the views and string resources of its layout. The constructor
 * looks up every view by id and stores it in a field of the fragment, wires the submit and cancel
 * buttons to the fragment's onClick, and reads five message strings. unbind reverses the view
 * part: it clears the view fields and removes both click listeners, and it may be called only once
 * per binding.
 */
package in.fendeza.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public class DownloadDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private DownloadDataFragment target;

  /**
   * Submit button kept here so unbind can detach its listener after target.submitButton has been
   * nulled.
   */
  private View view7f090599;

  /**
   * Cancel button has no field on the fragment, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View view7f090102;

  public DownloadDataFragment_ViewBinding(final DownloadDataFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the message, if the id is absent or the
    // view has the wrong type, so binding fails at once on a layout missing any of these views.
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.download_data_dialog_subtitle, "field 'textViewSubTitle'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.downloadOptions = Utils.findRequiredViewAsType(source, R.id.download_options, "field 'downloadOptions'", RadioGroup.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", EditText.class);
    target.contentView = Utils.findRequiredView(source, R.id.download_data_content_view, "field 'contentView'");
    // One lookup serves both the submitButton field and the click listener, which is why the
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClick'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", CustomizableButton.class);
    view7f090599 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.thisMonthOptions = Utils.findRequiredViewAsType(source, R.id.rg_this_month_options, "field 'thisMonthOptions'", RadioGroup.class);
    target.todayOptions = Utils.findRequiredViewAsType(source, R.id.rg_today_options, "field 'todayOptions'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The strings are read once, while binding, and stay on the fragment after unbind because only
    // view fields are cleared there.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.subTitleText = res.getString(R.string.download_data_subtitle);
    target.emailError = res.getString(R.string.email_error);
    target.noDataError = res.getString(R.string.no_download_data);
    target.noInternet = res.getString(R.string.download_data_internet_error);
    target.unknownError = res.getString(R.string.unknown_error);
  }

  @Override
  public void unbind() {
    DownloadDataFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSubTitle = null;
    target.errorText = null;
    target.downloadOptions = null;
    target.email = null;
    target.contentView = null;
    target.submitButton = null;
    target.thisMonthOptions = null;
    target.todayOptions = null;

    // No null checks are needed, because the constructor either set both button references or
    // threw before finishing.
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
  }
}
