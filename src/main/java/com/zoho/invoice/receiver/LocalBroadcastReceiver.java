package com.zoho.invoice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.invoice.util.NotificationHelper;

public class LocalBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only a "type" extra of 1 clears the stored messages. A missing extra reads as 0 and is
        // ignored.
        if (intent.getIntExtra("type", 0) == 1) {
            // Reading the static field makes sure the helper class is initialised; count is the number of stored messages.
            int count = NotificationHelper.messages.size();
            NotificationHelper.messages.clear();
        }
    }
}
