/*
 * Wires a MonitorAlertsActivity to its layout and string resources, and later detaches it. The
 * constructor looks up the container, list, toolbar, refresh layout and failure view, and sends
 * clicks from the reset, confirm and cancel buttons to one target.onClick. It also loads two
 * strings. unbind() clears the view fields and click listeners, and it may run only once per
 * binding.
 */
package in.fendeza.ui.limits;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fendeza.R;

public final class MonitorAlertsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); the null state marks the binding as already
   * released.
   */
  private MonitorAlertsActivity target;

  /**
   * Kept so unbind() can remove the listener even though the target holds its own resetButton
   * reference.
   */
  private View resetButtonView;

  private View confirmButtonView;

  private View cancelButtonView;

  public MonitorAlertsActivity_ViewBinding(MonitorAlertsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorAlertsActivity_ViewBinding(final MonitorAlertsActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookup with no check, so buttonsContainer is null when the layout lacks this id.
    target.buttonsContainer = source.findViewById(R.id.buttons_container);
    // Optional lookups return null when the id is absent but fail if the view has another type.
    target.failView = Utils.findOptionalViewAsType(source, R.id.no_internet_view, "field 'failView'", TextView.class);
    target.limitsRecycler = Utils.findOptionalViewAsType(source, R.id.limits_recycler, "field 'limitsRecycler'", RecyclerView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Required, so a layout without this id makes construction throw.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    target.resetButton = view;
    resetButtonView = view;
    // Reset, confirm and cancel all call the same target.onClick, which must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    Resources res = source.getContext().getResources();
    // Strings are fetched once here and are not cleared by unbind().
    target.noInternet = res.getString(R.string.no_internet);
    target.somethingWentWrong = res.getString(R.string.something_went_wrong_text);
  }

  @Override
  public void unbind() {
    MonitorAlertsActivity target = this.target;
    // A second call fails fast rather than touching listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsContainer = null;
    target.failView = null;
    target.limitsRecycler = null;
    target.toolbar = null;
    target.resetButton = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops their reference to the target so the views no longer hold the
    // activity.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
