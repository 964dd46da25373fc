/*
 * Handles a click in one of two ways chosen by mode. With 0 the host is a share bottom sheet: it
 * posts the value and the sheet's entity as a fragment result, dismisses itself and logs the event
 * named by the payload, with the sheet's module as the source. Any other mode treats the host as a
 * timesheet list row: it forwards the value and timesheet to the row's section adapter and swaps
 * the timer buttons for a spinner.
 */
package com.zoho.invoice.handler.common;

import android.os.Bundle;
import android.view.View;

import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.model.timeTracking.Timesheet;
import com.zoho.invoice.modules.common.list.ListItemViewHolder;

import java.io.Serializable;
import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Host and payload are typed as Object and Serializable and cast per mode in onClick, so they
     * must match the mode given or the click throws a ClassCastException.
     */
    public final Object host;
    public final String value;
    public final Serializable payload;
    public final int mode;

    public MultiActionClickListener(Object host, String value, Serializable payload, int mode) {
        this.mode = mode;
        this.host = host;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: share via WhatsApp Business; otherwise: timesheet timer action
        switch (this.mode) {
            case 0:
                ShareBottomSheetFragment fragment = (ShareBottomSheetFragment) this.host;
                String eventName = (String) this.payload;
                Bundle result = androidx.compose.foundation.contextmenu.t.a("value", this.value);
                result.putString("entity", fragment.entity);
                // Listeners registered on the activity's fragment manager for this key receive the
                // bundle, so the choice still reaches them even though the sheet closes right
                // after.
                fragment.getMActivity().getSupportFragmentManager().setFragmentResult("transaction_share_bottomsheet", result);
                fragment.dismiss();
                HashMap hashMap = new HashMap();
                hashMap.put("source", fragment.module);
                TrackingUtils.trackEventWithProperties(eventName, "whatsapp_business", hashMap);
                break;
            default:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) this.host;
                Timesheet timesheet = (Timesheet) this.payload;
                ListItemViewHolder.MoreActionListener moreActionListener = listItemViewHolder.getSectionAdapter();
                if (moreActionListener != null) {
                    moreActionListener.moreActionClicked(this.value, timesheet, 4, null);
                }
                // Each timer view is optional and is skipped when null.
                View timerStart = listItemViewHolder.getTimerStart();
                if (timerStart != null) {
                    timerStart.setVisibility(View.GONE);
                }
                View timerPauseStop = listItemViewHolder.getTimerPauseStop();
                if (timerPauseStop != null) {
                    timerPauseStop.setVisibility(View.GONE);
                }
                View timerSpinner = listItemViewHolder.getTimerSpinner();
                if (timerSpinner != null) {
                    timerSpinner.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }
}
