package com.zoho.invoice.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.camera.camera2.internal.q0_2;

public final class UseCurrentEmailClickListener implements View.OnClickListener {
    public final Handler handler;
    public final q0_2 callback;
    public final Dialog dialog;
    public final PrimaryEmailDialog controller;

    public UseCurrentEmailClickListener(
            Handler handler,
            q0_2 callback,
            Dialog dialog,
            PrimaryEmailDialog controller
    ) {
        this.handler = handler;
        this.callback = callback;
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Removes the pending callback first so it won't fire after this choice; then the dialog
        // closes and the activity handles it.
        handler.removeCallbacks(callback);
        dialog.dismiss();
        controller.cachedActivity.useCurrentEmailClick();
    }
}
