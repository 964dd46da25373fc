/*
 * Time picker for logging time, opened in 24-hour mode with a fixed title.
 */
package com.zoho.invoice.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zoho.erp.retail.R;

/**
 * A TimePickerDialog that ignores in-place picker movement.
 */
public final class LogTimeTimePickerDialog extends TimePickerDialog {

	public LogTimeTimePickerDialog(LogTimeActivity logTimeActivity, OnTimeSetListener listener, int hourOfDay, int minute) {
		// The final true selects the 24-hour view.
		super(logTimeActivity, listener, hourOfDay, minute, true);
		setTitle(R.string.zohoinvoice_android_logTime_timePicker_title);
	}

	/**
	 * Left empty, so the chosen time reaches the caller only through the OnTimeSetListener.
	 */
	@Override
	public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
	}
}
