/*
 * Builds AlertDialogs that show only a message and have preset buttons. Each factory creates the
 * dialog first and then attaches its buttons with setButton. The dialog is returned unshown, so
 * the caller decides when to display it.
 */
package com.zoho.finance.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogClickListener;

import com.zoho.erp.retail.R;

public final class DialogUtils {

    /**
     * Single OK button whose listener does nothing; the dialog still closes on tap because
     * AlertDialog dismisses itself after a button click by default.
     */
    public static AlertDialog createAlertDialog(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.zohoinvoice_android_common_ok),
                new EmptyDialogClickListener()
        );
        return dialog;
    }

    /**
     * Button labels are string resource ids resolved through context. The positive button runs the
     * given listener, while the negative one does nothing beyond the default dismiss.
     */
    public static AlertDialog createDialogWithButtons(
            Context context,
            String message,
            int positiveButtonText,
            int negativeButtonText,
            DialogInterface.OnClickListener positiveListener
    ) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(positiveButtonText),
                positiveListener
        );
        dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(negativeButtonText),
                new EmptyOnClickListener()
        );
        return dialog;
    }

    /**
     * A single positive button wired to the given DialogClickListener, which setButton accepts as
     * a DialogInterface.OnClickListener.
     */
    public static AlertDialog createDialogWithListener(
            Context context,
            String message,
            int positiveButtonText,
            DialogClickListener listener
    ) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(positiveButtonText),
                listener
        );
        return dialog;
    }
}
