// Stand-in for the androidx fork of com.roomorama:caldroid (the registry serves only 3.0.1, built on
// the old support library and without the fork's additions such as setSelectedWeek): CaldroidFragment, a month calendar: a header
// with the month and arrows, the weekday names and six weeks of day cells. Days after the max
// date (or before the min date) are greyed and cannot be picked; per-day backgrounds and text
// colours are kept in maps; setSelectedWeek(n) highlights the n-th week row (0: none).
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.joda.time.LocalDate;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Unlike Caldroid, which pages months in a swipeable ViewPager of grids, this keeps a single grid
 * of LinearLayout rows and rebuilds it on every change, so months change only through the arrows
 * or calls.
 */
public class CaldroidFragment extends Fragment {
    public static final int SUNDAY = 1;
    public static final int MONDAY = 2;
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String THEME_RESOURCE = "themeResource";
    public static final String START_DAY_OF_WEEK = "startDayOfWeek";
    public static final String SIX_WEEKS_IN_CALENDAR = "sixWeeksInCalendar";
    public static final String SHOW_NAVIGATION_ARROWS = "showNavigationArrows";

    protected int month = -1;
    protected int year = -1;
    protected int startDayOfWeek = SUNDAY;
    protected boolean sixWeeksInCalendar = true;
    protected LocalDate minDate;
    protected LocalDate maxDate;
    /**
     * Both maps are keyed by Joda LocalDate, where published Caldroid keys them by date4j
     * DateTime.
     */
    protected final HashMap<LocalDate, Drawable> backgroundForDateTimeMap = new HashMap<>();
    protected final HashMap<LocalDate, Integer> textColorForDateTimeMap = new HashMap<>();
    private boolean showNavigationArrows = true;
    private int selectedWeek;
    private CaldroidListener caldroidListener;

    private TextView monthTitle;
    private View leftArrow;
    private View rightArrow;
    private LinearLayout grid;

    public int getMonth() { return month; }
    public int getYear() { return year; }
    public HashMap<LocalDate, Drawable> getBackgroundForDateTimeMap() { return backgroundForDateTimeMap; }
    public HashMap<LocalDate, Integer> getTextColorForDateTimeMap() { return textColorForDateTimeMap; }
    public void setCaldroidListener(CaldroidListener listener) { caldroidListener = listener; }

    public void setMaxDate(@Nullable Date date) { maxDate = date == null ? null : LocalDate.fromDateFields(date); }
    public void setMinDate(@Nullable Date date) { minDate = date == null ? null : LocalDate.fromDateFields(date); }

    public void setBackgroundDrawableForDate(Drawable drawable, Date date) {
        backgroundForDateTimeMap.put(LocalDate.fromDateFields(date), drawable);
    }

    /** colorRes: a colour resource id */
    public void setTextColorForDate(int colorRes, Date date) {
        textColorForDateTimeMap.put(LocalDate.fromDateFields(date), colorRes);
    }

    public void setShowNavigationArrows(boolean show) {
        showNavigationArrows = show;
        if (leftArrow != null) {
            leftArrow.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            rightArrow.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** 1-based week row of the grid to highlight; 0 clears it */
    public void setSelectedWeek(int week) {
        selectedWeek = week;
        refreshView();
    }

    public void moveToDate(Date date) {
        LocalDate d = LocalDate.fromDateFields(date);
        setMonth(d.getMonthOfYear(), d.getYear());
    }

    public void prevMonth() {
        LocalDate d = new LocalDate(year, month, 1).minusMonths(1);
        setMonth(d.getMonthOfYear(), d.getYear());
    }

    public void nextMonth() {
        LocalDate d = new LocalDate(year, month, 1).plusMonths(1);
        setMonth(d.getMonthOfYear(), d.getYear());
    }

    private void setMonth(int m, int y) {
        month = m;
        year = y;
        refreshView();
        if (caldroidListener != null) caldroidListener.onChangeMonth(month, year);
    }

    /**
     * Only these few arguments are read; Caldroid's others, such as swipe, min/max, disabled and
     * selected dates, are ignored.
     */
    private void readArguments() {
        Bundle args = getArguments();
        LocalDate today = new LocalDate();
        month = args != null ? args.getInt(MONTH, today.getMonthOfYear()) : today.getMonthOfYear();
        year = args != null ? args.getInt(YEAR, today.getYear()) : today.getYear();
        if (args != null) {
            startDayOfWeek = args.getInt(START_DAY_OF_WEEK, SUNDAY);
            sixWeeksInCalendar = args.getBoolean(SIX_WEEKS_IN_CALENDAR, true);
            showNavigationArrows = args.getBoolean(SHOW_NAVIGATION_ARROWS, showNavigationArrows);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int theme = args != null ? args.getInt(THEME_RESOURCE, 0) : 0;
        Context c = theme != 0 ? new ContextThemeWrapper(inflater.getContext(), theme) : inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(c);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftArrow = arrow(c, "\u2039", v -> prevMonth());
        rightArrow = arrow(c, "\u203A", v -> nextMonth());
        monthTitle = new TextView(c);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTextSize(16f);
        header.addView(leftArrow);
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrow);
        root.addView(header);

        LinearLayout weekdays = new LinearLayout(c);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = cell(c);
            name.setText(names[(startDayOfWeek - 1 + i) % 7 + 1].toUpperCase(Locale.getDefault()));
            weekdays.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(weekdays);

        grid = new LinearLayout(c);
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid);
        setShowNavigationArrows(showNavigationArrows);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView();
        if (caldroidListener != null) caldroidListener.onCaldroidViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        grid = null;
        monthTitle = null;
        leftArrow = null;
        rightArrow = null;
    }

    /** Redraws the grid from the current month, limits, maps and selected week. */
    public void refreshView() {
        if (grid == null || month == -1) return;
        Context c = grid.getContext();
        monthTitle.setText(new LocalDate(year, month, 1).toString("MMMM yyyy", Locale.getDefault()).toUpperCase(Locale.getDefault()));
        grid.removeAllViews();
        ArrayList<LocalDate> days = CalendarHelper.getFullWeeks(month, year, startDayOfWeek, sixWeeksInCalendar);
        Drawable weekBg = ContextCompat.getDrawable(c, com.caldroid.R.drawable.week_selected_bg);
        for (int w = 0; w < days.size() / 7; w++) {
            LinearLayout row = new LinearLayout(c);
            if (w + 1 == selectedWeek) row.setBackground(weekBg);
            for (int d = 0; d < 7; d++) {
                LocalDate day = days.get(w * 7 + d);
                row.addView(dayCell(c, day), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            grid.addView(row);
        }
    }

    /**
     * Unlike Caldroid, no cell is marked as today and there are no selected or disabled-date
     * lists, so only min/max and the two maps affect a cell.
     */
    private View dayCell(Context c, LocalDate day) {
        TextView cell = cell(c);
        cell.setText(String.valueOf(day.getDayOfMonth()));
        boolean inMonth = day.getMonthOfYear() == month;
        boolean enabled = (maxDate == null || !day.isAfter(maxDate)) && (minDate == null || !day.isBefore(minDate));
        Integer colorRes = textColorForDateTimeMap.get(day);
        if (colorRes != null) {
            cell.setTextColor(ContextCompat.getColor(c, colorRes));
        } else {
            cell.setTextColor(ContextCompat.getColor(c, inMonth && enabled
                    ? com.caldroid.R.color.caldroid_black : com.caldroid.R.color.caldroid_gray));
        }
        Drawable bg = backgroundForDateTimeMap.get(day);
        if (bg != null) cell.setBackground(bg.getConstantState() != null ? bg.getConstantState().newDrawable() : bg);
        if (enabled) {
            Date date = day.toDate();
            cell.setOnClickListener(v -> {
                if (caldroidListener != null) caldroidListener.onSelectDate(date, v);
            });
            cell.setOnLongClickListener(v -> {
                if (caldroidListener != null) caldroidListener.onLongClickDate(date, v);
                return true;
            });
        }
        return cell;
    }

    private static TextView cell(Context c) {
        TextView t = new TextView(c);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        return t;
    }

    private static View arrow(Context c, String text, View.OnClickListener onClick) {
        TextView t = cell(c);
        t.setText(text);
        t.setTextSize(22f);
        t.setTextColor(Color.DKGRAY);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, 0, pad, 0);
        t.setOnClickListener(onClick);
        return t;
    }
}
