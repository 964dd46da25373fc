/*
 * Base for the app's activities: it holds a shared progress dialog, overloads that pass network
 * errors to ApiErrorHandler, keyboard helpers, exit and logout confirmations, and navigation to
 * settings and transaction forms. onCreate builds the progress dialog and reads the tablet flag,
 * so the helpers that use them depend on it having run. Results from a DetachableResultReceiver
 * arrive in onReceiveResult, which closes the progress dialog and, on one code, passes the
 * bundle's error to handleNetworkError. Demo mode is read once from preferences into DemoModeState
 * and then decides both logout and checkForDemoOrgAndProceed.
 */
package com.zoho.invoice.base

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.ui.preferences.InvoicePreferencesActivity
import analytics.ModuleNavigator
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.util.LogoutDialogHelper
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoModeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import demo.DemoSignupBottomSheet

abstract class BaseActivity : BaseInsetDispatchActivity(), DetachableResultReceiver.ResultListener {

    /**
     * Built in onCreate by initProgressDialog and null before that; the show and close helpers use
     * safe calls, so an early call does nothing.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Read from the isTablet boolean resource in onCreate and again on every configuration change,
     * so it follows resource qualifiers after a rotation or resize.
     */
    var isTablet = false

    /** Set by a screen whose back press should leave it rather than be handled by the home tabs. */
    var isBackPressed = false

    /**
     * additionalInfoMessage is resolved with getString before it is passed on, so it must be a
     * valid string resource id; showContactSupport decides whether the dialog offers contacting
     * support.
     */
    open fun handleNetworkError(errorCode: Int, error: String?, showContactSupport: Boolean, @StringRes additionalInfoMessage: Int) {
        ApiErrorHandler.showErrorMessage(this, errorCode, additionalInfoMessage = getString(additionalInfoMessage), errorResponse = error, showContactSupport = showContactSupport)
    }

    /**
     * onReceiveResult calls this overload, because Kotlin prefers the candidate that needs no
     * default arguments; overriding it changes how receiver errors are shown.
     */
    open fun handleNetworkError(errorCode: Int, error: String?) {
        ApiErrorHandler.showErrorMessage(this, errorCode, errorResponse = error)
    }

    /**
     * A call with only a code and an error resolves to the two-parameter overload above, not this
     * one, so errorInfoArray must be passed explicitly to reach here.
     */
    open fun handleNetworkError(errorCode: Int, error: String?, errorInfoArray: Array<String>? = null) {
        ApiErrorHandler.showErrorMessage(this, errorCode, errorInfoArray = errorInfoArray, errorResponse = error)
    }

    /**
     * Lets a caller relabel the confirming button and react to its click or to the dialog closing;
     * the label defaults to the common OK string.
     */
    open fun handleNetworkError(errorCode: Int, error: String?, positiveButtonLabel: Int = R.string.zohoinvoice_android_common_ok, positiveButtonClickListener: DialogInterface.OnClickListener? = null, dismissListener: DialogInterface.OnDismissListener? = null) {
        ApiErrorHandler.showErrorMessage(this, errorCode, errorResponse = error, positiveButtonLabel = positiveButtonLabel, positiveButtonClickListener = positiveButtonClickListener, dismissListener = dismissListener)
    }

    /**
     * The dialog shows the shared loading message, and a touch outside it does not close it.
     */
    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Opts every subclass into the parent's bottom content inset, which matters because onCreate
     * turns on edge-to-edge drawing.
     */
    override fun shouldApplyContentBottomInset(): Boolean = true

    /**
     * The callback is bound to this activity's lifecycle: it is active only while the activity is
     * at least started and is removed when the activity is destroyed.
     */
    fun registerBackPressCallback(onBackPressed: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        onBackPressedDispatcher.addCallback(this, onBackPressed = i1_2(onBackPressed, 1) as OnBackPressedCallback.() -> Unit)
    }

    @Deprecated("")
    /**
     * Asks for an app rating when the user's usage score and the intervals since the last ask allow
     * it (the rating screen, or the store review once "don't show again" was chosen).
     */
    fun showRatingAppDialogOnce() {
        androidx.camera.core.processing.l(this, 4).run()
    }

    /**
     * Exceptions from show or dismiss are caught and dropped, so a caller never sees the failure.
     */
    fun showAndCloseProgressDialogBox(show: Boolean) {
        try {
            if (show) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Open hook for subclasses that show their own loading state; by default it uses the shared
     * dialog.
     */
    open fun toggleProgressDialog(show: Boolean) {
        showAndCloseProgressDialogBox(show)
    }

    /**
     * The given listener is wired to the leave button; the stay button gets null as its listener.
     */
    fun showExitConfirmationDialog(exitConfirmationListener: DialogInterface.OnClickListener) {
        DialogUtils.showAlertDialogWithResIds(this, "", getString(R.string.zb_exit_confirmation_message), R.string.zb_leave, R.string.zb_stay, exitConfirmationListener, null)
    }

    /** Opens this app's page in the store, from the version check's update prompt. */
    fun openPlayStore() {
        InvoiceUtil.sendToMarketPlace(this)
    }

    /** The invoice preferences, where the UPI QR code of invoices is set up. */
    fun navigateToUPISetting() {
        startActivity(Intent(this, InvoicePreferencesActivity::class.java))
    }

    /** The list of online payment gateways the organisation can connect. */
    fun navigateToPaymentGatewaySetting() {
        ModuleNavigator.launchModuleActivity(this, "online_payment_gateway_list")
    }

    /**
     * Opens the create form of [entity]: the selected action group and associated record travel as
     * extras, and a quick create opens the short form.
     */
    fun redirectToTransactionForm(entity: String, actionGroupSelected: String, associateSelected: String, isQuickCreate: Boolean) {
        // The target reads these extras by key, so the key strings must match the ones
        // CreateTransactionActivity reads.
        val intent = Intent(this, CreateTransactionActivity::class.java).apply {
            putExtra("entity", entity)
            putExtra("action_group_selected", actionGroupSelected)
            putExtra("associate_selected", associateSelected)
            putExtra("is_quick_create", isQuickCreate)
        }
        startActivity(intent)
    }

    /** Back press on a screen with nowhere to go back to: asks before closing the app. */
    fun finishAppWithAlertDialog() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so the whole stack goes, not just this screen.
        showExitConfirmationDialog { _, _ -> finishAffinity() }
    }

    /**
     * Demo mode leaves the demo organisation. Otherwise the logout prompt is picked by the app lock
     * (PASSCODE_STATUS 1): without the lock the prompt also offers setting up a PIN.
     */
    fun doLogoutWithConfirmation() {
        // DemoModeState.isDemoMode is a process-wide cache filled from DemoPrefs only while it is
        // null; a missing key counts as not demo.
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = getSharedPreferences("DemoPrefs", MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        // Non-null here, because the check above filled it in.
        if (DemoModeState.isDemoMode!!) {
            InvoiceUtil.exitDemoMode(this, true)
        } else if (BaseAppDelegate.instance?.getAppPreferences()?.getInt("PASSCODE_STATUS", -1) == 1) {
            LogoutDialogHelper.showLogoutDialog(this, getString(R.string.zohoinvoice_android_logout_desc), false)
        } else {
            LogoutDialogHelper.showLogoutDialog(this, getString(R.string.zohoinvoice_android_logout_without_applock_prompt), true)
        }
    }

    /**
     * This goes through DialogUtils with a message resource and a cancel flag; it is separate from
     * the progressDialog field, so closing one does not close the other.
     */
    fun showOrHideProgressDialog(show: Boolean, message: Int = R.string.zohoinvoice_android_common_loding_message, isCancellable: Boolean = false) {
        DialogUtils.showProgressDialog(this, show, message, isCancellable)
    }

    /**
     * With no view, the focused view's window token is used, and nothing happens when no view has
     * focus; both branches also set the window's soft input state to hidden.
     */
    fun hideKeyboard(view: View? = null) {
        if (view == null) {
            this.currentFocus?.let {
                val inputMethodManager = getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        }else {
            val inputMethodManager = getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    /**
     * SHOW_IMPLICIT is only a request; with a view given, the keyboard is asked for only if the
     * view accepted focus.
     */
    fun showKeyboard(view: View? = null) {
        if (view == null) {
            currentFocus?.let {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        }else {
            if (view.requestFocus()) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After a crash in demo mode, go back to the launcher
        val sharedPref = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        // The flag is checked before super.onCreate; when it is set, the launcher is started and
        // finish is called, but the rest of onCreate still runs.
        if(sharedPref.getBoolean("is_demo_crashed",false)){
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        isTablet = resources.getBoolean(R.bool.isTablet)
        // Allows compat widgets to load vector drawables from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The saved app locale is applied here and again shortly after each resume.
        InvoiceUtil.applyAppLocale(this)
        initProgressDialog()
    }

    /**
     * Only codes 2 and 3 are handled, and both close the progress dialog; any other code is
     * ignored. For code 2, a null bundle gives handleNetworkError(-1, null), while a bundle
     * without the key yields 0 from getInt.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            2 -> {
                showAndCloseProgressDialogBox(false)
                val errorCode = resultData?.getInt("errorCode") ?: -1
                val errorMessage = resultData?.getString("errormessage")
                handleNetworkError(errorCode, errorMessage)
            }
            3 -> showAndCloseProgressDialogBox(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The 500 ms wait runs on the IO dispatcher before the work returns to the main thread;
        // lifecycleScope cancels the coroutine if the activity is destroyed during the wait.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)  // Adding 500 milliseconds delay
            withContext(Dispatchers.Main) {
                try {
                    BaseAppDelegate.isDebugBuild()
                    InvoiceUtil.applyAppLocale(this@BaseActivity)
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }

    /**
     * Leave maps to positiveListener and stay to negativeListener; dismissListener goes to
     * DialogUtils as the negative icon action. Both of the optional listeners default to doing
     * nothing.
     */
    fun showNewExitConfirmationDialog(
        positiveListener: () -> Unit,
        negativeListener: () -> Unit = {},
        dismissListener: () -> Unit = {}
    ) {
        val message = getString(R.string.zb_leave_this_page_desc)
        val title = getString(R.string.zb_leave_this_page)
        val positiveButtonName = getString(R.string.zb_leave)
        val negativeButtonName = getString(R.string.zb_stay)
        DialogUtils.showTwoButtonWarningDialog(
            this,
            message,
            title,
            positiveButton = positiveButtonName,
            negativeButton = negativeButtonName,
            positiveButtonClickListener = positiveListener,
            negativeButtonClickListener = negativeListener,
            negativeIconActionListener = dismissListener
        )
    }

    /** Opens [intent] from [context] (this activity when none), closing this one after when [finishCurrent]. */
    fun startIntentActivity(context: Context?, intent: Intent, finishCurrent: Boolean) {
        (context ?: this).startActivity(intent)
        if (finishCurrent) finish()
    }

    /**
     * The demo flag is cached lazily, as in doLogoutWithConfirmation. In demo mode proceed is
     * never run; the sign-up bottom sheet opens instead, and isFromUserAction tells it whether a
     * user action triggered it.
     */
    fun checkForDemoOrgAndProceed(isFromUserInteraction: Boolean = false,proceed: () -> Unit) {
        if(DemoModeState.isDemoMode==null){
            val sharedPreferences = getSharedPreferences("DemoPrefs", MODE_PRIVATE)
            DemoModeState.isDemoMode = sharedPreferences.getBoolean("is_demo_mode", false)
        }
        val isDemo = DemoModeState.isDemoMode!!
        if (isDemo) {
            val args = Bundle().apply {
                putBoolean("isFromUserAction",isFromUserInteraction)
            }
            val bottomSheet = DemoSignupBottomSheet().apply {
                arguments=args
            }
            bottomSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
        } else {
            proceed()
        }
    }


    companion object {
        /**
         * The back-press callback's body (registerBackPressCallback's, through i1_2): runs
         * [onBackPressed] for the press [callback] took; Unit comes back as the callback's result.
         */
        @JvmStatic
        fun invokeBackPressAction(onBackPressed: () -> Unit, callback: OnBackPressedCallback): Any {
            onBackPressed()
            return Unit
        }

        /** A remembered flag's initial value (`b0`'s kind 6, an initializer as its other kinds are): unset. */
        @JvmStatic
        fun initialValue(): MutableState<Boolean> = mutableStateOf(false)
    }
}
