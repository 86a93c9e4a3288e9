/*
 * Gives typed access to the views of R.layout.comment_bottom_sheet. These are an action
 * AppCompatButton, a divider, an avatar ImageView, a TextInputEditText inside a TextInputLayout
 * for the comment, and a user tag TextView. Each non-deprecated factory obtains DataBindingUtil's
 * default component and forwards it to a @Deprecated overload. That overload inflates the layout
 * through ViewDataBinding.inflateInternal or binds an existing root through ViewDataBinding.bind.
 * The fields are final, so a new binding is needed for a new view tree.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding for R.layout.comment_bottom_sheet. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class CommentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAction;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextInputEditText tietComment;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextView tvUsertag;

  /**
   * Views arrive in field-name order, which the implementation must match. The binding stores each
   * one as passed and performs no checks.
   */
  protected CommentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAction, View divider, ImageView ivAvatar, TextInputEditText tietComment, TextInputLayout tilComment, TextView tvUsertag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tietComment = tietComment;
    this.tilComment = tilComment;
    this.tvUsertag = tvUsertag;
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the chosen component and this layout's id to inflateInternal.
    return ViewDataBinding.<CommentBottomSheetBinding>inflateInternal(inflater, R.layout.comment_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the caller must attach the returned root, for example to a bottom
    // sheet container.
    return ViewDataBinding.<CommentBottomSheetBinding>inflateInternal(inflater, R.layout.comment_bottom_sheet, null, false, component);
  }

  public static CommentBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of comment_bottom_sheet and casts the base result to this type.
    return (CommentBottomSheetBinding)bind(component, view, R.layout.comment_bottom_sheet);
  }
}
