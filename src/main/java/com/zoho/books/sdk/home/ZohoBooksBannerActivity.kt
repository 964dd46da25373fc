/*
 * Shows a bank-business banner screen that loads the user's organizations and settings through a
 * chain of API requests, then decides where to send the user. onCreate binds the layout and either
 * sends request 51 or, once PlanBannerState.isHandled is set, opens the dashboard directly. Each
 * success in notifySuccessResponse starts the next request (51, then 388, then 463), and the 463
 * handler chooses between the unverified-user dialog, the plan banner fragment, the privacy
 * dialog, a subscription-expired path or openDashboard. The progress bar is shown when request 51
 * starts and hidden by the 463 handler or by any error response.
 */
package com.zoho.books.sdk.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings

import app.databinding.ActivityBannerBinding
import app.databinding.FundTransferToolbarBinding
import app.databinding.ProgressBarBinding2

import com.zoho.apptics.appupdates.AppticsViewClickListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.ActionClickListener
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.sdk.model.EncryptionData
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.payment.details.PaymentActionClickListener
import com.zoho.invoice.modules.payment.details.PaymentDetailsResultCallback
import com.zoho.invoice.ui.ActivityResultListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.IntentHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.SubscriptionDialogs
import com.zoho.invoice.util.setLinkSpan

import dashboard.CloseDialogClickListener
import dashboard.PlanBannerFragment
import dashboard.PlanBannerState
import dashboard.ResendVerificationClickListener

import database.DatabaseAccessor

import modules.organization.ui.CreateOrgActivity

/**
 * Passes itself as the ApiResponseListener to its ZIApiController, so every request sent here
 * comes back through notifySuccessResponse or notifyErrorResponse, keyed by the request code.
 */
class ZohoBooksBannerActivity : BaseActivity(), ApiResponseListener {
    /**
     * Stays null until onCreate finds all required views, so the progress bar and toolbar are
     * reached only through null-safe calls.
     */
    var binding: ActivityBannerBinding? = null
    @JvmField var apiController : ZIApiController? = null
    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the result API requires; results go to PaymentDetailsResultCallback with this activity.
     */
    val orgPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentDetailsResultCallback(this, 1)::onActivityResult)

    /**
     * Calls finish after the default handling so the banner screen is also closed when the back
     * press did not already end it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The theme must be chosen before super.onCreate and before any view is inflated, or the views
     * would not pick it up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val pref = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val isZSMPackage = "com.zoho.erp.retail" == "com.zoho.zsm"
        val currentTheme = pref.getString("app_theme", "grey_theme")
        // Only "bankbiz_theme" selects the Bankbiz style; "grey_theme", a missing value and any
        // other stored value all fall back to the grey style.
        val appTheme = when {
            currentTheme.equals("bankbiz_theme") -> R.style.Bankbiz_Theme_Without_Action_Bar
            currentTheme.equals("grey_theme") ->  {
                R.style.Grey_Theme_Without_Action_Bar

            }
            else -> R.style.Grey_Theme_Without_Action_Bar
        }
        setTheme(appTheme)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.zohobooks_banner_activity, null, false)
        // Binds the layout by hand and reports the first required child view that is missing
        var missingViewId = R.id.container
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) != null) {
            missingViewId = R.id.progress_bar
            val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
            if (progressBarView != null) {
                val progressBarBinding = ProgressBarBinding2(progressBarView as ProgressBar)
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.zb_banner_toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = FundTransferToolbarBinding.bind(toolbarView)
                    // The layout root must be a LinearLayout; any other root type would fail this
                    // cast.
                    val layout = view as LinearLayout
                    binding = ActivityBannerBinding(layout, progressBarBinding, toolbarBinding)
                    setContentView(layout)
                    apiController = ZIApiController(applicationContext, this)
                    binding?.zbBannerToolbar?.title?.text = getString(R.string.bankbiz_name)
                    // The toolbar becomes the action bar with its built-in title hidden, so only
                    // the bankbiz_name text set on the bound title view is shown.
                    setSupportActionBar(findViewById<Toolbar>(R.id.zb_banner_toolbar))
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                    // A result posted under "zb_plan_banner" reaches ActivityResultListener only
                    // while this activity is at least started, because the activity is the
                    // lifecycle owner.
                    supportFragmentManager.setFragmentResultListener("zb_plan_banner", this, ActivityResultListener(1, this))
                    // PlanBannerState.isHandled becomes true in the request 463 handler, so a
                    // later launch of this screen skips the request chain and goes straight to the
                    // dashboard.
                    if (!PlanBannerState.isHandled) {
                        fetchOrganizations()
                    } else {
                        openDashboard()
                    }
                    return
                }
                missingViewId = R.id.zb_banner_toolbar
            }
        }
        // missingViewId names the first lookup that failed; for example, if the container and
        // progress bar are found but the toolbar is not, the message names zb_banner_toolbar.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows the progress bar before sending request 51; it stays visible until the 463 handler or
     * an error response hides it.
     */
    fun fetchOrganizations() {
        toggleProgressDialog(true)
        apiController?.let {
            ApiRequestHelper.sendRequest(it, 51, "", "&detailedlist=true&formatneeded=true")
        }
    }


    /**
     * Reads the activity's own intent before the local val below shadows it.
     */
    fun openDashboard() {
        val startTime = System.currentTimeMillis()

        val dest = intent.getStringExtra("destination")
        // The comparison ignores case; a missing extra or any other value opens
        // VendorFundTransferActivity.
        val intent = if (dest.equals("business_dashboard", true)) {
            Intent(this, MainNavigationActivity::class.java)
        } else {
            Intent(this, VendorFundTransferActivity::class.java)
        }

        // With CLEAR_TOP and NEW_TASK plus finish, this banner screen does not stay in the back
        // stack under the destination.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its two buttons, whose listeners
     * receive both the activity and the dialog.
     */
    fun showPrivacyDialog() {
        val customDialog = AlertDialog.Builder(this, R.style.custom_icici_dialog_style)
        val view = layoutInflater.inflate(R.layout.privacy_dialogscreen, null)
        customDialog.setView(view)
        val accessYourDataButton = view.findViewById<TextView>(R.id.access_your_data_btn)
        val maybeLaterButton = view.findViewById<TextView>(R.id.maybe_later_btn)
        val dialog = customDialog.create()
        dialog.setCancelable(false)
        accessYourDataButton.setOnClickListener(AppticsViewClickListener(4, this, dialog))
        maybeLaterButton.setOnClickListener(ActionClickListener(3, this, dialog))
        dialog.show()
    }

    fun showUnverifiedUserDialog(showVerifySteps: Boolean, isRestricted: Boolean) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.unverified_user_warning_dialog, null)
        val userName = dialogView.findViewById<TextView>(R.id.verify_account_msg)
        val resendVerificationButton = dialogView.findViewById<TextView>(R.id.resend_verification_email_button)
        val emailVerifiedButton : View = dialogView.findViewById(R.id.email_verified_button)
        val emailVerifiedButton2 : View = dialogView.findViewById(R.id.email_verified_button2)
        val contactSupport = dialogView.findViewById<TextView>(R.id.contact_support_msg)
        val noteMsg = dialogView.findViewById<View>(R.id.note)
        val close_button = dialogView.findViewById<ImageView>(R.id.close_button)
        val preferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // Falls back to "login_id" in ServicePrefs when no stored user id is found; the default ""
        // keeps the value non-null for the span below.
        var loginId: String? = InvoiceUtil.getStoredUserId(this)
        if (TextUtils.isEmpty(loginId)) {
            val currentUser = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
            loginId = currentUser.getString("login_id", "")
        }
        val resendVerificationEmailString = getString(R.string.zohoinvoice_verify_email_info)
        val mailIdString = getString(R.string.zohoinvoice_verify_email_info2)
        val s = SpannableString(resendVerificationEmailString + "\n" + loginId + " " + mailIdString)
        val fontBold = StyleSpan(Typeface.BOLD)
        // Bolds the newline and the login id; for example, with a 10-character first string and a
        // 5-character id, the span covers indexes 10 to 16, exclusive.
        s.setSpan(fontBold, resendVerificationEmailString.length, resendVerificationEmailString.length + loginId!!.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        userName.text = s
        var resendVerificationEmailInfo: String? = null
        // The steps variant shows the note and hides the separator and the no-email block; both
        // variants wrap their label in u tags, which Html.fromHtml turns into underlined text.
        if (showVerifySteps) {
            resendVerificationEmailInfo = "<u>" + getString(R.string.zohoinvoice_steps_to_verify) + "</u>"
            noteMsg.visibility=View.VISIBLE
            dialogView.findViewById<View>(R.id.separator_line).visibility=View.GONE
            dialogView.findViewById<View>(R.id.no_email_info_layout).visibility=View.GONE
        } else {
            resendVerificationEmailInfo = "<u>" + getString(R.string.zohoinvoice_resend_verification_email) + "</u>"
        }
        val userEmailId = loginId
        // The clickable span opens a feedback email whose subject holds the app version, the login
        // id and the SDK level; if the package lookup fails, the version stays "Version Name".
        contactSupport.text = setLinkSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
            override fun onClick(view: View) {
                val context: Context = this@ZohoBooksBannerActivity
                var appVersion: String? = "Version Name"
                try {
                    appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                IntentHelper.sendFeedbackEmail(
                    context,
                    context.getString(R.string.zohofinance_android_contact_subject, "Acme Business App", appVersion,
                        context.getString(R.string.zohofinance_android_contact_account_verification), userEmailId, Build.VERSION.SDK_INT.toString()),
                    context.getString(R.string.zohofinance_account_verification)
                )
            }
        }, R.string.zohoinvoice_banbiz_no_verification_email_steps, "contact_support")
        // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
        contactSupport.movementMethod = LinkMovementMethod.getInstance()
        // A restricted user sees exactly one of the two verified buttons, chosen by
        // showVerifySteps, and loses the close button so the dialog cannot be left that way.
        if (isRestricted) {
            if (showVerifySteps) {
                emailVerifiedButton2.visibility = View.VISIBLE
                emailVerifiedButton.visibility = View.GONE
            } else {
                emailVerifiedButton.visibility = View.VISIBLE
                emailVerifiedButton2.visibility = View.GONE
            }
            close_button.visibility = View.GONE
        }
        resendVerificationButton.text = Html.fromHtml(resendVerificationEmailInfo)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)
        // The dialog is cancellable only when neither flag is set.
        if (showVerifySteps || isRestricted) {
            dialogBuilder.setCancelable(false)
        }
        val dialog = dialogBuilder.create()
        // The dismissed flag is written only after show returns; if show throws, the flag stays
        // unset and the exception is swallowed.
        try {
            dialog.show()
            // The request 463 handler reads this flag, so from the second time an unverified user
            // reaches it, a toast is shown along with the dialog.
            preferences.edit().putBoolean("user_verification_dialog_dismissed", true).apply()
        } catch (e: Exception) {
        }
        // Listeners are attached after show, and each receives the flags or the dialog it needs to
        // act on this instance.
        dialogView.findViewById<View>(R.id.resend_verification_email_button).setOnClickListener(ResendVerificationClickListener(showVerifySteps, this))
        dialogView.findViewById<View>(R.id.email_verified_button).setOnClickListener(PaymentActionClickListener(3, dialog, this))
        dialogView.findViewById<View>(R.id.email_verified_button2).setOnClickListener(MultiActionClickListener(1, dialog, this))
        dialogView.findViewById<View>(R.id.close_button).setOnClickListener(CloseDialogClickListener(showVerifySteps, this, dialog))
    }

    /**
     * Request 388 is sent from two places, after request 51 and after request 432, and its success
     * always leads to request 463.
     */
    fun fetchUserPreferences() {
        apiController?.let {
            ApiRequestHelper.sendRequest(it, 388, "", "&formatneeded=true")
        }
    }

    /**
     * Any error response hides the progress bar; -5001 opens the restricted dialog with verify
     * steps, and every other code goes to handleNetworkError.
     */
    override fun notifyErrorResponse(requestMethod : Int?, errorResponse : Any?,requestTag :String) {
        val responseHolder = errorResponse as ResponseHolder
        toggleProgressDialog(false)
        val statusCode = responseHolder.errorCode
        when (statusCode) {
            -5001 -> {
                showUnverifiedUserDialog(showVerifySteps = true, isRestricted = true)
            }
            else -> handleNetworkError(responseHolder.errorCode, responseHolder.message)
        }
    }

    /**
     * Responses to requests 465 and 295 match no branch here, so only the 388 request sent from
     * the 51 branch continues the chain.
     */
    override fun notifySuccessResponse(requestMethod : Int?, successResponse : Any?) {
        val response = successResponse as ResponseHolder
        when (requestMethod) {
            51 -> {
                // Reads the organization list from the database under "org_list" rather than from
                // the response, then checks that it is not empty.
                val orgList = DatabaseAccessor(this).getObjectArrayFromDB("org_list") as ArrayList<OrgDetails>
                if (StringUtils.isNotEmpty(orgList)) {
                    val currentOrgID = ""
                    var selectedOrg: OrgDetails? = null
                    // Ends on the last organization when none matches
                    for (orgDetails in orgList) {
                        selectedOrg = orgDetails
                        // currentOrgID is empty, so only isDefaultOrg can end the loop; for
                        // example, [A, B default, C] selects B.
                        if (!TextUtils.isEmpty(currentOrgID) && orgDetails.companyID.equals(currentOrgID, true) || orgDetails.isDefaultOrg) {
                            break
                        }
                    }
                    if (selectedOrg != null) {
                        PreferenceUtil.saveOrgDetails(this, selectedOrg, false)
                    }
                    // Saves the selected organization before applying the locale and before
                    // sending the follow-up requests that use it.
                    InvoiceUtil.applyAppLocale(this)
                    fetchUserPreferences()
                    val headers = APIUtil.userAgent
                    val keys = APIUtil.getSettingsFieldList(AppUtils.getVersion(this))
                    // If encoding the keys fails, the error is recorded as a non-fatal when
                    // Apptics is enabled, and the raw "&keys=" string is sent instead.
                    val param = try {
                        DensityUtils.getEncodedParam("&keys=", keys)!!
                    } catch (e: Exception) {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                        "&keys=" + keys
                    }
                    apiController?.let {
                        ApiRequestHelper.sendRequest(it, 465, additionalParams = param)
                    }
                    apiController?.let {
                        ApiRequestHelper.sendRequest(it, 295)
                    }
                } else {
                    val newOrgIntent : Intent = if ("com.zoho.erp.retail" == "com.zoho.books") {
                                Intent(this, OtherAppOrganizationsActivity::class.java)
                            } else {
                                Intent(this, CreateOrgActivity::class.java).apply {
                                    putExtra("isFromSignup", true)
                                }
                            }
                    orgPickerLauncher.launch(newOrgIntent)
                    TrackingUtils.trackEvent("Empty_Organization", "Setup_Error")
                }

            }
            432 -> {
                showAndCloseProgressDialogBox(false)
                fetchUserPreferences()
            }
            388 -> {
                apiController?.let {
                    ApiRequestHelper.sendRequest(it, 463)
                }
            }
            // Request 463 ends the chain, so the progress bar is hidden and
            // PlanBannerState.isHandled is set before any branch is chosen.
            463 -> {
                toggleProgressDialog(false)
                apiController!!.getResultObjfromJson(response.jsonString, EncryptionData::class.java).data
                PlanBannerState.isHandled = true

                val pref = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                // A missing "is_verified_user" value counts as verified.
                val isVerifiedUser = pref.getBoolean("is_verified_user", true)
                if (!isVerifiedUser) {
                    val isRestricted = pref.getBoolean("bankbiz_unverified_user_restrict", false)
                    val isDialogDismissed = pref.getBoolean("user_verification_dialog_dismissed", false)
                    if (isDialogDismissed) {
                        Toast.makeText(this, getString(R.string.bankbiz_account_not_verified_info), Toast.LENGTH_SHORT).show()
                    }
                    showUnverifiedUserDialog(showVerifySteps = false, isRestricted = isRestricted)
                } else {
                    // The checks run in a fixed order: the plan banner (only when the new flow is
                    // off), then the privacy dialog, then the expired-subscription case. Each of
                    // these returns before openDashboard.
                    val isNewFlow = pref.getBoolean("is_bankbiz_new_flow_for_org", false)

                    if (!isNewFlow) {
                        val shouldShowBanner = pref.getBoolean("can_show_bankbiz_plan_migration_banner", false)

                        if (shouldShowBanner) {
                            val fragment = PlanBannerFragment()
                            // The banner fragment fills the container and the activity stays open;
                            // the fragment result listener registered in onCreate handles what
                            // comes next.
                            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
                            return
                        }
                    }

                    if (AppUtils.shouldShowPrivacyDialog(this)) {
                        showPrivacyDialog()
                        return
                    }

                    // Only an incomplete setup together with an expired subscription stops the
                    // user here; a complete setup goes to the dashboard even with an expired
                    // subscription.
                    if (!AppUtils.isOrgSetupComplete(this)) {
                        if (AppUtils.isSubscriptionExpired(this)) {
                            intent.getStringExtra("business_dashboard")
                            SubscriptionDialogs.trackSubscriptionExpired(10, this)
                            return
                        }
                    }
                    openDashboard()
                }
            }
        }
    }
    /**
     * Toggles the visibility of the bound progress bar root; before the binding exists, nothing
     * happens.
     */
    override fun toggleProgressDialog(show : Boolean) {
        if (show) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
        }
    }
}
