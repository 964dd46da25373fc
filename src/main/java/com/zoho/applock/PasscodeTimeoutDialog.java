/*
 * Builds a themed single-choice alert for the passcode timeout and labels each option with
 * theme-colored text. The tapped index is passed straight to the hosting context before the dialog
 * closes. The hosting context must implement TimeoutSelectionListener, and the fragment must carry
 * arguments.
 */
package com.zoho.applock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zoho.erp.retail.R;

import checkout.viewmodel.SpannableUtilsKt;
import theme.AppTheme;

/**
 * A {@link DialogFragment} presenting a single-choice list of passcode timeout options
 * (Immediately, 1 min, 5 min, 10 min). The currently active option is pre-selected
 * via {@code checkMessageData} argument. On selection, the Activity is notified
 * via {@link TimeoutSelectionListener} and the dialog is cancelled.
 */
public class PasscodeTimeoutDialog extends DialogFragment {

    /** Callback invoked when the user picks a timeout option. */
    public interface TimeoutSelectionListener {
        /**
         * @param selectedIndex 0 = Immediately, 1 = 1 min, 2 = 5 min, 3 = 10 min
         */
        void onTimeoutSelected(int selectedIndex);
    }

    /**
     * Index positions match the selectedIndex values reported to the listener; the array is
     * refilled on every onCreateDialog call.
     */
    public final CharSequence[] optionLabels = new CharSequence[4];

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppTheme kitInstance = AppTheme.INSTANCE;

        optionLabels[0] = SpannableUtilsKt.colorSpan(kitInstance.getTextColor(),
                getResources().getString(R.string.generalsettings_applock_requirepasscode_immediately));
        // The minute count is passed as a format argument, so the afterMoreMinutes string below is
        // reused for both 5 and 10.
        optionLabels[1] = SpannableUtilsKt.colorSpan(kitInstance.getTextColor(),
                getResources().getString(R.string.generalsettings_applock_requirepasscode_afteroneMinute, "1"));
        optionLabels[2] = SpannableUtilsKt.colorSpan(kitInstance.getTextColor(),
                getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, "5"));
        optionLabels[3] = SpannableUtilsKt.colorSpan(kitInstance.getTextColor(),
                getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, "10"));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), getTheme());
        dialogBuilder.setTitle(SpannableUtilsKt.colorSpan(kitInstance.getTextColor(),
                getResources().getString(R.string.generalsettings_applock_lock_information)));

        final String CHECK_MESSAGE_DATA_KEY = "checkMessageData";
        // getInt yields 0 when the key is absent, so Immediately is preselected by default; for
        // example, an argument of 2 preselects the 5 min row.
        int preCheckedOption = getArguments().getInt(CHECK_MESSAGE_DATA_KEY);

        dialogBuilder.setSingleChoiceItems(optionLabels, preCheckedOption, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ((TimeoutSelectionListener) getContext()).onTimeoutSelected(i);
                // Closing on the first tap makes the list act as a picker with no separate confirm
                // button.
                dialogInterface.cancel();
            }
        });

        Dialog builtDialog = dialogBuilder.create();
        Window window = builtDialog.getWindow();
        // The window may be null, so the themed background is set only when one is present.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(kitInstance.getBackgroundColor()));
        }
        return builtDialog;
    }
}
