/*
 * Builds and shows the app's dialogs: plain alerts with one or two buttons, custom-layout warning
 * dialogs, a shared progress dialog, a month/year picker and an OS deprecation notice. The
 * wrappers turn resource IDs into strings and pass them to showAlertDialog or showMessageDialog,
 * so button and dismiss wiring for plain alerts lives in those two. Custom-layout dialogs inflate
 * a layout, look up each required child with ViewBindings.findChildViewById and throw a
 * NullPointerException naming the ID if one is absent. Their click listeners run the caller's
 * callback and then dismiss. The progress dialog and its binding are the only state kept between
 * calls.
 */
package com.zoho.invoice.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.constants.AppConstants
import app.dialog.ButtonClickListener
import app.databinding.DialogMonthYearPickerBinding
import app.databinding.ProgressDialogBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import java.util.HashMap

object DialogUtils {
    /**
     * Created on the first showProgressDialog call and reused while later calls pass the same
     * activity; a call from a different activity creates a new one tied to that activity.
     */
    var progressDialog: AlertDialog? = null
    /**
     * Binding of the progress dialog's inflated view. It is replaced together with progressDialog,
     * so loadingText always belongs to the dialog currently held.
     */
    var progressDialogBinding: ProgressDialogBinding? = null

    fun showAlertDialog(
        context: Context, title: String,
        message: String, positiveMessage: String, negativeMessage: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeButtonClickListener: DialogInterface.OnClickListener?, cancelable: Boolean = true,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // create() is used instead of show() on the builder so that cancelable, both buttons and
        // the dismiss listener are set before the dialog appears.
        val dialog = AlertDialog.Builder(context).setTitle(title).setMessage(message).create()
        dialog.setCancelable(cancelable)
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, positiveMessage,
            positiveListener
        )
        // The negative listener may be null; an AlertDialog button still closes the dialog when
        // clicked.
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, negativeMessage,
            negativeButtonClickListener
        )
        dialog.setOnDismissListener(dismissListener)
        // Any exception from show(), such as a window token error from a finishing activity, is
        // swallowed. The dialog is then simply not shown.
        try {
            dialog.show()
        } catch (e: Exception) {
        }

    }

    fun showAlertDialogWithResIds(
        context: Context, title: String,
        message: String, positiveResId: Int, negativeResId: Int,
        positiveListener: DialogInterface.OnClickListener,
        negativeButtonClickListener: DialogInterface.OnClickListener?, cancelable: Boolean = true,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // Both IDs are resolved with getString, so they must be string resources.
        showAlertDialog(
            context,
            title,
            message,
            context.getString(positiveResId),
            context.getString(negativeResId),
            positiveListener,
            negativeButtonClickListener,
            cancelable,
            dismissListener
        )
    }

    /**
     * A confirmation without a title: the positive button (positiveResId) runs positiveListener,
     * cancel just closes the dialog.
     */
    fun showConfirmationDialog(
        context: Context, message: String,
        positiveListener: DialogInterface.OnClickListener, @StringRes positiveResId: Int
    ) {
        showAlertDialogWithResIds(
            context, "", message, positiveResId, R.string.zohoinvoice_android_common_cancel,
            positiveListener, null
        )
    }

    /**
     * The positive (leave) button of a confirmation shown over [activity], as its exit
     * confirmation: the screen is closed.
     */
    @JvmStatic
    fun handlePositiveClick(activity: com.zoho.invoice.ui.DefaultActivity) {
        activity.finish()
    }

    /**
     * An error message with a single OK button that only closes the dialog.
     */
    fun showErrorDialog(context: Context, title: String, message: String) {
        // A null listener means OK only closes the dialog.
        showMessageDialog(context, title, message, R.string.zohoinvoice_android_common_ok, null)
    }

    fun showProgressDialog(
        activity: Activity, showProgressDialog: Boolean,
        messageResId: Int, isCancelable: Boolean
    ) {
        // Lazy creation happens once per activity; later calls only update text and cancelable.
        if (progressDialog == null || progressDialog?.ownerActivity !== activity) {
            // Inflated with a null parent, so the layout becomes the dialog's own content view.
            val view = activity.layoutInflater.inflate(R.layout.custom_progress_dialog, null, false)
            val loadingText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.loading_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.loading_text)
                )
            // The cast requires custom_progress_dialog's root to be a LinearLayout; any other root
            // throws ClassCastException.
            progressDialogBinding = ProgressDialogBinding(view as LinearLayout, loadingText)
            progressDialog = AlertDialog.Builder(activity)
                .setView(progressDialogBinding?.root).create();
            // The owner activity is recorded so the next call can compare it by reference and
            // rebuild only when the activity changes.
            progressDialog?.setOwnerActivity(activity)
        }
        // The text and cancelable flag are applied on every call, including calls that only hide
        // the dialog.
        progressDialogBinding?.loadingText?.text = activity.getString(messageResId)
        progressDialog?.setCancelable(isCancelable)
        try {
            // Hiding a dialog that is not showing does nothing. Failures from show() or dismiss()
            // are swallowed.
            if (showProgressDialog) {
                progressDialog?.show()
            } else if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Shows or hides the shared progress dialog as non-cancelable, with the common loading message
     * as its text.
     */
    fun showLoadingDialog(activity: Activity, showDialog: Boolean, messageResId: Int) {
        showProgressDialog(activity, showDialog, R.string.zohoinvoice_android_common_loding_message, false)
    }

    fun showMessageDialog(
        context: Context, title: String,
        message: String, @StringRes positiveResId: Int,
        positiveButtonClickListener: DialogInterface.OnClickListener?, cancelable: Boolean = true, placeholder: String? = "",
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        val dialog = AlertDialog.Builder(context).setTitle(title).setMessage(message).create()
        dialog.setCancelable(cancelable)
        // With a null or empty placeholder the label is the plain string. Otherwise the
        // placeholder is formatted into the string: with placeholder "Save",
        // getString(positiveResId, "Save") fills the string's first format argument.
        val positiveButtonText = if (placeholder.isNullOrEmpty())
            context.getString(positiveResId) else (context.getString(positiveResId, placeholder))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, positiveButtonText,
            positiveButtonClickListener
        )
        // A null dismiss listener is allowed and leaves no listener attached.
        dialog.setOnDismissListener(dismissListener)
        try {
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * This method is used to show warning dialog with two action buttons.
     */
    fun showTwoButtonWarningDialog(
        context: BaseActivity,
        message: String = "",
        title: String,
        @DrawableRes iconRes: Int = R.drawable.ic_zb_warning_dialog,
        positiveButton: String,
        negativeButton: String = context.getString(R.string.zohoinvoice_android_common_cancel),
        positiveButtonClickListener: () -> Unit,
        negativeButtonClickListener: () -> Unit = {},
        negativeIconActionListener: (() -> Unit)? = null,
        dialogType: String = "alert_dialog",
        showCloseIcon: Boolean = true
    ) {
        // All six child views are required. A missing one throws before any dialog is created.
        val view = LayoutInflater.from(context).inflate(R.layout.two_button_warning_dialog, null, false)
        val closeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.close_icon)
            )
        val messageView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.message)
            )
        val negativeButtonView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.negative_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.negative_button)
            )
        val positiveButtonView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.positive_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.positive_button)
            )
        val titleView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )
        val warningImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.warning_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.warning_image)
            )
        val builder = AlertDialog.Builder(context)
        // The cast requires the layout root to be a ConstraintLayout.
        builder.setView(view as ConstraintLayout)
        val warningDialog = builder.create()
        // Only dialogType "delete_dialog" applies the delete colors to the title, the positive
        // text and the positive tint. Any other value gets the default title color and positive
        // tint. Both branches tint the negative button the same way.
        if (dialogType == "delete_dialog") {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.zb_dialog_delete_text_color))
            positiveButtonView.setTextColor(ContextCompat.getColor(context, R.color.zb_dialog_delete_text_color))
            positiveButtonView.backgroundTintList = ContextCompat.getColorStateList(context,R.color.zb_dialog_delete_positive_btn_color)
            negativeButtonView.backgroundTintList = ContextCompat.getColorStateList(context,R.color.zb_dialog_negative_btn_color)
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.zf_rooted_title_color))
            positiveButtonView.backgroundTintList = ContextCompat.getColorStateList(context,R.color.zb_dialog_positive_btn_color)
            negativeButtonView.backgroundTintList = ContextCompat.getColorStateList(context,R.color.zb_dialog_negative_btn_color)
        }
        warningImage.setImageResource(iconRes)
        titleView.text = title
        // A blank title or message is hidden with GONE so it takes no space; for example, a
        // message of only spaces counts as blank.
        if(title.isBlank()) titleView.visibility = View.GONE
        messageView.text = message
        if(message.isBlank()) messageView.visibility = View.GONE
        positiveButtonView.text = positiveButton
        negativeButtonView.text = negativeButton
        // The callback runs before dismiss(). If the callback throws, the dialog stays open.
        positiveButtonView.setOnClickListener {
            positiveButtonClickListener.invoke()
            warningDialog.dismiss()
        }
        negativeButtonView.setOnClickListener {
            negativeButtonClickListener.invoke()
            warningDialog.dismiss()
        }
        // The close icon is set up only when negativeIconActionListener is given. Otherwise it
        // keeps the layout's visibility and has no listener, so showCloseIcon has effect only in
        // that case.
        if(negativeIconActionListener != null) {
            closeIcon.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
            closeIcon.setOnClickListener {
                negativeIconActionListener.invoke()
                warningDialog.dismiss()
            }
        }
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        warningDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable: back presses and outside touches are ignored, and only the buttons or
        // the close icon dismiss. Unlike the plain alerts, show() here is not wrapped in
        // try/catch.
        warningDialog.setCancelable(false)
        warningDialog.show()
    }

    /**
     * This method is used to show warning dialog with a single action button.
     */
    fun showDeleteWarningDialog(
        context: BaseActivity,
        title: String,
        clickListener: () -> Unit,
        actionTextResId: Int
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.delete_warning_dialog, null, false)
        // The three text views and the warning image must all exist in delete_warning_dialog.
        val negativeButton = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.negative_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.negative_button)
            )
        val positiveButton = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.positive_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.positive_button)
            )
        val titleView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )
        // The warning image is only required to be present in the layout
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.warning_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.warning_image)
            )
        val builder = AlertDialog.Builder(context)
        builder.setView(view as ConstraintLayout)
        val warningDialog = builder.create()
        // Only the positive label is set from actionTextResId. The negative button keeps the text
        // defined in the layout.
        positiveButton.text = context.getString(actionTextResId)
        titleView.text = title
        // Cancel just closes the dialog without calling clickListener.
        negativeButton.setOnClickListener {
            warningDialog.dismiss()
        }

        positiveButton.setOnClickListener {
            clickListener()
            warningDialog.dismiss()
        }
        warningDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        warningDialog.setCancelable(false)
        warningDialog.show()
    }

    fun showWarningDialog(context: BaseActivity, dialogTitle: String?, message: String) {
        // dialogTitle may be null. It is set as the plain title and also copied into the custom
        // title view below.
        val dialog = AlertDialog.Builder(context).setTitle(dialogTitle).setMessage(message).create()
        dialog.setCancelable(true)
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(
                R.string.zohoinvoice_android_common_ok
            ), ButtonClickListener()
        )
        val dialogView =
            context.layoutInflater.inflate(R.layout.warning_dialog_title, null)
        // If the layout has no warning_message view, the safe call leaves the custom title without
        // text.
        val warningTextView = dialogView.findViewById<TextView>(R.id.warning_message)
        warningTextView?.text = dialogTitle
        // The custom title view is shown in place of the plain title text.
        dialog.setCustomTitle(dialogView)
        try {
            dialog.show()
        } catch (e: Exception) {
        }
    }

    fun showMonthYearPicker(
        context: BaseActivity, taxReturnStartDateText: String, minYear: Int, maxYear: Int,
        isMonthInNumber: Boolean, confirmListener: (String, String) -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.month_year_number_picker, null, false)
        val monthPicker = ViewBindings.findChildViewById<NumberPicker>(view, R.id.month_picker)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.month_picker)
            )
        val yearPicker = ViewBindings.findChildViewById<NumberPicker>(view, R.id.year_picker)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.year_picker)
            )
        val layout = view as LinearLayout
        val binding = DialogMonthYearPickerBinding(layout, monthPicker, yearPicker)
        val builder = AlertDialog.Builder(context)
        builder.setView(layout)

        // The text must be a month token and a year separated by one space. With fewer than two
        // tokens, indexing [1] throws; a non-numeric year makes toInt() throw.
        val monthAndYear = taxReturnStartDateText.split(" ")
        yearPicker.minValue = minYear
        yearPicker.maxValue = maxYear
        yearPicker.value = monthAndYear[1].toInt()

        // The month token must exactly match an entry of the chosen array (monthNumbers when
        // isMonthInNumber, otherwise shortMonthNames). indexOf returns -1 for no match.
        val values = if (isMonthInNumber) {
            AppConstants.monthNumbers
        } else {
            AppConstants.shortMonthNames
        }
        // The picker indexes 0..11, and displayedValues must have at least 12 entries to cover
        // that range.
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        monthPicker.displayedValues = values
        monthPicker.value = values.indexOf(monthAndYear[0])

        // Not cancelable, so the picker closes only through OK or Cancel. OK hands the binding and
        // confirmListener to ConfirmDialogListener.
        builder.setCancelable(false)
            .setPositiveButton(
                context.getString(R.string.zohoinvoice_android_common_ok),
                ConfirmDialogListener(0, confirmListener, binding)
            )
            .setNegativeButton(
                context.getString(R.string.zohoinvoice_android_common_cancel),
                CancelDialogListener()
            )
        builder.create().show()
    }

    @JvmStatic
    fun showDeprecationWarningDialog(context: BaseActivity, source: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.deprecation_os_warning_layout, null)
        val noteTextView = view.findViewById<TextView>(R.id.dialog_msg)

        val formattedNote = SpannableStringBuilder()
        // The message is regular text followed by a note. Both parts are formatted with the app
        // name.
        formattedNote.append(context.getString(R.string.android_os_warning_alert_message, context.getString(R.string.app_name)))
        val styleSpan = StyleSpan(Typeface.BOLD)
        // boldStart is the length before the note. For a 40-character message and a 20-character
        // note, the bold span covers 40..60.
        val boldStart = formattedNote.length
        formattedNote.append(context.getString(R.string.android_os_warning_note, context.getString(R.string.app_name)))
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start would become bold,
        // while text appended at its end would not.
        formattedNote.setSpan(styleSpan, boldStart, formattedNote.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        noteTextView.text = SpannedString(formattedNote)

        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()

        // Only source "from_settings" allows dismissal by an outside touch. The dialog stays
        // cancelable by back press, which is the builder's default.
        dialog.setCanceledOnTouchOutside(source == "from_settings")
        dialog.show()

        // The listener is attached after show(). This works because view is the same instance the
        // dialog displays.
        view.findViewById<TextView>(R.id.okay_btn).setOnClickListener {
            dialog.dismiss()
        }

        // Every call logs the device SDK level and the source, after the dialog is shown.
        val eventParams = HashMap<String, String>().apply {
            put("sdk_version", Build.VERSION.SDK_INT.toString())
            put("src", source)
        }
        TrackingUtils.trackEventWithProperties("deprecate_api_dialog", "warning_alert", eventParams)
    }
}
