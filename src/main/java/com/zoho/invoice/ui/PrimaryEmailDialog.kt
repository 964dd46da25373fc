/*
 * Shows a non-cancelable dialog that offers to make an organisation email primary, built inside
 * the EmailTransactionActivity held in activity. The views are found and bound by hand. The
 * mark-primary row appears or hides according to showResend, and the quoted email in the message
 * is set in bold black. A DismissAlertRunnable is posted ten seconds ahead. The same handler and
 * runnable, together with the dialog and this object, are handed to the three click listeners.
 * PrimaryEmailActions declares the callbacks for the dialog's choices.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.zoho.invoice.ui.SetPrimaryEmailAlertBinding

import com.zoho.erp.retail.R
import com.zoho.finance.util.DatePickerOrInviteClickListener
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.util.InvoiceUtil

class PrimaryEmailDialog  {
    /**
     * Must be assigned before showPrimaryEmailDialog is called, otherwise the lateinit access
     * throws.
     */
    lateinit var activity: EmailTransactionActivity
    @JvmField var cachedActivity: EmailTransactionActivity? = null

    fun showPrimaryEmailDialog(orgEmail: String, orgEmailId: String, showResend: Boolean) {
        activity.run {
            val dialog = Dialog(this)
            val view = layoutInflater.inflate(R.layout.set_primary_email_alert, null, false)
            // A missing child view throws NullPointerException naming the resource. info_tv1 and
            // resend_invite_layout are only checked for presence and are not kept.
            val alertPrimaryEmailMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.alert_primary_email_message)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.alert_primary_email_message))
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.close_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close_button))
            ViewBindings.findChildViewById<TextView>(view, R.id.info_tv1)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_tv1))
            val markAsPrimaryButton = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.mark_as_primary_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mark_as_primary_button))
            val markPrimaryLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mark_primary_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mark_primary_layout))
            val resendInvite = ViewBindings.findChildViewById<TextView>(view, R.id.resend_invite)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.resend_invite))
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.resend_invite_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.resend_invite_layout))
            val rootLayout = view as LinearLayout
            val bindings = SetPrimaryEmailAlertBinding(rootLayout, alertPrimaryEmailMessage, closeButton, markAsPrimaryButton, markPrimaryLayout, resendInvite)
            dialog.setContentView(rootLayout)
            // Back presses and taps outside do not close the dialog.
            dialog.setCancelable(false)
            // A transparent window background lets only the layout's own drawing show, and the
            // window spans the full width while its height wraps the content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
            // The mark-primary layout, not the resend link, is what showResend toggles.
            if (showResend) {
                bindings.markPrimaryLayout.visibility = View.VISIBLE
            } else {
                bindings.markPrimaryLayout.visibility = View.GONE
            }
            val resendInviteString = getString(R.string.zohoinvoice_resend_verification_email)
            bindings.resendInvite.text = InvoiceUtil.underlineText(resendInviteString)
            // If the drawable cannot be loaded, the tint is skipped and the close button is given
            // a null image.
            val closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_zf_close)
            if (closeIcon != null) {
                closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.black_semi_transparent), PorterDuff.Mode.SRC_ATOP)
            }
            bindings.closeButton.setImageDrawable(closeIcon)
            val message = getString(R.string.zohoinvoice_android_mark_primary_message, orgEmail)
            val index = message.indexOf("\"", 0, false)
            val spannableString = SpannableString(message)
            val boldStyle: CharacterStyle = StyleSpan(Typeface.BOLD)
            val emailStyle: CharacterStyle = ForegroundColorSpan(Color.BLACK)
            spannableString.setSpan(boldStyle, index, index + 1 + orgEmail.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(emailStyle, index, index + 1 + orgEmail.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bindings.alertPrimaryEmailMessage.text = spannableString
            // The handler is bound to the calling thread's looper, so the runnable fires there
            // after 10000 ms, that is 10 seconds.
            val handler = Handler()
            val runnable = DismissAlertRunnable(bindings)
            handler.postDelayed(runnable, 10000)
            // The resend and mark-primary listeners get the org email id and address, while the
            // close listener gets neither. All three share the pending runnable and the dialog.
            bindings.resendInvite.setOnClickListener(DatePickerOrInviteClickListener(handler, runnable, dialog, this@PrimaryEmailDialog, orgEmailId, orgEmail))
            bindings.markAsPrimaryButton.setOnClickListener(SetPrimaryEmailClickListener(handler, runnable, dialog, this@PrimaryEmailDialog, orgEmailId, orgEmail))
            bindings.closeButton.setOnClickListener(UseCurrentEmailClickListener(handler, runnable, dialog, this@PrimaryEmailDialog))
        }
    }

    /**
     * The three email callbacks take the address and its org email id as a pair, the same pair
     * given to the resend and mark-primary listeners above.
     */
    interface PrimaryEmailActions {
        fun savePrimaryEmail(email: String, orgEmailId: String)
        fun setAsPrimaryEmail(email: String, orgEmailId: String)
        fun resendInvite(email: String, orgEmailId: String)
        fun addPrimaryEmailClick()
        fun useCurrentEmailClick()
        fun cancelClick()
    }
}
