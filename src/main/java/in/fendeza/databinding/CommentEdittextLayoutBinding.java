/*
 * Abstract binding for the comment input row, holding the root ConstraintLayout, the text field
 * and the avatar image as final fields that a subclass constructor fills. Callers get an instance
 * in one of two ways: they inflate the layout through one of four inflate overloads, or they
 * attach to an already inflated view with bind. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.comment_edittext_layout.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.comment_edittext_layout. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class CommentEdittextLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of its lookup, so this field is also the binding's root
   * view.
   */
  @NonNull
  public final ConstraintLayout commentEditTextRoot;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAvatar;

  protected CommentEdittextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout commentEditTextRoot, EditText etComment, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEditTextRoot = commentEditTextRoot;
    this.etComment = etComment;
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static CommentEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentEdittextLayoutBinding>inflateInternal(inflater, R.layout.comment_edittext_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned tree is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<CommentEdittextLayoutBinding>inflateInternal(inflater, R.layout.comment_edittext_layout, null, false, component);
  }

  public static CommentEdittextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentEdittextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id from an existing view, and the
    // cast narrows the result to this type.
    return (CommentEdittextLayoutBinding)bind(component, view, R.layout.comment_edittext_layout);
  }
}
