/*
 * Builds AlertDialog instances for delete, OK, confirmation and two-button prompts. Each method
 * takes strings or string resource ids and click listeners from the caller, and returns the dialog
 * without showing it, so the caller must call show(). Some methods set buttons on the
 * AlertDialog.Builder; others create the dialog first and add buttons with setButton, where -1 is
 * the positive slot and -2 the negative slot. No state is kept between calls.
 */
package com.zoho.invoice.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.erp.retail.R;
import com.zoho.invoice.base.BaseInsetDispatchActivity;
import com.zoho.invoice.ui.DefaultActivity;

@Deprecated
public final class DialogHelper {
    /**
     * The caller supplies the title; the message and both button labels are fixed resources. Only
     * Delete gets the listener. Cancel passes null, so clicking it just closes the dialog, because
     * an AlertDialog button closes the dialog after running its listener.
     */
    public static AlertDialog createDeleteDialog(Context context, int titleRes, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton(R.string.zohoinvoice_android_common_delete, onClickListener);
        builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null);
        builder.setTitle(titleRes);
        builder.setMessage(R.string.zohoinvoice_android_common_delete_message);
        return builder.create();
    }

    public static AlertDialog createOkDialog(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        // The single OK button sits in the positive slot with a do-nothing listener, so the click
        // only closes the dialog.
        dialog.setButton(-1, context.getString(R.string.zohoinvoice_android_common_ok), new NoOpClickListener());
        return dialog;
    }

    /**
     * The caller supplies the title, the message, both label resource ids and both listeners.
     * Either listener may be null, and that button then only closes the dialog.
     */
    public static AlertDialog createTwoButtonDialog(BaseInsetDispatchActivity baseInsetDispatchActivity, String title, String message, int positiveRes, int negativeRes, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = new AlertDialog.Builder(baseInsetDispatchActivity).setTitle(title).setMessage(message).create();
        dialog.setButton(-1, baseInsetDispatchActivity.getString(positiveRes), positiveListener);
        dialog.setButton(-2, baseInsetDispatchActivity.getString(negativeRes), negativeListener);
        return dialog;
    }

    /**
     * Only the positive label comes from the caller. The negative button is always labelled Cancel
     * but still runs negativeListener.
     */
    public static AlertDialog createCustomButtonDialog(Context context, String message, int positiveRes, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(-1, context.getString(positiveRes), positiveListener);
        dialog.setButton(-2, context.getString(R.string.zohoinvoice_android_common_cancel), negativeListener);
        return dialog;
    }

    public static AlertDialog createDeleteAccountDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.bankbiz_android_delete_account_title).setMessage(R.string.bankbiz_android_delete_account_message).create();
        dialog.setButton(-1, context.getString(R.string.zohoinvoice_android_common_delete), onClickListener);
        // Cancel gets a do-nothing listener, so only the Delete button runs the caller's code.
        dialog.setButton(-2, context.getString(R.string.zohoinvoice_android_common_cancel), new NoOpClickListenerAlt());
        return dialog;
    }

    /**
     * Builds the same two-button layout as createTwoButtonDialog, but uses a DefaultActivity as
     * the context and as the source of the labels.
     */
    public static AlertDialog createActivityDialog(DefaultActivity defaultActivity, String title, String message, int positiveRes, int negativeRes, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = new AlertDialog.Builder(defaultActivity).setTitle(title).setMessage(message).create();
        dialog.setButton(-1, defaultActivity.getString(positiveRes), positiveListener);
        dialog.setButton(-2, defaultActivity.getString(negativeRes), negativeListener);
        return dialog;
    }

    public static AlertDialog createNonCancelableDialog(int positiveRes, Context context, DialogInterface.OnClickListener onClickListener, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        dialog.setButton(-1, context.getString(positiveRes), onClickListener);
        // Back press and outside touches no longer close the dialog, so the single positive button
        // is the only way for the user to close it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Asks the user to confirm before going on: "Yes" runs the listener, "No" only closes the dialog.
     */
    public static AlertDialog createConfirmationDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        return createMessageDialog(context, R.string.confirm_continue_message, R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no, onClickListener);
    }

    /**
     * Builds the one-message prompt used by createConfirmationDialog, with no title set. The
     * caller's listener goes on the positive button; the negative button has none, so it only
     * closes the dialog.
     */
    public static AlertDialog createMessageDialog(Context context, int messageRes, int positiveRes, int negativeRes, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setPositiveButton(positiveRes, onClickListener);
        alertDialogBuilder.setNegativeButton(negativeRes, null);
        alertDialogBuilder.setMessage(messageRes);
        return alertDialogBuilder.create();
    }
}
