/*
 * Dialog button handler that closes the project creation screen only when it was built with result
 * code -10380.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class ConfirmExitClickListener implements DialogInterface.OnClickListener {
	public final int resultCode;
	public final CreateProjectActivity activity;

	public ConfirmExitClickListener(int resultCode, CreateProjectActivity activity) {
		this.resultCode = resultCode;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// With any other result code the click does nothing.
		if (resultCode == -10380) {
			activity.finish();
		}
	}
}
