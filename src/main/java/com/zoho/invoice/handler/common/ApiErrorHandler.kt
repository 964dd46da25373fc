/*
 * Turns an API error code and its message into a reaction the user sees, such as a dialog, a
 * logout, a new activity or a bottom sheet, often after logging a tracking event first. Control
 * enters through showErrorMessage, which switches on the code and hands some codes to
 * showUpgradeDialog, showOrganizationError or showAccountVerificationDialog; the last of these can
 * also be called directly. Dialogs are built either through DialogUtils or straight from
 * AlertDialog, and the direct ones swallow a BadTokenException thrown when the window is gone. The
 * only shared flag written is FeatureFlags.autoSyncEnabled, which showOrganizationError sets so
 * that later calls skip its screen launch while the flag stays true.
 */
package com.zoho.invoice.handler.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.constants.FeatureFlags
import app.dialog.ButtonClickListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.CloseDialogListener
import app.ui.listeners.RetryClickListener
import cart.ui.AppUpdateDialogClickListener
import cart.ui.DialogClickHandler
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.apptics.appupdates.AppticsDialogClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.SpoofActionListener
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.launcher.OrganizationErrorMessageActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.SubscriptionDialogs
import demo.DemoSignupBottomSheet

/**
 * Stateless singleton: every call works only from its arguments, shared preferences, the auth SDK
 * and FeatureFlags, so it can be called from any screen that has a Context able to host a dialog.
 */
object ApiErrorHandler {

    /**
     * The Context must be able to show windows, and for -10380 it must be an AppCompatActivity, or
     * the cast there throws. Codes not matched below fall to the else branch, which is the only
     * one that reads errorInfoArray, showContactSupport and additionalInfoMessage.
     */
    fun showErrorMessage(
        context: Context,
        errorCode: Int,
        errorResponse: String?,
        errorInfoArray: Array<String>? = null,
        showContactSupport: Boolean = false,
        additionalInfoMessage: String = "",
        positiveButtonLabel: Int = R.string.zohoinvoice_android_common_ok,
        positiveButtonClickListener: DialogInterface.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // Each code appears in exactly one branch, so the order of branches does not change which
        // one runs.
        when (errorCode) {
            -4 -> {
                // Any exception from building or showing this dialog is swallowed, so on failure
                // the user sees nothing and the caller is not told.
                try {
                    DialogUtils.showMessageDialog(
                        context,
                        "",
                        errorResponse ?: "",
                        R.string.zb_contact_support,
                        DialogActionListener(context, errorCode, errorResponse)
                    )
                } catch (_: Exception) {
                }
            }
            -3 -> {
                // This branch compares the message text with the auth SDK's error descriptions
                // rather than using a numeric code, so the caller has to pass the SDK's
                // description unchanged for these cases to match.
                when (errorResponse) {
                    IAMErrorCodes.no_user.getDescription(),
                    IAMErrorCodes.invalid_mobile_code.getDescription(),
                    IAMErrorCodes.inactive_refreshtoken.getDescription() ->
                        InvoiceUtil.checkAndLogoutUser(context)
                    // A network failure shows a fixed network-problem message instead of the
                    // response text.
                    IAMErrorCodes.NETWORK_ERROR.getDescription() -> {
                        val alert = AlertDialog.Builder(context).setMessage(context.getString(R.string.zohoinvoice_android_common_networkProblem) ?: "").create()
                        alert.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            alert.show()
                        } catch (_: WindowManager.BadTokenException) {
                        }
                    }
                    IAMErrorCodes.unconfirmed_user.getDescription() ->
                        showAccountVerificationDialog(context, errorResponse, errorCode, true)
                    else -> {
                        val alert = AlertDialog.Builder(context).setMessage(errorResponse ?: "").create()
                        alert.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            alert.show()
                        } catch (_: WindowManager.BadTokenException) {
                        }
                    }
                }
                // Runs after whichever -3 reaction above, including the logout, so every -3 error
                // is logged as a token fetch failure.
                val properties = HashMap<String, String>()
                // Kotlin's toString on a null String? yields the text "null", so a null
                // errorResponse is logged as "null" rather than as an empty value.
                properties["error"] = errorResponse.toString()
                var isOneauthUser = false
                // The SDK lookup is guarded so that any failure just leaves isOneauthUser false
                // and the event is still sent.
                try {
                    val userData = IAMOAuth2SDK.getInstance(context).currentUser
                    if (userData != null) {
                        isOneauthUser = userData.isSsoAccount
                    }
                } catch (_: Exception) {
                }
                // The property is only added when true; for other users the key is absent rather
                // than "false".
                if (isOneauthUser) {
                    properties["is_one_auth_user"] = "true"
                }
                TrackingUtils.trackEventWithProperties("failure", "iam_token_fetch", properties)
            }
            // Tracking comes before the logout so the event is recorded with the failure text
            // (empty when null) before the session is cleared.
            14, 57 -> {
                val properties = HashMap<String, String>(1)
                properties["failure"] = errorResponse ?: ""
                TrackingUtils.trackEventWithProperties("logout", "invalid_token", properties)
                InvoiceUtil.checkAndLogoutUser(context)
            }
            // Passing true makes the dialog show the fixed verification message and ignore
            // errorResponse; 6042 below passes false so the server text is shown instead.
            41 -> showAccountVerificationDialog(context, errorResponse, errorCode, true)
            6041 -> showOrganizationError(context, errorResponse)
            6042 -> showAccountVerificationDialog(context, errorResponse, errorCode, false)
            // These codes share the upgrade flow with 103001 and 103002 further down; inside
            // showUpgradeDialog only 103001 and 103002 get extra handling.
            4000, 9206, 6000, 36414, 4307 ->
                showUpgradeDialog(context, errorCode, errorResponse)
            6018, 9017 -> showOrganizationError(context, errorResponse)
            // No dialog here: the event is tracked with source "subscription_disabled" and the
            // info screen opens with the upgrade FAQ extra set.
            9136 -> {
                val failure = HashMap<String, String>()
                failure["source"] = "subscription_disabled"
                TrackingUtils.trackEventWithProperties("upgrade_info", "settings", failure)
                context.apply {
                    val infoIntent = Intent(this, InfoActivity::class.java)
                    infoIntent.putExtra("is_upgrade_faq", true)
                    startActivity(infoIntent)
                }
            }
            9142 -> {
                // This DialogClickHandler is the fully qualified one from the address fragment
                // package, not the imported cart.ui class used for -5003.
                DialogUtils.showAlertDialogWithResIds(
                    context, "", errorResponse ?: "",
                    R.string.zohoinvoice_android_upgrade,
                    R.string.zohoinvoice_android_common_cancel,
                    com.zoho.invoice.address.fragment.DialogClickHandler(context, 1),
                    null
                )
            }
            // Ignores errorResponse and shows a fixed add-user message with a re-login button.
            41111 -> {
                DialogUtils.showAlertDialogWithResIds(
                    context, "", context.getString(R.string.finance_plus_add_user),
                    R.string.reLogin, R.string.zohoinvoice_android_common_cancel,
                    ErrorRetryListener(context, 0), null
                )
            }
            -5003 -> {
                // -5003 and -5004 share a title but differ in actions: here the positive button is
                // contact support with Cancel, while -5004 offers reset integration with contact
                // support as the negative button.
                DialogUtils.showAlertDialogWithResIds(
                    context,
                    context.getString(R.string.zohoinvoice_sdk_invalid_code_title),
                    context.getString(R.string.zohoinvoice_sdk_invalid_client_support),
                    R.string.zb_contact_support,
                    R.string.zohoinvoice_android_common_cancel,
                    DialogClickHandler(context, 3),
                    CancelClickListener()
                )
            }
            -5004 -> {
                DialogUtils.showAlertDialogWithResIds(
                    context,
                    context.getString(R.string.zohoinvoice_sdk_invalid_code_title),
                    context.getString(R.string.zohoinvoice_sdk_invalid_code_support),
                    R.string.zohoinvoice_sdk_reset_integration,
                    R.string.zb_contact_support,
                    RevokeTokenClickListener(),
                    InvalidClientDialogListener(context, 0)
                )
            }
            -5005 -> {
                // This is the only branch that uses the caller's positiveButtonLabel. The others use a fixed
                // OK label.
                DialogUtils.showMessageDialog(
                    context,
                    "",
                    context.getString(R.string.zohoinvoice_android_common_networkProblem),
                    positiveButtonLabel,
                    positiveButtonClickListener,
                    false,
                    null,
                    dismissListener
                )
            }
            -5006 -> {
                // The fixed OK label is used even if the caller passed another
                // positiveButtonLabel; only the listeners are passed on.
                DialogUtils.showMessageDialog(
                    context,
                    "",
                    context.getString(R.string.zf_common_error_try_again_message),
                    R.string.zohoinvoice_android_common_ok,
                    positiveButtonClickListener,
                    false,
                    null,
                    dismissListener
                )
            }
            -5007, -5008 -> {
                // Both codes show the same server-connect message.
                DialogUtils.showMessageDialog(
                    context,
                    "",
                    context.getString(R.string.zohoinvoice_android_common_networkError_serverconnect),
                    R.string.zohoinvoice_android_common_ok,
                    positiveButtonClickListener,
                    false,
                    null,
                    dismissListener
                )
            }
            // The server message is replaced by the verification prompt only when the banner
            // preference is set.
            1025 -> {
                // Mode 0 is Context.MODE_PRIVATE. A missing key reads as false, so on a fresh
                // install a 1025 error shows the plain alert with errorResponse.
                val servicePrefs = context.getSharedPreferences("ServicePrefs", 0)
                val canShow = servicePrefs.getBoolean("can_show_mobile_verification_banner", false)
                if (canShow) {
                    val properties = HashMap<String, String>()
                    properties["error"] = errorResponse.toString()
                    TrackingUtils.trackEventWithProperties(
                        "mobile_number_verification_info", "settings", properties
                    )
                    val infoMsg = context.getString(R.string.zohoinvoice_mobile_number_verification_dialog_msg)
                    DialogUtils.showAlertDialogWithResIds(
                        context,
                        context.getString(R.string.zohoinvoice_mobile_number_verification_title),
                        infoMsg,
                        R.string.zohoinvoice_android_account_verification_button,
                        R.string.zohoinvoice_android_common_ok,
                        SpoofActionListener(context, 1),
                        null
                    )
                } else {
                    val alert = AlertDialog.Builder(context).setMessage(errorResponse ?: "").create()
                    alert.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        alert.show()
                    } catch (_: WindowManager.BadTokenException) {
                    }
                }
            }
            -10380 -> {
                // The hard cast throws ClassCastException when called from a non-AppCompatActivity
                // Context such as an application context.
                val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                val bundle = Bundle()
                val demoSignupBottomSheet = DemoSignupBottomSheet()
                // The sheet gets an empty Bundle, so it receives no arguments from this error.
                demoSignupBottomSheet.arguments = bundle
                demoSignupBottomSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
            }
            // Same handling as the earlier upgrade group, but these two codes are the ones
            // showUpgradeDialog treats specially.
            103001, 103002 -> showUpgradeDialog(context, errorCode, errorResponse)
            else -> {
                // A non-empty errorInfoArray takes precedence over showContactSupport. additionalInfoMessage is
                // only passed on in the showContactSupport branch.
                if (!errorInfoArray.isNullOrEmpty()) {
                    val sb = StringBuilder()
                    // Pre-incremented before use, so the list is numbered from 1.
                    var gstrErrorCount = 0
                    // Builds a numbered list under the message. For example, errorResponse "Failed"
                    // with ["a", "b"] gives "Failed \n1. a\n2. b\n".
                    sb.append("$errorResponse \n")
                    errorInfoArray.forEach { errorStatement ->
                        sb.append("${++gstrErrorCount}. ${errorStatement}")
                        sb.append("\n")
                    }
                    // 110843 only reaches this point with a non-empty errorInfoArray. Without one it
                    // gets the plain alert.
                    if (errorCode == 110843) {
                        // Only the title differs from the generic numbered dialog below.
                        DialogUtils.showMessageDialog(
                            context,
                            context.getString(R.string.zb_avalara_sync_failed),
                            sb.toString(), R.string.zohoinvoice_android_common_ok, positiveButtonClickListener, false,
                            null,
                            dismissListener
                        )
                    } else {
                        DialogUtils.showMessageDialog(
                            context,
                            "",
                            sb.toString(), R.string.zohoinvoice_android_common_ok, positiveButtonClickListener, false,
                            null,
                            dismissListener
                        )
                    }
                } else if (showContactSupport) {
                    // The listener is given both additionalInfoMessage and the response text for
                    // the contact-support action.
                    DialogUtils.showAlertDialogWithResIds(
                        context,
                        "",
                        errorResponse ?: "",
                        R.string.zb_contact_support,
                        R.string.zohoinvoice_android_common_cancel,
                        GstinErrorDialogListener(context, additionalInfoMessage, errorResponse),
                        null
                    )
                } else {
                    val alert = AlertDialog.Builder(context).setMessage(errorResponse ?: "").create()
                    // Only this fallback alert and the DialogUtils message dialogs pass on
                    // positiveButtonClickListener and dismissListener. The other branches ignore them.
                    alert.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), positiveButtonClickListener)
                    alert.setOnDismissListener(dismissListener)
                    try {
                        alert.show()
                    } catch (_: WindowManager.BadTokenException) {
                    }
                }
            }
        }
    }


    /**
     * Picks the upgrade button label once, then goes through three gates in order: subscription
     * dialogs disallowed shows a contact-admin alert and returns; otherwise a reached plan limit
     * shows contact support; otherwise an upgrade prompt is shown. btnText depends only on whether
     * in-app subscription can be shown.
     */
    private fun showUpgradeDialog(context: Context, errorCode: Int, errorMsg: String?) {
        val btnText = when {
            InvoiceUtil.canShowInAppSubscription() -> R.string.zohoinvoice_android_upgrade_title
            else -> R.string.zohoinvoice_android_upgrade
        }
        if (!PreferenceUtil.isSubscriptionDialogAllowed(context)) {
            // The contact-admin text is appended with no separator; with a null errorMsg only the
            // contact-admin text is shown.
            val alert = AlertDialog.Builder(context).setMessage((errorMsg ?: "") + context.getString(R.string.zohoinvoice_android_contact_admin)).create()
            alert.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
            try {
                alert.show()
            } catch (_: WindowManager.BadTokenException) {
            }
            // Returning here means no upgrade or plan-limit dialog can appear while subscription
            // dialogs are disallowed.
            return
        }
        if (errorCode == 103001 && "com.zoho.erp.retail" == "com.zoho.books") {
            if (PreferenceUtil.isDialogPrefEnabled(context)) {
                val trialExtensionListener = CloseDialogListener(context, 1)
                val moveToFreePlanListener = ActionClickListener(context, 3)
                val appticsUpgradeListener = AppticsDialogClickListener(context, 1)
                val alertDialog = AlertDialog.Builder(context)
                    .setTitle("")
                    .setMessage(errorMsg ?: "")
                    .create()
                alertDialog.setCancelable(true)
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(btnText), appticsUpgradeListener)
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.trial_extperiod), trialExtensionListener)
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.move_to_free_plan), moveToFreePlanListener)
                try {
                    alertDialog.show()
                } catch (_: Exception) {
                }
            } else {
                DialogUtils.showAlertDialogWithResIds(
                    context,
                    "",
                    errorMsg ?: "",
                    btnText,
                    R.string.trial_extperiod,
                    RetryClickListener(context, 1),
                    OrgDialogClickListener(context, 0)
                )
            }
        } else {
            // A reached plan limit takes precedence over the code-specific upgrade prompt, and the
            // listener is given the error code.
            if (PreferenceUtil.isPlanLimitReached(context)) {
                DialogUtils.showAlertDialogWithResIds(
                    context,
                    "",
                    errorMsg ?: "",
                    R.string.zb_contact_support,
                    R.string.zohoinvoice_android_common_cancel,
                    PlanLimitDialogListener(context, errorCode),
                    null
                )
            } else if (errorCode == 103002 && "com.zoho.erp.retail" == "com.zoho.books") {
                SubscriptionDialogs.trackSubscriptionExpired(4, context)
                return
            } else {
                DialogUtils.showAlertDialogWithResIds(
                    context,
                    if (errorCode == 103001) "" else context.getString(R.string.zohoinvoice_android_upgrade_title),
                    errorMsg ?: "",
                    btnText,
                    R.string.zohoinvoice_android_common_cancel,
                    DialogClickListener(context, 0),
                    null
                )
            }
        }
    }

    /**
     * Runs only while FeatureFlags.autoSyncEnabled is false; after the first launch the flag is
     * set true, so repeated organization errors (6041, 6018, 9017) do nothing until something
     * resets it.
     */
    private fun showOrganizationError(context: Context, errorMsg: String?) {
        if (!FeatureFlags.autoSyncEnabled) {
            context.apply {
                val intent = Intent(this, OrganizationErrorMessageActivity::class.java)
                intent.putExtra("errormessage", errorMsg)
                // NEW_TASK lets the launch work from a non-Activity Context too.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The flag is set only after startActivity returns, so if the launch throws, the
                // flag stays false and a later call tries again.
                startActivity(intent)
                FeatureFlags.autoSyncEnabled = true
                (this as? Activity)?.finishAffinity()
            }
        }
    }

    /**
     * Always tracks the event before showing the dialog, and the dialog's positive action goes to
     * AppUpdateDialogClickListener with action 2.
     */
    fun showAccountVerificationDialog(
        context: Context,
        error: String?,
        errorCode: Int?,
        canTakeDefError: Boolean
    ) {
        val properties = HashMap<String, String>()
        // Both values are stringified, so a null error or a null errorCode is logged as the text
        // "null".
        properties["error"] = error.toString()
        properties["error_code"] = errorCode.toString()
        TrackingUtils.trackEventWithProperties("account_verification_info", "settings", properties)
        // When canTakeDefError is true the fixed verification text replaces error; otherwise a
        // null error shows an empty message.
        val errorDesc = if (canTakeDefError) { context.getString(R.string.zohoinvoice_android_account_verification_message) } else error ?: ""
        DialogUtils.showAlertDialogWithResIds(
            context,
            context.getString(R.string.zohoinvoice_android_account_verification_title),
            errorDesc,
            R.string.zohoinvoice_android_account_verification_button,
            R.string.zohoinvoice_android_common_ok,
            AppUpdateDialogClickListener(context, 2),
            null
        )
    }
}
