/*
 * Holds the views of the activity_survey layout: a close icon, a page indicator, a progress text
 * view, the root ConstraintLayout, a ViewPager2 and a ViewStub wrapper. The constructor stores
 * each argument once in a final field. The static inflate and bind overloads are the entry points;
 * those without a component supply DataBindingUtil's default and forward to the deprecated
 * variants, which call inflateInternal or bind with R.layout.activity_survey.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;
import com.rd.PageIndicatorView2;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_survey. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivitySurveyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final PageIndicatorView2 pageIndicatorView;

  /**
   * Typed as TextView, so only text and view calls apply to it, not a progress API.
   */
  @NonNull
  public final TextView progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A ViewStubProxy rather than a View: the stub's layout is inflated on demand, and the proxy
   * gives access to the stub before that and to the inflated view after.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  protected ActivitySurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icClose, PageIndicatorView2 pageIndicatorView, TextView progressBar, ConstraintLayout rootLayout, ViewPager2 viewPager, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.pageIndicatorView = pageIndicatorView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.viewStub = viewStub;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the survey layout into root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, null, false, component);
  }

  public static ActivitySurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySurveyBinding)bind(component, view, R.layout.activity_survey);
  }
}
