package com.zoho.apptics.crash;

import android.content.DialogInterface;

import com.zoho.apptics.DebugLogger;

public final class c_2 implements DialogInterface.OnClickListener {
    /**
     * Set once, it decides the behaviour of every click. The clicked index i is ignored.
     */
    public final int a;

    public c_2(int action) {
        this.a = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action 0 stops the popup from being shown again; any other action just closes it
        switch (a) {
            case 0:
                // apply() persists the flag in the background, so it still holds after a restart.
                AppticsCrashTracker.INSTANCE.C().edit().putBoolean("dontShowPopupAgain", true).apply();
                DebugLogger.log(DebugLogger.getInstance());
                break;
            default:
                dialogInterface.dismiss();
        }
    }
}
