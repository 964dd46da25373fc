/*
 * Writes a picked time into the time view as zero-padded 24-hour HH:mm text and shows the clear
 * icon. Either view may be null, and a null view is skipped.
 */
package com.zoho.finance.util;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import kotlin.text.StringsKt;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ImageButton $clearIcon;
    public final TextView $timeView;

    public TimeSetListener(final TextView timeView, final ImageButton clearIcon) {
        this.$timeView = timeView;
        this.$clearIcon = clearIcon;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Each part is padded to two digits: hour 9 and minute 5 give "09:05", while values that
        // already have two digits, such as 14 and 30, stay "14:30".
        String hours = StringsKt.padStart(String.valueOf(hourOfDay), 2, '0');
        String minutes = StringsKt.padStart(String.valueOf(minute), 2, '0');
        TextView timeView = this.$timeView;
        if (timeView != null) {
            timeView.setText(hours + ":" + minutes);
        }

        ImageButton clearIcon = this.$clearIcon;
        if (clearIcon != null) {
            clearIcon.setVisibility(View.VISIBLE);
        }

    }
}
