/*
 * Binds the sync confirmation dialog's three text views and wires its confirm and cancel buttons
 * to the dialog's onClick; unbind clears the fields and removes both listeners.
 */
package in.fendeza.ui.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fendeza.R;

public class SyncConfirmDialog_ViewBinding implements Unbinder {
  private SyncConfirmDialog target;

  /**
   * Kept only for unbind, since the dialog has no fields for the two buttons.
   */
  private View confirmButtonView;

  private View cancelButtonView;

  @UiThread
  public SyncConfirmDialog_ViewBinding(final SyncConfirmDialog target, View source) {
    this.target = target;

    target.tvMonitorList = Utils.findRequiredViewAsType(source, R.id.tv_monitor_list, "field 'tvMonitorList'", TextView.class);
    target.tvStationList = Utils.findRequiredViewAsType(source, R.id.tv_station_list, "field 'tvStationList'", TextView.class);
    target.explanation = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    confirmButtonView = view;
    // Both listeners forward to the same onClick, so the dialog must branch on the clicked view's
    // id; debouncing drops a click arriving before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonitorList = null;
    target.tvStationList = null;
    target.explanation = null;

    // Listeners are removed because each one captures the dialog and would keep it reachable from
    // the buttons.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
