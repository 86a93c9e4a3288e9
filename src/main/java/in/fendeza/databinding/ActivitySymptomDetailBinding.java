/*
 * Holds typed references to the views of the activity_symptom_detail layout, so callers reach each
 * view through a field instead of a lookup by id. The protected constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view argument in
 * its final field. Every inflate overload ends in inflateInternal with
 * R.layout.activity_symptom_detail, and both bind overloads end in ViewDataBinding.bind with the
 * same id. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * Each factory casts the returned binding to this abstract type, so the layout and this class must
 * stay matched.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import in.fendeza.R;
import in.fendeza.ui.tracksymptom.SevenDayChart;

public abstract class ActivitySymptomDetailBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier is a helper that takes its position from the views it references
     * and draws nothing itself.
     */
    public final Barrier barrier;

    public final FrameLayout calendarView;

    public final ConstraintLayout clPefDay;

    public final ConstraintLayout clReport;

    public final ConstraintLayout clSuggestions;

    public final ConstraintLayout clSuggestionsControlScorePeakFlow;

    public final ConstraintLayout clUser;

    /**
     * SevenDayChart is this project's own view type from in.fendeza.ui.tracksymptom. The same type
     * backs peakFlowChart.
     */
    public final SevenDayChart controlScoreChart;

    public final CardView cvControlAndPeakFlowScore;

    public final CardView cvLastSevenDays;

    /**
     * These buttons come from the com.getbase library, not from the Material components, so their
     * API is that library's.
     */
    public final FloatingActionButton fabEnterPef;

    public final FloatingActionButton fabEnterSymptoms;

    /**
     * A FloatingActionsMenu from the same library expands and collapses the action buttons placed
     * inside it.
     */
    public final FloatingActionsMenu fabMenu;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so hiding this field hides those views together.
     */
    public final Group groupScaleIndicator;

    public final ImageView ivBack;

    public final ImageView ivDelete;

    public final ImageView ivDownArrow;

    public final ImageView ivDownloadData;

    public final ImageView ivEdit;

    public final ImageView ivReminder;

    public final ImageView ivScaleCircular;

    public final ImageView ivScaleIndicator;

    public final ImageView ivScaleSmiley;

    public final ImageView ivSuggestions;

    public final ImageView ivSuggestionsControlScorePeakFlow;

    public final LinearLayout linControlScore;

    public final LinearLayout linPeakFlow;

    public final LinearLayout linPefDay;

    public final LinearLayout linPefDayMultiple;

    public final LinearLayout linPefDayNormal;

    public final LinearLayout linPefDayNormalPercent;

    public final LinearLayout linPefDayValue;

    public final LinearLayout linPrescribedLowestPefAvg;

    public final LinearLayout linSuggestionsContainerDay;

    public final LinearLayout linSuggestionsControlScorePeakFlowContainerDay;

    public final ConstraintLayout linSymptomsSuggestions;

    /**
     * Typed as plain View, like lineControlPefScore and linePef, so only View methods are
     * available without a cast.
     */
    public final View line;

    public final View lineControlPefScore;

    public final View linePef;

    public final SevenDayChart peakFlowChart;

    public final ProgressBar progressBar;

    /**
     * A RadioGroup keeps at most one of its RadioButton children checked, so if rbDay and rbWeek
     * sit inside it, checking one unchecks the other.
     */
    public final RadioGroup radioGroupPeriod;

    public final RadioButton rbDay;

    public final RadioButton rbWeek;

    public final RecyclerView rvStats;

    public final ScrollView scrollView;

    public final Space spacePefDay;

    public final Space spaceSuggestionsDay;

    /**
     * Spinner needs an adapter set by the caller before it shows any entries; this class sets
     * none.
     */
    public final Spinner spinnerPatientList;

    public final TextView tvAvgControlScore;

    public final TextView tvAvgControlScoreLbl;

    public final TextView tvAvgControlScoreText;

    public final TextView tvAvgPeakflowPercent;

    public final TextView tvAvgPeakflowScore;

    public final TextView tvAvgPeakflowScoreLbl;

    public final TextView tvCombinedChartLbl;

    public final TextView tvDate;

    public final TextView tvDaysAgo;

    public final TextView tvFromToTo;

    public final TextView tvKnowMore;

    public final TextView tvPeakflowExpected;

    public final TextView tvPeakflowLeast;

    public final TextView tvPeakflowLeastLbl;

    public final TextView tvPefDayNormal;

    public final TextView tvPefDayNormalPercent;

    public final TextView tvPefDayValue;

    public final TextView tvPefIndexLbl;

    public final TextView tvPefLbl;

    public final TextView tvPefTimeIndexLbl;

    public final TextView tvScore;

    public final TextView tvScoreText;

    public final TextView tvSuggestionsControlScorePeakFlowLblDay;

    public final TextView tvSuggestionsLblDay;

    public final TextView tvSymptomTrackerLbl;

    public final TextView tvUsername;

    /**
     * The argument order must match the order in which the binding for this layout passes views.
     * Two views of the same type swapped here would be stored in each other's fields without any
     * compile error. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected ActivitySymptomDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, FrameLayout calendarView,
            ConstraintLayout clPefDay, ConstraintLayout clReport,
            ConstraintLayout clSuggestions,
            ConstraintLayout clSuggestionsControlScorePeakFlow,
            ConstraintLayout clUser, SevenDayChart controlScoreChart,
            CardView cvControlAndPeakFlowScore, CardView cvLastSevenDays,
            FloatingActionButton fabEnterPef, FloatingActionButton fabEnterSymptoms,
            FloatingActionsMenu fabMenu, Group groupScaleIndicator, ImageView ivBack,
            ImageView ivDelete, ImageView ivDownArrow, ImageView ivDownloadData,
            ImageView ivEdit, ImageView ivReminder, ImageView ivScaleCircular,
            ImageView ivScaleIndicator, ImageView ivScaleSmiley, ImageView ivSuggestions,
            ImageView ivSuggestionsControlScorePeakFlow, LinearLayout linControlScore,
            LinearLayout linPeakFlow, LinearLayout linPefDay,
            LinearLayout linPefDayMultiple, LinearLayout linPefDayNormal,
            LinearLayout linPefDayNormalPercent, LinearLayout linPefDayValue,
            LinearLayout linPrescribedLowestPefAvg, LinearLayout linSuggestionsContainerDay,
            LinearLayout linSuggestionsControlScorePeakFlowContainerDay,
            ConstraintLayout linSymptomsSuggestions, View line, View lineControlPefScore,
            View linePef, SevenDayChart peakFlowChart, ProgressBar progressBar,
            RadioGroup radioGroupPeriod, RadioButton rbDay, RadioButton rbWeek,
            RecyclerView rvStats, ScrollView scrollView, Space spacePefDay,
            Space spaceSuggestionsDay, Spinner spinnerPatientList, TextView tvAvgControlScore,
            TextView tvAvgControlScoreLbl, TextView tvAvgControlScoreText,
            TextView tvAvgPeakflowPercent, TextView tvAvgPeakflowScore,
            TextView tvAvgPeakflowScoreLbl, TextView tvCombinedChartLbl, TextView tvDate,
            TextView tvDaysAgo, TextView tvFromToTo, TextView tvKnowMore,
            TextView tvPeakflowExpected, TextView tvPeakflowLeast,
            TextView tvPeakflowLeastLbl, TextView tvPefDayNormal,
            TextView tvPefDayNormalPercent, TextView tvPefDayValue, TextView tvPefIndexLbl,
            TextView tvPefLbl, TextView tvPefTimeIndexLbl, TextView tvScore,
            TextView tvScoreText, TextView tvSuggestionsControlScorePeakFlowLblDay,
            TextView tvSuggestionsLblDay, TextView tvSymptomTrackerLbl,
            TextView tvUsername) {
        // The super call must come first. It stores the component and root before any field below
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final and assigned only in this constructor, so a binding never
        // points at a different view later.
        this.barrier = barrier;
        this.calendarView = calendarView;
        this.clPefDay = clPefDay;
        this.clReport = clReport;
        this.clSuggestions = clSuggestions;
        this.clSuggestionsControlScorePeakFlow = clSuggestionsControlScorePeakFlow;
        this.clUser = clUser;
        this.controlScoreChart = controlScoreChart;
        this.cvControlAndPeakFlowScore = cvControlAndPeakFlowScore;
        this.cvLastSevenDays = cvLastSevenDays;
        this.fabEnterPef = fabEnterPef;
        this.fabEnterSymptoms = fabEnterSymptoms;
        this.fabMenu = fabMenu;
        this.groupScaleIndicator = groupScaleIndicator;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivDownArrow = ivDownArrow;
        this.ivDownloadData = ivDownloadData;
        this.ivEdit = ivEdit;
        this.ivReminder = ivReminder;
        this.ivScaleCircular = ivScaleCircular;
        this.ivScaleIndicator = ivScaleIndicator;
        this.ivScaleSmiley = ivScaleSmiley;
        this.ivSuggestions = ivSuggestions;
        this.ivSuggestionsControlScorePeakFlow = ivSuggestionsControlScorePeakFlow;
        this.linControlScore = linControlScore;
        this.linPeakFlow = linPeakFlow;
        this.linPefDay = linPefDay;
        this.linPefDayMultiple = linPefDayMultiple;
        this.linPefDayNormal = linPefDayNormal;
        this.linPefDayNormalPercent = linPefDayNormalPercent;
        this.linPefDayValue = linPefDayValue;
        this.linPrescribedLowestPefAvg = linPrescribedLowestPefAvg;
        this.linSuggestionsContainerDay = linSuggestionsContainerDay;
        this.linSuggestionsControlScorePeakFlowContainerDay = linSuggestionsControlScorePeakFlowContainerDay;
        this.linSymptomsSuggestions = linSymptomsSuggestions;
        this.line = line;
        this.lineControlPefScore = lineControlPefScore;
        this.linePef = linePef;
        this.peakFlowChart = peakFlowChart;
        this.progressBar = progressBar;
        this.radioGroupPeriod = radioGroupPeriod;
        this.rbDay = rbDay;
        this.rbWeek = rbWeek;
        this.rvStats = rvStats;
        this.scrollView = scrollView;
        this.spacePefDay = spacePefDay;
        this.spaceSuggestionsDay = spaceSuggestionsDay;
        this.spinnerPatientList = spinnerPatientList;
        this.tvAvgControlScore = tvAvgControlScore;
        this.tvAvgControlScoreLbl = tvAvgControlScoreLbl;
        this.tvAvgControlScoreText = tvAvgControlScoreText;
        this.tvAvgPeakflowPercent = tvAvgPeakflowPercent;
        this.tvAvgPeakflowScore = tvAvgPeakflowScore;
        this.tvAvgPeakflowScoreLbl = tvAvgPeakflowScoreLbl;
        this.tvCombinedChartLbl = tvCombinedChartLbl;
        this.tvDate = tvDate;
        this.tvDaysAgo = tvDaysAgo;
        this.tvFromToTo = tvFromToTo;
        this.tvKnowMore = tvKnowMore;
        this.tvPeakflowExpected = tvPeakflowExpected;
        this.tvPeakflowLeast = tvPeakflowLeast;
        this.tvPeakflowLeastLbl = tvPeakflowLeastLbl;
        this.tvPefDayNormal = tvPefDayNormal;
        this.tvPefDayNormalPercent = tvPefDayNormalPercent;
        this.tvPefDayValue = tvPefDayValue;
        this.tvPefIndexLbl = tvPefIndexLbl;
        this.tvPefLbl = tvPefLbl;
        this.tvPefTimeIndexLbl = tvPefTimeIndexLbl;
        this.tvScore = tvScore;
        this.tvScoreText = tvScoreText;
        this.tvSuggestionsControlScorePeakFlowLblDay = tvSuggestionsControlScorePeakFlowLblDay;
        this.tvSuggestionsLblDay = tvSuggestionsLblDay;
        this.tvSymptomTrackerLbl = tvSymptomTrackerLbl;
        this.tvUsername = tvUsername;
    }

    /**
     * Uses the default component, so this is the usual way to inflate the layout when a parent is
     * known.
     */
    @NonNull
    public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload that takes a component, passing
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id with the given parent and attach flag. The
        // cast holds only while activity_symptom_detail maps to this binding class.
        return (ActivitySymptomDetailBinding)inflateInternal(inflater, R.layout.activity_symptom_detail, root, attachToRoot, component);
    }

    /**
     * Suited to Activity.setContentView(binding.getRoot()), where no parent exists at inflate
     * time.
     */
    @NonNull
    public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater does not resolve the layout
        // root's layout_ attributes against a parent, and the view is returned unattached.
        return (ActivitySymptomDetailBinding)inflateInternal(inflater, R.layout.activity_symptom_detail, null, false, component);
    }

    /**
     * For a view already inflated from activity_symptom_detail, such as one built by other code,
     * rather than inflating a new one.
     */
    public static ActivitySymptomDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySymptomDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view with the fixed layout id. The cast fails if the view came from a
        // layout tied to another binding class.
        return (ActivitySymptomDetailBinding)bind(component, view, R.layout.activity_symptom_detail);
    }
}
