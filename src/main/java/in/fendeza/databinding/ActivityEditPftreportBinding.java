/*
 * Holds the view references and factory methods for the activity_edit_pftreport layout, a screen
 * built from buttons, editable value fields, image views, containers, a list and many text views.
 * inflate and bind go through ViewDataBinding, which creates the concrete subclass. That subclass
 * passes every view to the protected constructor, which stores each one in a public final field.
 * The class declares no @Bindable variables and no setters. Callers therefore read and write the
 * views directly through these fields rather than through bound values.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ActivityEditPftreportBinding extends ViewDataBinding {
    /**
     * Typed as the app's own CustomizableButton, so the layout must use that class for this id or
     * the subclass's cast fails.
     */
    @NonNull
    public final in.fendeza.ui.common.CustomizableButton cbtnEditManually;
    /**
     * This and the next two containers are ConstraintLayouts. A different view type in the layout
     * would break the cast that supplies them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clProgessBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReport;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUser;
    /**
     * Holds one CardView, which groups the value fields and labels below.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvPftValues;
    /**
     * Four EditText fields, pre and post for each of two measurements. Only these four accept
     * typed input; the matching tv*Value fields are TextViews.
     */
    @NonNull
    public final android.widget.EditText etFev1PostValue;
    @NonNull
    public final android.widget.EditText etFev1PreValue;
    @NonNull
    public final android.widget.EditText etFvcPostValue;
    @NonNull
    public final android.widget.EditText etFvcPreValue;
    /**
     * Four ImageViews. Any click behaviour for them is set up outside this class.
     */
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivDownloadData;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivReminder;
    /**
     * LinearLayout rows for age, edit-manually, height, patient detail, values and weight.
     */
    @NonNull
    public final android.widget.LinearLayout linAge;
    @NonNull
    public final android.widget.LinearLayout linEditManually;
    @NonNull
    public final android.widget.LinearLayout linHeight;
    @NonNull
    public final android.widget.LinearLayout linPatientDetail;
    @NonNull
    public final android.widget.LinearLayout linPftValues;
    @NonNull
    public final android.widget.LinearLayout linWeight;
    /**
     * A plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View line;
    /**
     * A FrameLayout that other code can place views into.
     */
    @NonNull
    public final android.widget.FrameLayout newPatientContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pftContainer;
    /**
     * Another plain View, typed no more narrowly than View.
     */
    @NonNull
    public final android.view.View progressOverlay;
    /**
     * A RecyclerView; it shows nothing until other code gives it a layout manager and an adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPatients;
    /**
     * From here on each field is a TextView, so the fields set text but take no typed input.
     */
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvBasedPdtLbl;
    @NonNull
    public final android.widget.TextView tvEditManuallyLbl;
    /**
     * For each of FEV1 and FVC, pre and post, there are four TextViews: Lbl, PredictedLbl, Text
     * and Value.
     */
    @NonNull
    public final android.widget.TextView tvFev1PostLbl;
    @NonNull
    public final android.widget.TextView tvFev1PostPredictedLbl;
    @NonNull
    public final android.widget.TextView tvFev1PostText;
    @NonNull
    public final android.widget.TextView tvFev1PostValue;
    @NonNull
    public final android.widget.TextView tvFev1PreLbl;
    @NonNull
    public final android.widget.TextView tvFev1PrePredictedLbl;
    @NonNull
    public final android.widget.TextView tvFev1PreText;
    @NonNull
    public final android.widget.TextView tvFev1PreValue;
    @NonNull
    public final android.widget.TextView tvFvcPostLbl;
    @NonNull
    public final android.widget.TextView tvFvcPostPredictedLbl;
    @NonNull
    public final android.widget.TextView tvFvcPostText;
    @NonNull
    public final android.widget.TextView tvFvcPostValue;
    @NonNull
    public final android.widget.TextView tvFvcPreLbl;
    @NonNull
    public final android.widget.TextView tvFvcPrePredictedLbl;
    @NonNull
    public final android.widget.TextView tvFvcPreText;
    @NonNull
    public final android.widget.TextView tvFvcPreValue;
    @NonNull
    public final android.widget.TextView tvHeight;
    @NonNull
    public final android.widget.TextView tvPftReportDate;
    @NonNull
    public final android.widget.TextView tvPftReportLbl;
    @NonNull
    public final android.widget.TextView tvWeight;

    /**
     * Takes every view in a fixed order. The subclass's super call must pass them in exactly this
     * order, or fields receive the wrong views.
     */
    protected ActivityEditPftreportBinding(Object _bindingComponent, View _root, int _localFieldCount, in.fendeza.ui.common.CustomizableButton cbtnEditManually, androidx.constraintlayout.widget.ConstraintLayout clProgessBar, androidx.constraintlayout.widget.ConstraintLayout clReport, androidx.constraintlayout.widget.ConstraintLayout clUser, androidx.cardview.widget.CardView cvPftValues, android.widget.EditText etFev1PostValue, android.widget.EditText etFev1PreValue, android.widget.EditText etFvcPostValue, android.widget.EditText etFvcPreValue, android.widget.ImageView ivClose, android.widget.ImageView ivDownloadData, android.widget.ImageView ivEdit, android.widget.ImageView ivReminder, android.widget.LinearLayout linAge, android.widget.LinearLayout linEditManually, android.widget.LinearLayout linHeight, android.widget.LinearLayout linPatientDetail, android.widget.LinearLayout linPftValues, android.widget.LinearLayout linWeight, android.view.View line, android.widget.FrameLayout newPatientContainer, androidx.constraintlayout.widget.ConstraintLayout pftContainer, android.view.View progressOverlay, androidx.recyclerview.widget.RecyclerView rvPatients, android.widget.TextView tvAge, android.widget.TextView tvBasedPdtLbl, android.widget.TextView tvEditManuallyLbl, android.widget.TextView tvFev1PostLbl, android.widget.TextView tvFev1PostPredictedLbl, android.widget.TextView tvFev1PostText, android.widget.TextView tvFev1PostValue, android.widget.TextView tvFev1PreLbl, android.widget.TextView tvFev1PrePredictedLbl, android.widget.TextView tvFev1PreText, android.widget.TextView tvFev1PreValue, android.widget.TextView tvFvcPostLbl, android.widget.TextView tvFvcPostPredictedLbl, android.widget.TextView tvFvcPostText, android.widget.TextView tvFvcPostValue, android.widget.TextView tvFvcPreLbl, android.widget.TextView tvFvcPrePredictedLbl, android.widget.TextView tvFvcPreText, android.widget.TextView tvFvcPreValue, android.widget.TextView tvHeight, android.widget.TextView tvPftReportDate, android.widget.TextView tvPftReportLbl, android.widget.TextView tvWeight) {
        // Passes the local field count through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments with no null checks; the @NonNull annotations rely on the subclass
        // supplying every view.
        this.cbtnEditManually = cbtnEditManually;
        this.clProgessBar = clProgessBar;
        this.clReport = clReport;
        this.clUser = clUser;
        this.cvPftValues = cvPftValues;
        this.etFev1PostValue = etFev1PostValue;
        this.etFev1PreValue = etFev1PreValue;
        this.etFvcPostValue = etFvcPostValue;
        this.etFvcPreValue = etFvcPreValue;
        this.ivClose = ivClose;
        this.ivDownloadData = ivDownloadData;
        this.ivEdit = ivEdit;
        this.ivReminder = ivReminder;
        this.linAge = linAge;
        this.linEditManually = linEditManually;
        this.linHeight = linHeight;
        this.linPatientDetail = linPatientDetail;
        this.linPftValues = linPftValues;
        this.linWeight = linWeight;
        this.line = line;
        this.newPatientContainer = newPatientContainer;
        this.pftContainer = pftContainer;
        this.progressOverlay = progressOverlay;
        this.rvPatients = rvPatients;
        this.tvAge = tvAge;
        this.tvBasedPdtLbl = tvBasedPdtLbl;
        this.tvEditManuallyLbl = tvEditManuallyLbl;
        this.tvFev1PostLbl = tvFev1PostLbl;
        this.tvFev1PostPredictedLbl = tvFev1PostPredictedLbl;
        this.tvFev1PostText = tvFev1PostText;
        this.tvFev1PostValue = tvFev1PostValue;
        this.tvFev1PreLbl = tvFev1PreLbl;
        this.tvFev1PrePredictedLbl = tvFev1PrePredictedLbl;
        this.tvFev1PreText = tvFev1PreText;
        this.tvFev1PreValue = tvFev1PreValue;
        this.tvFvcPostLbl = tvFvcPostLbl;
        this.tvFvcPostPredictedLbl = tvFvcPostPredictedLbl;
        this.tvFvcPostText = tvFvcPostText;
        this.tvFvcPostValue = tvFvcPostValue;
        this.tvFvcPreLbl = tvFvcPreLbl;
        this.tvFvcPrePredictedLbl = tvFvcPrePredictedLbl;
        this.tvFvcPreText = tvFvcPreText;
        this.tvFvcPreValue = tvFvcPreValue;
        this.tvHeight = tvHeight;
        this.tvPftReportDate = tvPftReportDate;
        this.tvPftReportLbl = tvPftReportLbl;
        this.tvWeight = tvWeight;
    }

    /**
     * Uses the app-wide default binding component. attachToRoot decides whether the inflated tree
     * joins root.
     */
    @NonNull
    public static ActivityEditPftreportBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPftreportBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_edit_pftreport and returns the binding created for that layout id.
        return ViewDataBinding.<ActivityEditPftreportBinding>inflateInternal(inflater, R.layout.activity_edit_pftreport, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditPftreportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree is detached until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPftreportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null, layout params declared on the layout's root element are not
        // applied.
        return ViewDataBinding.<ActivityEditPftreportBinding>inflateInternal(inflater, R.layout.activity_edit_pftreport, null, false, component);
    }
    @NonNull
    public static ActivityEditPftreportBinding bind(@NonNull View view) {
        // Binds an existing view through the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPftreportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_edit_pftreport.
        return (ActivityEditPftreportBinding)bind(component, view, R.layout.activity_edit_pftreport);
    }
}
