/*
 * Gives typed access to the views of the fragment_add_user layout. Its static inflate and bind
 * methods either inflate R.layout.fragment_add_user or wrap an existing view tree. Both paths go
 * through ViewDataBinding, which supplies a concrete subclass. That subclass passes every located
 * view to the protected constructor, which copies each one into a public final field. The fields
 * cover the form's controls: radio groups with their buttons, seek bars, recycler views, a
 * NumberPicker from the net.simonvt library, and date and label text views.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Abstract type used by callers; the concrete instance is chosen by ViewDataBinding from
 * R.layout.fragment_add_user.
 */
public abstract class FragmentAddUserBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes the position of the outermost edge of the views it
   * references, so it moves when their sizes change.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final ConstraintLayout clUserForm;

  /**
   * etHeight and etWieght are typed as plain TextView rather than EditText, so only TextView
   * methods are available on them without a cast.
   */
  @NonNull
  public final TextView etHeight;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextView etWieght;

  @NonNull
  public final ImageView ivCalendar;

  /**
   * ivThumb and tvThumbText are typed as AppCompatButton, despite the prefixes in their names, so
   * click handling and button styling apply to them.
   */
  @NonNull
  public final AppCompatButton ivThumb;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final LinearLayout linDob;

  @NonNull
  public final View lineAsthma;

  @NonNull
  public final View lineRelationship;

  @NonNull
  public final View lineSmoker;

  /**
   * Typed as net.simonvt.numberpicker.NumberPicker rather than the platform class, so its API
   * comes from that library.
   */
  @NonNull
  public final NumberPicker numberPicker;

  /**
   * The selected button of each RadioGroup is read with getCheckedRadioButtonId. Within one group,
   * checking one button unchecks the others.
   */
  @NonNull
  public final RadioGroup radioGroupAsthma;

  @NonNull
  public final RadioGroup radioGroupRelationship;

  @NonNull
  public final RadioGroup radioGroupSmoker;

  @NonNull
  public final RadioButton rbNoAsthma;

  @NonNull
  public final RadioButton rbNoSmoker;

  @NonNull
  public final RadioButton rbNotSureAsthma;

  @NonNull
  public final RadioButton rbOthersRelationship;

  @NonNull
  public final RadioButton rbSelfRelationship;

  @NonNull
  public final RadioButton rbYesAsthma;

  @NonNull
  public final RadioButton rbYesSmoker;

  @NonNull
  public final RecyclerView rvHeight;

  @NonNull
  public final RecyclerView rvWeight;

  /**
   * Each seek bar reports progress as an int within its own max. Any conversion to height or
   * weight units happens outside this class.
   */
  @NonNull
  public final AppCompatSeekBar seekbarHeight;

  @NonNull
  public final AppCompatSeekBar seekbarWeight;

  @NonNull
  public final Space spaceParentBottom;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvAgeLbl;

  @NonNull
  public final TextView tvAsthma;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFtLbl;

  @NonNull
  public final TextView tvHeightLbl;

  @NonNull
  public final TextView tvKgLbl;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvSmoker;

  @NonNull
  public final AppCompatButton tvThumbText;

  @NonNull
  public final TextView tvTrackSymptomDesc;

  @NonNull
  public final TextView tvTrackSymptomLbl;

  @NonNull
  public final TextView tvWightLbl;

  @NonNull
  public final TextView tvYear;

  /**
   * Argument order matches field order. Many arguments share a type (for example, 3 RadioGroups
   * and 7 RadioButtons), so a swapped pair compiles but attaches views to the wrong fields.
   */
  protected FragmentAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, AppCompatButton btnNext, ConstraintLayout clSwitch,
      ConstraintLayout clUserForm, TextView etHeight, TextInputEditText etName,
      TextView etWieght, ImageView ivCalendar, AppCompatButton ivThumb, ImageView ivTrack,
      LinearLayout linDob, View lineAsthma, View lineRelationship, View lineSmoker,
      NumberPicker numberPicker, RadioGroup radioGroupAsthma, RadioGroup radioGroupRelationship,
      RadioGroup radioGroupSmoker, RadioButton rbNoAsthma, RadioButton rbNoSmoker,
      RadioButton rbNotSureAsthma, RadioButton rbOthersRelationship, RadioButton rbSelfRelationship,
      RadioButton rbYesAsthma, RadioButton rbYesSmoker, RecyclerView rvHeight,
      RecyclerView rvWeight, AppCompatSeekBar seekbarHeight, AppCompatSeekBar seekbarWeight,
      Space spaceParentBottom, TextInputLayout tilName, TextView tvAgeLbl, TextView tvAsthma,
      TextView tvDay, TextView tvFtLbl, TextView tvHeightLbl, TextView tvKgLbl, TextView tvMonth,
      TextView tvRelationship, TextView tvSmoker, AppCompatButton tvThumbText,
      TextView tvTrackSymptomDesc, TextView tvTrackSymptomLbl, TextView tvWightLbl,
      TextView tvYear) {
    // The superclass must be set up first. _localFieldCount sizes its tracking of observable local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.btnNext = btnNext;
    this.clSwitch = clSwitch;
    this.clUserForm = clUserForm;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etWieght = etWieght;
    this.ivCalendar = ivCalendar;
    this.ivThumb = ivThumb;
    this.ivTrack = ivTrack;
    this.linDob = linDob;
    this.lineAsthma = lineAsthma;
    this.lineRelationship = lineRelationship;
    this.lineSmoker = lineSmoker;
    this.numberPicker = numberPicker;
    this.radioGroupAsthma = radioGroupAsthma;
    this.radioGroupRelationship = radioGroupRelationship;
    this.radioGroupSmoker = radioGroupSmoker;
    this.rbNoAsthma = rbNoAsthma;
    this.rbNoSmoker = rbNoSmoker;
    this.rbNotSureAsthma = rbNotSureAsthma;
    this.rbOthersRelationship = rbOthersRelationship;
    this.rbSelfRelationship = rbSelfRelationship;
    this.rbYesAsthma = rbYesAsthma;
    this.rbYesSmoker = rbYesSmoker;
    this.rvHeight = rvHeight;
    this.rvWeight = rvWeight;
    this.seekbarHeight = seekbarHeight;
    this.seekbarWeight = seekbarWeight;
    this.spaceParentBottom = spaceParentBottom;
    this.tilName = tilName;
    this.tvAgeLbl = tvAgeLbl;
    this.tvAsthma = tvAsthma;
    this.tvDay = tvDay;
    this.tvFtLbl = tvFtLbl;
    this.tvHeightLbl = tvHeightLbl;
    this.tvKgLbl = tvKgLbl;
    this.tvMonth = tvMonth;
    this.tvRelationship = tvRelationship;
    this.tvSmoker = tvSmoker;
    this.tvThumbText = tvThumbText;
    this.tvTrackSymptomDesc = tvTrackSymptomDesc;
    this.tvTrackSymptomLbl = tvTrackSymptomLbl;
    this.tvWightLbl = tvWightLbl;
    this.tvYear = tvYear;
  }

  /**
   * Inflates with the default binding component, which is null unless one has been set through
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: with attachToRoot true the tree is added to root; with false,
    // root only supplies layout params.
    return ViewDataBinding.<FragmentAddUserBinding>inflateInternal(inflater, R.layout.fragment_add_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes parentless inflation through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top view's layout_ attributes are not applied until the caller adds
    // the view to a container.
    return ViewDataBinding.<FragmentAddUserBinding>inflateInternal(inflater, R.layout.fragment_add_user, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_add_user view tree and reuses its views instead of
   * inflating new ones.
   */
  public static FragmentAddUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.fragment_add_user mapping to a subclass of this type inside
    // ViewDataBinding.
    return (FragmentAddUserBinding)bind(component, view, R.layout.fragment_add_user);
  }
}
