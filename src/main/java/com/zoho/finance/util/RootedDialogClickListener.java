/*
 * Runs a given action on click and then logs a tracking event under rooted_dialog: sign_out_click
 * when isRooted is set, and close_button_click otherwise.
 */
package com.zoho.finance.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootedDialogClickListener implements View.OnClickListener {

    public final Function0<Unit> action;
    public final boolean isRooted;

    public RootedDialogClickListener(Function0<Unit> action, boolean isRooted) {
        this.action = action;
        this.isRooted = isRooted;
    }

    @Override
    public void onClick(View v) {
        // The action runs before tracking, so an exception thrown by it skips the event.
        action.invoke();
        if (isRooted) {
            TrackingUtils.trackEvent("sign_out_click", "rooted_dialog");
        } else {
            TrackingUtils.trackEvent("close_button_click", "rooted_dialog");
        }
    }
}
