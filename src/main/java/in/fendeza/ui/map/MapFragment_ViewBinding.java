/*
 * Binds a MapFragment to four clickable selector views, a selector container and two colours from
 * a supplied root view. The constructor finds each selector, checks its type and stores it on the
 * fragment. It sends clicks from all four selectors to one target.onClick through debouncing
 * listeners. It also resolves the text and accent colours from the root view's context. unbind()
 * must be called at most once; it nulls the view fields and removes the listeners.
 */
package in.fendeza.ui.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fendeza.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View aqiSelectionView;

  private View pm25SelectionView;

  private View pm10SelectionView;

  private View typeSelectorArrowView;

  /**
   * The caller supplies the search root, usually the fragment's inflated view, since a fragment
   * has no window to fall back on.
   */
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception if the id is missing, naming both the field
    // and the click method that need it.
    view = Utils.findRequiredView(source, R.id.tv_aqi_selection, "field 'aqiSelectorText' and method 'onClick'");
    // castView throws if the view is not a TextView, so a layout mismatch surfaces at bind time
    // rather than at first use.
    target.aqiSelectorText = Utils.castView(view, R.id.tv_aqi_selection, "field 'aqiSelectorText'", TextView.class);
    aqiSelectionView = view;
    // All four selectors share one handler, so target.onClick has to branch on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm25_selection, "field 'pm25SelectorText' and method 'onClick'");
    target.pm25SelectorText = Utils.castView(view, R.id.tv_pm25_selection, "field 'pm25SelectorText'", TextView.class);
    pm25SelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm10_selection, "field 'pm10SelectorText' and method 'onClick'");
    target.pm10SelectorText = Utils.castView(view, R.id.tv_pm10_selection, "field 'pm10SelectorText'", TextView.class);
    pm10SelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_type_selector, "field 'typeSelectorArrow' and method 'onClick'");
    target.typeSelectorArrow = Utils.castView(view, R.id.iv_arrow_type_selector, "field 'typeSelectorArrow'", ImageView.class);
    typeSelectorArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View with no listener, so unbind() only has to null the field.
    target.typeSelectorContainer = Utils.findRequiredView(source, R.id.type_selector_container, "field 'typeSelectorContainer'");
    Context context = source.getContext();
    // Colours are resolved once through ContextCompat using the root view's context, so later
    // theme changes are not picked up until a new binding is made.
    target.textColor = ContextCompat.getColor(context, R.color.text_color);
    target.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // Reading the target into a local before nulling the field lets the clearing code below still
    // reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aqiSelectorText = null;
    target.pm25SelectorText = null;
    target.pm10SelectorText = null;
    target.typeSelectorArrow = null;
    target.typeSelectorContainer = null;

    // Each saved view has its listener removed before its reference is dropped, so no debouncing
    // listener keeps the fragment reachable.
    aqiSelectionView.setOnClickListener(null);
    aqiSelectionView = null;
    pm25SelectionView.setOnClickListener(null);
    pm25SelectionView = null;
    pm10SelectionView.setOnClickListener(null);
    pm10SelectionView = null;
    typeSelectorArrowView.setOnClickListener(null);
    typeSelectorArrowView = null;
  }
}
