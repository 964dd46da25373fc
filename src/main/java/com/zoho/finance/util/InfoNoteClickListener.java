/*
 * Click handler that picks one of two actions by mode, reading its three untyped fields as
 * different types. Mode 0 opens the helper's time picker, seeded with the text currently shown in
 * the time view. Any other mode opens a help page from an info note's context and logs a
 * learn_more_click event tagged with the given view id.
 */
package com.zoho.finance.util;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.invoice.views.CustomInfoNote;

public final class InfoNoteClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public final int mode;

    public InfoNoteClickListener(
            Object first,
            Object second,
            int mode,
            Object third
    ) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                CustomFieldHelper controller = (CustomFieldHelper) first;
                TextView startTimeView = (TextView) second;
                ImageButton timeClearIcon = (ImageButton) third;
                // The current text of the time view is passed as the picker's starting value.
                controller.showTimePicker(timeClearIcon, startTimeView, startTimeView.getText().toString());
                break;
            default:
                CustomInfoNote infoNote = (CustomInfoNote) first;
                String helpUrl = (String) second;
                String viewId = (String) third;
                // The page opens before tracking, so the event is logged only if openHelpPage
                // returns normally.
                InvoiceUtil.openHelpPage(infoNote.getContext(), helpUrl);
                TrackingUtils.trackEvent("learn_more_click", viewId);
                break;
        }

    }
}
