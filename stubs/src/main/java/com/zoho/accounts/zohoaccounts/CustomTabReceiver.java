// Stand-in for the sign-in SDK's receiver of the sign-in tab's "DC SWITCH" action button: it opens
// the data-centre switch sheet (BottomSheetHostActivity) for the same page (url_for).
package com.zoho.accounts.zohoaccounts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomTabReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent sheet = new Intent(context, BottomSheetHostActivity.class);
        sheet.putExtra("com.zoho.accounts.url_for", intent.getIntExtra("com.zoho.accounts.url_for", -1));
        sheet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sheet);
    }
}
