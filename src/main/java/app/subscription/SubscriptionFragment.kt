/*
 * Runs the subscription screen. It asks for the license when the view is created, switches between
 * a spinner and the plan layout, and hands plan display to InAppPurchasePlans once the presenter
 * calls hideProgress. PlansPresenter holds the API controller, preferences, launch arguments and
 * the last Purchase, and this fragment is its SubscriptionView, answering license, price, message,
 * status and error callbacks. A store purchase is sent by sendPurchaseReceipt as request 199. If
 * the presenter still holds it when the fragment is destroyed and in-app purchase is enabled, a
 * SubscribeWorker job is queued to validate it.
 */
package app.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.databinding.SubscriptionLayoutBinding
import com.android.billingclient.api.Purchase
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.ui.WebViewActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PlanUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.workmanager.SubscribeWorker
import model.PlanDetails
import org.json.JSONObject
import util.InAppPurchasePlans

class SubscriptionFragment : BaseFragment(), SubscriptionView {

    /**
     * Assigned only in onViewCreated. refreshPlans, hideProgress, onDestroy and the other methods
     * that read it throw UninitializedPropertyAccessException if they run before then.
     */
    lateinit var presenter: PlansPresenter
    /**
     * Stays null until hideProgress builds it, so the menu actions and the billing client shutdown
     * in onDestroy do nothing before the plans have loaded.
     */
    private var billingHelper: InAppPurchasePlans? = null
    private var binding: SubscriptionLayoutBinding? = null
    /**
     * The lazy delegate keeps whatever it gets on its first read, so that read must come after
     * onCreateView has set binding, or it keeps null for the fragment's life.
     */
    val currentPlanBinding by lazy { binding?.currentPlanLayout }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubscriptionLayoutBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiRequestControllerImpl = ZIApiController(mActivity)
        val zSharedPreference = PreferenceUtil.getUserPreferences(mActivity)
        val bundle: Bundle? = arguments
        // The presenter is also set as the controller's network callback, so responses reach it
        // first and it then calls back into this view.
        presenter = PlansPresenter().apply {
            mAPIRequestController = apiRequestControllerImpl
            mAPIRequestController?.setNetworkCallback(this)
            mSharedPreference = zSharedPreference
            this.bundle = bundle
            // Whether purchasing is allowed is read from preferences once, at creation, and is not
            // refreshed later.
            canPurchase = PreferenceUtil.canPurchase(mSharedPreference)
        }
        presenter.attachView(this)
        binding?.toolbar?.titleTextView?.setText(getString(R.string.subscription))
        mActivity.setSupportActionBar(binding?.toolbar?.toolbar)
        val actionbar = mActivity.supportActionBar
        actionbar?.setDisplayShowTitleEnabled(false)
        actionbar?.setDisplayHomeAsUpEnabled(true)
        // Fetch the current license details
        presenter.mAPIRequestController?.sendGETRequest(198, retryCount = 0)
        presenter.mView?.showAutoRenew(true)
        // Bound to viewLifecycleOwner, so the back-press callback is removed when the view is
        // destroyed.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCloser(this))
        setHasOptionsMenu(true)
    }


    /** Loads the license and its plans again, with the spinner up until the answer comes. */
    fun refreshPlans() {
        showAutoRenew(true)
        presenter.mAPIRequestController?.sendGETRequest(198, retryCount = 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the activity or by an earlier call. That leaves only
        // the two items whose ids, 0 and 1, are matched in onOptionsItemSelected.
        menu.clear()
        menu.add(Menu.NONE, 0, 0, R.string.zohoinvoice_android_contact_us).setIcon(R.drawable.ic_contact_support)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, 1, 0, R.string.restore_purchase).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Item 0 opens the previous-purchase dialog with false, then sends logs. Any exception
            // from sendLog is swallowed, so the tap cannot crash the screen.
            0 -> {
                billingHelper?.showPreviousPurchaseDialog(false)
                try {
                    billingHelper?.sendLog()
                } catch (ex: Exception) {
                    // ignore exception
                }
            }
            1 -> billingHelper?.showPreviousPurchaseDialog(true)
            android.R.id.home -> mActivity.finish()
        }
        // The super result is returned even for handled items, so the selection is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads app_theme with a grey_theme default. grey_theme maps to accent_color, bankbiz_theme to
     * bankbiz_primary_color, and any other value to colorAccent.
     */
    fun getThemeColor() : Int {
        val sharedPrefs = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        var colorPrimary = R.color.colorAccent
        when (sharedPrefs.getString("app_theme", "grey_theme")) {
            "grey_theme" -> colorPrimary = R.color.accent_color
            "bankbiz_theme" -> colorPrimary = R.color.bankbiz_primary_color
        }
        return ContextCompat.getColor(mActivity, colorPrimary)
    }

    /**
     * true shows the spinner and hides the subscription layout, and false does the reverse. Only
     * one of the two is visible at a time.
     */
    override fun showAutoRenew(show: Boolean) {
        if(show) {
            binding?.progressBar?.progressBar?.visibility = View.VISIBLE
            binding?.subscriptionLayout?.visibility = View.GONE
        } else {
            binding?.progressBar?.progressBar?.visibility = View.GONE
            binding?.subscriptionLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Does not touch the spinner itself. It builds the arguments for InAppPurchasePlans and
     * creates a new helper on each call, replacing any earlier one.
     */
    override fun hideProgress() {
        val bundle = Bundle()
        // false when the build's application id equals either of the two listed ids, true for
        // every other build.
        bundle.putBoolean("has_free_plan", BuildConfig.APPLICATION_ID != "com.zoho.invoice" && BuildConfig.APPLICATION_ID != "com.zoho.zsm")
        val freePlan = PlanDetails().apply {
            title = "Free"
            price = "0"
            planCode = "free_plan"
            // getPlanFeatures returns a triple: the transaction limits, the supported features and
            // the plan's sort index.
            val planFeatureMaps = presenter.getPlanFeatures("free_plan")
            transactionLimitList = planFeatureMaps.first
            supportedFeatureList = planFeatureMaps.second
            index = planFeatureMaps.third
            preferredPlan = false
        }
        bundle.putSerializable("free_plan_details", freePlan)
        // Passed through from the launch arguments, and false when the key or the bundle is
        // absent.
        bundle.putBoolean("show_free_plan_as_default", presenter.bundle?.getBoolean("show_free_plan_as_default", false) ?: false)
        billingHelper = InAppPurchasePlans(this, mActivity, binding?.subscriptionLayout, bundle)
    }

    /**
     * Only in_app_purchase_restricted changes the flow; the other statuses only send tracking
     * events. Example: allowed with store code "USD" and org code "INR" logs
     * allowed_currency_difference, while equal codes log nothing.
     */
    fun onPurchaseStatusReceived(status: String, playStoreCurrencyCode: String?) {
        val tp = HashMap<String, String>()
        tp["source"] = presenter.bundle?.getString("source") ?: ""
        if (presenter.bundle?.getBoolean("show_free_plan_as_default", false) == true) {
            tp["action"] = "Move_To_Free_Plan"
        }
        val orgCurrencyCode = PreferenceUtil.getOrgCurrencyCode(mActivity)
        if (status == "empty_plans_received_from_play_store") {
            TrackingUtils.trackEventWithProperties("empty_plans_from_play_store", "in_app_purchase", tp)
        } else if (status == "in_app_purchase_allowed") {
            if (!playStoreCurrencyCode.isNullOrEmpty() && playStoreCurrencyCode != orgCurrencyCode) {
                tp["play_store_currency_code"] = playStoreCurrencyCode
                tp["org_currency_code"] = orgCurrencyCode
                TrackingUtils.trackEventWithProperties("allowed_currency_difference", "in_app_purchase", tp)
            }
        } else if (status == "in_app_purchase_restricted") {
            tp["play_store_currency_code"] = playStoreCurrencyCode ?: ""
            tp["org_currency_code"] = orgCurrencyCode
            TrackingUtils.trackEventWithProperties("restricted_currency_difference", "in_app_purchase", tp)
        }
        // When the launch asked for the free plan by default, a restricted status moves the org to
        // the free plan and returns. Otherwise showPlanName opens the info screen and finishes,
        // because this source is in its finish list.
        if (status == "in_app_purchase_restricted") {
            if (presenter.bundle?.getBoolean("show_free_plan_as_default", false) == true) {
                moveToFreePlan()
                return
            }
            showPlanName(status)
        }
    }

    fun moveToFreePlan() {
        presenter.moveToFreePlan()
    }

    /**
     * A null subject is sent as an empty string.
     */
    fun contactSupport(subject: String?) {
        val tp = HashMap<String, String>()
        tp["source"] = "purchase_screen"
        TrackingUtils.trackEventWithProperties("contact_support", "in_app_purchase", tp)
        InvoiceUtil.sendFeedbackEmail(mActivity, subject ?: "", true)
    }

    /**
     * Storing the purchase as lastPurchase lets onDestroy queue validation later. The JSON part
     * carries only the first SKU and the signature, while the raw purchase JSON travels separately
     * as form_data.receipt_data. The spinner stays up until the response arrives.
     */
    fun sendPurchaseReceipt(purchaseDetails: Purchase) {
        presenter.lastPurchase = purchaseDetails
        val planCode = purchaseDetails.skus[0]
        val signature = purchaseDetails.signature
        val originalJson = purchaseDetails.originalJson
        val receiptJson = JSONObject()
        receiptJson.put("plan_code", planCode)
        receiptJson.put("receipt_signature", signature)
        val params = hashMapOf<String, Any>("json" to receiptJson.toString(), "plan_code" to planCode)
        val formData = HashMap<String, Any>()
        formData["receipt_data"] = originalJson
        params["form_data"] = formData
        presenter.mAPIRequestController?.sendPOSTRequest(199, dataHash = params)
        presenter.mView?.showAutoRenew(true)
    }

    @SuppressLint("SetTextI18n")
    override fun showLicense(invoiceApp: LicenseDetails?) {
        // Only paid users change the screen; for null or unpaid licenses nothing here runs.
        if (invoiceApp != null && invoiceApp.isPaidUser) {
            currentPlanBinding?.organizationName?.setText(PreferenceUtil.getOrgName(mActivity))
            currentPlanBinding?.organizationId?.text = this.getString(R.string.organization_id) + ": " + PreferenceUtil.getOrgId(mActivity)
            currentPlanBinding?.currentPlanName?.text = invoiceApp.planName
            // Keeps only the text before the first space; a null date leaves the field null.
            currentPlanBinding?.nextBillingDate?.text = invoiceApp.nextPaymentDate?.split(" ")?.get(0)
            // MONT and YEAR become localized labels; any other period code is shown as received.
            currentPlanBinding?.billingCycle?.text = when (invoiceApp.payPeriod) {
                "MONT" -> getString(R.string.monthly)
                "YEAR" -> getString(R.string.zb_reporting_period_yearly)
                else -> invoiceApp.payPeriod
            }
            binding?.rootLayout?.setBackgroundColor(resources.getColor(R.color.white))
            currentPlanBinding?.manageSubscription?.setOnClickListener {
                val modifyIntent = Intent(mActivity, WebViewActivity::class.java)
                modifyIntent.putExtra(WebViewActivity.TYPE, WebViewActivity.MANAGE_SUBSCRIPTION)
                modifyIntent.putExtra(WebViewActivity.PLAN_DETAILS, invoiceApp)
                startActivity(modifyIntent)
            }
            currentPlanBinding?.contactSupport?.setOnClickListener { contactSupport(invoiceApp.planName) }
            // Clears the toolbar menu so the contact and restore items are hidden once a paid plan
            // is shown.
            binding?.toolbar?.toolbar?.menu?.clear()
            currentPlanBinding?.currentPlanLayout?.visibility = View.VISIBLE
        }
    }

    override fun showError(responseCode: Int?, errorMessage: String?) {
        mActivity.handleNetworkError(responseCode!!, errorMessage);
    }

    /**
     * Shows the success dialog, whose OK closes the activity, then records whether the first
     * queried purchase is acknowledged. With no purchases it counts as acknowledged. With no
     * helper, acknowledged stays false and purchase_not_acknowledged is tracked.
     */
    override fun showPrice(planCode: String?, message: String) {
        DialogUtils.showMessageDialog(mActivity, "", message, R.string.zohoinvoice_android_common_ok,
            DialogInterface.OnClickListener { _, _ -> mActivity.finish() }, false)
        PlanUtils.trackPurchaseSuccess(mActivity, planCode, presenter.bundle?.getString("source"))
        var acknowledged = false
        val helper = billingHelper
        if (helper != null) {
            helper.queryPreviousPurchases()
            val purchases = helper.purchases
            if (purchases != null && purchases.size > 0 && purchases.get(0) != null)
                acknowledged = purchases.get(0).isAcknowledged
            else
                acknowledged = true
        }

        if (acknowledged) {
            putPreferenceValue(presenter.mSharedPreference, "inapp_acknowledged", true)
        } else {
            val tp = HashMap<String, String>()
            tp["plan_code"] = planCode ?: ""
            tp["source"] = "settings_screen"
            TrackingUtils.trackEventWithProperties("purchase_not_acknowledged", "in_app_purchase", tp)
        }
    }

    override fun showMessage(message: String) {
        DialogUtils.showMessageDialog(mActivity, "", message, R.string.zohoinvoice_android_common_ok,
            DialogInterface.OnClickListener { _, _ -> mActivity.finish() }, false)
    }

    /**
     * Sends two tracking events, then opens the upgrade FAQ. The domain is added only for
     * restricted_domain and only when it is non-empty. Just the three listed sources also close
     * this activity.
     */
    override fun showPlanName(source: String) {
        val tp = hashMapOf("source" to source)
        if (source == "restricted_domain") {
            val zohoDomain = DensityUtils.getZohoDomain()
            if (zohoDomain.isNotEmpty()) tp["domain"] = zohoDomain
        }
        TrackingUtils.trackEventWithProperties("web_app_purchase_info_request", "in_app_purchase", tp)

        val infoProperties = HashMap<String, String>()
        infoProperties["source"] = source
        TrackingUtils.trackEventWithProperties("upgrade_info", "settings", infoProperties)
        mActivity.startActivity(Intent(mActivity, InfoActivity::class.java).apply { putExtra("is_upgrade_faq", true) })
        if (source == "restricted_domain" || source == "in_app_purchase_restricted" || source == "invalid_scope") {
            mActivity.finish()
        }
    }

    override fun showStatus(status: Int, message: String) {
        PlanUtils.showPurchaseStatus(mActivity, status, message, "purchase_screen")
    }

    fun getMediumTypeface(): Typeface {
        return DensityUtils.getMediumTypeface(mActivity)!!
    }

    fun getRegularTypeface(): Typeface {
        return DensityUtils.getRegularTypeface(mActivity)!!
    }

    /**
     * The order matters. Validation is queued while presenter.lastPurchase is still readable, the
     * billing connection is closed next, and the view is detached last so no callback reaches a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (PreferenceUtil.isInAppPurchaseEnabled(mActivity)) {
            val lastPurchaseDetails = presenter.lastPurchase
            if (lastPurchaseDetails != null) {
                try {
                    // A failure to enqueue is reported as a non-fatal with the source and the
                    // first SKU, but only when the app delegate exists and reporting is enabled.
                    enqueueValidatePurchase(lastPurchaseDetails)
                } catch (e: Exception) {
                    val segmentInfo = JSONObject()
                    segmentInfo.put("source", "validate_purchase")
                    segmentInfo.put("plan_code", presenter.lastPurchase?.skus?.get(0) ?: "")
                    try {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) AppticsNonFatals.recordNonFatalException(e, segmentInfo)
                    } catch (ez: Exception) {
                        ez.message!!
                        BaseAppDelegate.getInstance()
                    }
                }
            }
        }

        val billingClient = billingHelper?.billingClient
        // The connection is ended only when the client reports ready, and the field is cleared
        // afterwards so the closed client is not reused.
        if (billingClient != null && billingClient.isReady) {
            billingHelper?.billingClient?.endConnection()
            billingHelper?.billingClient = null
        }

        presenter.detachView()
    }

    /**
     * Passes the first SKU, the signature and the raw JSON as worker input. The job runs once a
     * network connection is available. Each call enqueues a separate request under the
     * validate_purchase tag, with no uniqueness check.
     */
    fun enqueueValidatePurchase(purchaseDetails: Purchase) {
        val data = Data.Builder().putString("plan_code", purchaseDetails.skus[0])
            .putString("purchase_signature", purchaseDetails.signature)
            .putString("purchase_json", purchaseDetails.originalJson)
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val validatePurchase = OneTimeWorkRequest.Builder(SubscribeWorker::class.java)
            .addTag("validate_purchase")
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        WorkManager.getInstance(mActivity).enqueue(validatePurchase)
    }
}
