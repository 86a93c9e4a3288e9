// Stand-in for the androidx fork of com.roomorama:caldroid (the registry serves only 3.0.1, built on
// the old support library and without the fork's additions such as setSelectedWeek): CaldroidListener.
package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {
    public abstract void onSelectDate(Date date, View view);

    public void onLongClickDate(Date date, View view) {
    }

    /** month 1..12 */
    public void onChangeMonth(int month, int year) {
    }

    public void onCaldroidViewCreated() {
    }
}
