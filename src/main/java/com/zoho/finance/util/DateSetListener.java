/*
 * Handles a picked date by writing it into the date view in the given pattern and showing the
 * clear icon. When the time view exists but is empty, it then opens the host's time picker, so
 * picking a date leads straight into picking a time.
 */
package com.zoho.finance.util;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ImageButton $clearIcon;
    public final TextView $dateView;
    public final String $pattern;
    public final CustomFieldHelper $host;
    public final TextView $timeView;

    public DateSetListener(final TextView dateView, final String pattern, final ImageButton clearIcon, final TextView timeView, final CustomFieldHelper host) {
        this.$dateView = dateView;
        this.$pattern = pattern;
        this.$clearIcon = clearIcon;
        this.$timeView = timeView;
        this.$host = host;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // The picker's month arrives zero-based and is passed to formatDate unchanged.
        String formattedDate = DensityUtils.formatDate(year, month, dayOfMonth, this.$pattern);
        this.$dateView.setText(formattedDate);
        ImageButton clearIcon = this.$clearIcon;
        if (clearIcon != null) {
            clearIcon.setVisibility(View.VISIBLE);
        }

        TextView timeView = this.$timeView;
        // A missing time view yields "null", which is not empty
        if (TextUtils.isEmpty(String.valueOf(timeView != null ? timeView.getText() : null))) {
            // This is only reached when the time text is empty, so the time picker is handed "" as
            // its current time.
            this.$host.showTimePicker(clearIcon, timeView, String.valueOf(timeView != null ? timeView.getText() : null));
        }

    }
}
