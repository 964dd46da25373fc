/*
 * Drives the in-app subscription screen. It inflates the pricing layout into the given container,
 * connects a BillingClient, and queries Play for subscription products whose ids are the
 * presenter's plan codes. The query result goes to PlansLoadedRunnable on the UI thread, which
 * fills the plan tabs or shows the error layout. When a plan tab asks to buy, onProductSelected
 * launches Play's billing flow, and the outcome returns through onPurchasesUpdated, which forwards
 * a receipt to the fragment or shows a dialog chosen by response code. The shared log collects
 * diagnostic text across those dialogs, and sendLog adds any previous purchases before handing it
 * to the fragment's contact-support handler.
 */
package util

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.material.tabs.TabLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseActivity
import app.subscription.SubscriptionFragment
import java.util.HashMap
import java.util.TreeMap
import model.PlanDetails

/**
 * layout is the container that is cleared and given the inflated root. planDetails must carry
 * has_free_plan, and when that is true it should also carry free_plan_details and
 * show_free_plan_as_default.
 */
class InAppPurchasePlans(
    val view: SubscriptionFragment,
    val activity: BaseActivity,
    layout: LinearLayout?,
    planDetails: Bundle
) :
    PurchasesUpdatedListener,
    PlanDetailsFragment.PurchaseUpdateListener {

    /**
     * Set only when has_free_plan is true; PlansLoadedRunnable puts it alone under key 0 so it
     * gets the first tab.
     */
    var freePlan: PlanDetails? = null
    /**
     * Cached result of queryPreviousPurchases; stays null until billing is ready, which is why
     * callers re-query whenever it is null.
     */
    var purchases: List<Purchase>? = null
    /**
     * Taken from the presenter once setup succeeds; PlansLoadedRunnable reads this list and writes
     * title, price, planCode and productDetails into its items.
     */
    var plans: ArrayList<PlanDetails>? = null
    /**
     * True from a successful setup until a disconnect; queryPreviousPurchases does nothing while
     * it is false.
     */
    var billingReady = false
    var hasFreePlan: Boolean = false
    var showFreePlanAsDefault: Boolean = false
    /**
     * Tabs keyed by plan index, shifted by one when a free plan holds key 0; once non-empty, a
     * later successful setup returns early and skips the product query.
     */
    var plansByIndex: TreeMap<Int, ArrayList<PlanDetails>>? = null
    /**
     * Inflated without attaching so the init block can clear the container first and then add this
     * root itself.
     */
    val rootLayout: LinearLayout = activity.layoutInflater.inflate(
        R.layout.inapp_pricing_plans_layout,
        layout,
        false
    ) as LinearLayout
    /**
     * Assigned at the end of init, after both listeners exist, because startConnection needs
     * billingSetupListener and that listener needs purchaseQueryListener.
     */
    var billingClient: BillingClient?
    val purchaseQueryListener: ProductDetailsResponseListener
    /**
     * Response code of the last failed setup or product query; 0 means no billing failure was
     * seen, which changes the contact-support text and skips error tracking.
     */
    var errorCode: Int = 0
    /**
     * Shared by every dialog of this instance and not reset by anything here, so each sendLog
     * sends everything appended so far, including earlier messages.
     */
    val log = StringBuilder()

    init {
        hasFreePlan = planDetails.getBoolean("has_free_plan")
        if (hasFreePlan){
            // Read as nullable, so a missing entry leaves freePlan null and PlansLoadedRunnable
            // adds no free tab even though indexes are still shifted.
            freePlan = planDetails.getSerializable("free_plan_details") as PlanDetails?
            showFreePlanAsDefault = planDetails.getBoolean("show_free_plan_as_default")
        }
        val contactSupportListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A non-zero errorCode means billing setup or the product query failed, so the log
                // reports Play as unreachable with that code; otherwise it only says the plan is
                // not available.
                if (errorCode != 0) {
                    log.append("\n\n\n")
                    log.append("Playstore service is unreachable.")
                    log.append("\n")
                    log.append("[BillingResponse - ").append(errorCode).append("]")
                        .append("\n")
                } else {
                    log.append(activity.getString(R.string.zf_plan_not_available)).append("\n")
                }
                sendLog()
            }
        }
        val billingSetupListener = object : BillingClientStateListener {
            // Only clears the flag; nothing here reconnects, so queryPreviousPurchases stays a
            // no-op until a new setup succeeds.
            override fun onBillingServiceDisconnected() {
                billingReady = false
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                val responseCode = result.responseCode
                // 0 is BillingResponseCode.OK; any other code is kept in errorCode and the error
                // layout is shown.
                if (responseCode == 0) {
                    billingReady = true
                    // Products were already loaded after an earlier successful setup, so a
                    // reconnect does not rebuild the tabs.
                    if (plansByIndex != null && plansByIndex!!.isNotEmpty()) {
                        return
                    }
                    // A missing presenter list becomes empty, which leads to the error layout
                    // below rather than a query.
                    plans = view.presenter.plans ?: ArrayList()
                    val productList = ArrayList<QueryProductDetailsParams.Product>()
                    // Plans with an empty planCode are skipped, e.g. three plans where one has no
                    // code produce two SUBS products.
                    for (i in plans!!.indices) {
                        val id = plans!![i].planCode
                        if (!TextUtils.isEmpty(id)) {
                            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                            productBuilder.setProductId(id!!)
                            productBuilder.setProductType(BillingClient.ProductType.SUBS)
                            productList.add(productBuilder.build())
                        }
                    }
                    // With no product ids there is nothing to ask Play for, so the error layout is
                    // shown before build() is reached; errorCode stays 0 here, so nothing is
                    // tracked.
                    if (productList.isEmpty()) {
                        setErrorVisible(true)
                        return
                    }
                    val paramsBuilder = QueryProductDetailsParams.newBuilder()
                    paramsBuilder.setProductList(productList)
                    // build() rejects an empty product list with IllegalArgumentException.
                    val queryProductDetailsParams = paramsBuilder.build()
                    billingClient?.queryProductDetailsAsync(queryProductDetailsParams, purchaseQueryListener)
                } else {
                    // Stored so setErrorVisible tracks it and the contact-support text reports it.
                    errorCode = responseCode
                    setErrorVisible(true)
                }
            }

        }
        purchaseQueryListener = object : ProductDetailsResponseListener {

            override fun onProductDetailsResponse(result: BillingResult, productDetailsResult: QueryProductDetailsResult) {
                // Posted through runOnUiThread so PlansLoadedRunnable touches views on the UI
                // thread whatever thread delivers the response.
                activity.runOnUiThread(PlansLoadedRunnable(this@InAppPurchasePlans, result, productDetailsResult.productDetailsList))
            }

        }
        // Styles the error text, tab indicator, tab text colors and contact button with the
        // fragment's typeface and theme color.
        rootLayout.findViewById<TextView>(R.id.error_message).typeface = view.getRegularTypeface()
        rootLayout.findViewById<TabLayout>(R.id.plans_tab_layout)
            .setSelectedTabIndicatorColor(view.getThemeColor())
        rootLayout.findViewById<TabLayout>(R.id.plans_tab_layout).setTabTextColors(
            ContextCompat.getColor(activity, R.color.zfPrimaryTextColor), view.getThemeColor()
        )
        rootLayout.findViewById<Button>(R.id.contact_support).typeface = view.getRegularTypeface()
        rootLayout.findViewById<Button>(R.id.contact_support).setOnClickListener(contactSupportListener)
        // Replaces whatever the container held with this screen.
        layout?.removeAllViews()
        layout?.addView(this.rootLayout)
        // Auto-renew is shown while loading; setErrorVisible hides it again once either the plans
        // or the error appear.
        view.showAutoRenew(true)

        val clientBuilder = BillingClient.newBuilder(activity)
        // Makes this instance receive purchase results in onPurchasesUpdated.
        clientBuilder.setListener(this)
        clientBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingClient = clientBuilder.build()
        // Connection is asynchronous; billingSetupListener continues with the product query or the
        // error layout.
        billingClient?.startConnection(billingSetupListener)
    }

    /**
     * Called by Play after a launched billing flow. Each response code maps to a dialog whose
     * contact button appends a reason and the code to log and then calls sendLog.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val responseCode = result.responseCode
        when (responseCode) {
            0 -> {
                if (purchases != null) {
                    // Only the first purchase is forwarded as the receipt.
                    val purchase = purchases[0]
                    view.sendPurchaseReceipt(purchase)
                }else{
                    // A success without a purchase list is logged, and the user is offered to send
                    // the log.
                    log.append("Invalid purchase response from Playstore").append("\n").append("[BillingResponse - ").append(responseCode).append("]")
                    DialogUtils.createDialogWithButtons(activity, activity.getString(R.string.purchase_problem_associating), R.string.restore_purchase, R.string.zohoinvoice_android_common_cancel, object : DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface?, i: Int) {
                            sendLog()
                        }

                    }).show()
                }
            }
            // Shows the cancelled-purchase message; OK goes to CancelDismissListener, which only
            // dismisses.
            1 -> {
                val dialog = AlertDialog.Builder(activity).setMessage(activity.getString(R.string.user_cancelled_purchase)).create()
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_contact_us), object :DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        log.append("Purchase Cancelled By User")
                        log.append("\n")
                        log.append("[BillingResponse - ").append(responseCode).append("]")
                        sendLog()
                    }

                })
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.zohoinvoice_android_common_ok), CancelDismissListener())
                dialog.show()
            }
            // Both codes get the same network-error dialog, and its OK button only dismisses.
            2, 12 -> {
                val dialog = AlertDialog.Builder(activity).setMessage(activity.getString(R.string.network_error_try_again)).create()
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_contact_us), object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        log.append("Service currently Unavailable.")
                        log.append("\n")
                        log.append("[BillingResponse - ").append(responseCode).append("]")
                        sendLog()
                    }

                })
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.zohoinvoice_android_common_ok), NetworkErrorDismissListener())
                dialog.show()
            }
            // Shows the already-purchased message.
            7 -> {
                DialogUtils.createDialogWithButtons(activity, activity.getString(R.string.purchase_already_done), R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        log.append("The user has already subscribed from Playstore.")
                        log.append("\n")
                        log.append("[BillingResponse - ").append(responseCode).append("]")
                        sendLog()
                    }

                }).show()
            }
            // Shows the general purchase-problem dialog, logging that Play is unreachable.
            6 -> {
                DialogUtils.createDialogWithButtons(activity, activity.getString(R.string.purchase_problem), R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        log.append("Playstore service is unreachable. Please try to upgrade through our web application")
                        log.append("\n")
                        log.append("[BillingResponse - ").append(responseCode).append("]")
                        sendLog()
                    }

                }).show()
            }
            // Same dialog as above, logging that the selected plan is unavailable.
            4 -> {
                DialogUtils.createDialogWithButtons(activity, activity.getString(R.string.purchase_problem), R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        log.append("The selected plan is currently unavailable.")
                        log.append("\n")
                        log.append("[BillingResponse - ").append(responseCode).append("]")
                        sendLog()
                    }

                }).show()
            }
            else     -> {
                // Every other code gets the same dialog, logging a suggestion to upgrade through
                // the web application.
                DialogUtils.createDialogWithButtons(activity, activity.getString(R.string.purchase_problem), R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        log.append("\n\n\n")
                        log.append("Problem in subscribing through Google play. Upgrade through Web Application.")
                        log.append("\n")
                        log.append("[BillingResponse - ").append(responseCode).append("]")
                        sendLog()
                    }

                }).show()
            }
        }
    }


    /**
     * Runs only after a successful setup; otherwise purchases keep their old value, possibly null.
     */
    fun queryPreviousPurchases(){
        if(billingReady){
            @Suppress("UNCHECKED_CAST")
            purchases = billingClient?.let { IAPUtil.queryPreviousPurchases(it) } as List<Purchase>?
        }
    }


    /**
     * Chooses a dialog by the number of previous purchases. showProgress false suppresses the
     * no-purchase dialog and the single-purchase dialog, but the alert for two or more purchases
     * is shown regardless.
     */
    fun showPreviousPurchaseDialog(showProgress: Boolean){
        if (purchases == null){
            queryPreviousPurchases()
        }
        // A list that is still null after the re-query counts as zero purchases.
        when(purchases?.size ?: 0){
            0 -> {
                if (showProgress) {
                    val dialog = DialogUtils.createDialogWithButtons(
                        activity,
                        activity.getString(R.string.no_purchase_available),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, i: Int) {
                                sendLog()
                            }

                        })
                    // Any exception from show() is swallowed, so the dialog may silently not
                    // appear.
                    try {
                        dialog.show()
                    } catch (_:Exception) {
                    }
                }
            }
            1 -> {
                if (purchases!![0] == null){
                    DialogUtils.createDialogWithButtons(
                        activity,
                        activity.getString(R.string.purchase_already_done),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, i: Int) {
                                log.append("\n\n\n")
                                log.append("Subscribed in another organization. Org id is ")
                                sendLog()
                            }

                        }
                    ).show()
                }else {
                    // The purchase's account and profile identifiers are compared with the zuid
                    // and org_id saved in ServicePrefs.
                    val purchaseZuid = purchases!![0].accountIdentifiers?.obfuscatedAccountId
                    val purchaseOrgId = purchases!![0].accountIdentifiers?.obfuscatedProfileId
                    val savedZuid = activity.getSharedPreferences("ServicePrefs", 0).getString("zuid", "")
                    val savedOrgId = activity.getSharedPreferences("ServicePrefs", 0).getString("org_id", "")
                    // If both ids are present and either one differs from the saved value, restore
                    // is not offered. Example: saved org_id 10 and purchase profile id 11 shows
                    // purchase_already_done with contact support.
                    val dialog = if (!TextUtils.isEmpty(purchaseZuid) && !TextUtils.isEmpty(purchaseOrgId) && (purchaseZuid != savedZuid || purchaseOrgId != savedOrgId)) {
                        DialogUtils.createDialogWithButtons(
                            activity,
                            activity.getString(R.string.purchase_already_done),
                            R.string.zohoinvoice_android_contact_us,
                            R.string.zohoinvoice_android_common_ok,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface?, i: Int) {
                                    log.append("\n\n\n")
                                    log.append("Subscribed in another organization. Org id is ")
                                    sendLog()
                                }

                            }
                        )
                    }else{
                        // A purchase lacking either id is tracked and still offered for restore.
                        if (TextUtils.isEmpty(purchaseZuid) || TextUtils.isEmpty(purchaseOrgId)) {
                            TrackingUtils.trackEvent("old_purchase_without_accountID", "in_app_purchase")
                        }
                        DialogUtils.createDialogWithButtons(
                            activity,
                            activity.getString(R.string.restore_purchase_request),
                            R.string.restore_purchase,
                            R.string.zohoinvoice_android_common_cancel,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface?, i: Int) {
                                    // Restoring sends the first purchase's receipt to the
                                    // fragment.
                                    view.sendPurchaseReceipt(purchases!![0])
                                }

                            }
                        )
                    }
                    if(showProgress) {
                        dialog.show()
                    }
                }
            }
            else -> {
                // With two or more purchases there is no restore choice; the user is only offered
                // contact support.
                val dialog = DialogUtils.createDialogWithButtons(
                    activity,
                    activity.getString(R.string.purchase_alert),
                    R.string.zohoinvoice_android_contact_us,
                    R.string.zohoinvoice_android_common_cancel,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            sendLog()
                        }

                    }
                )
                try {
                    dialog.show()
                } catch (_:Exception) {
                }
            }
        }
    }

    /**
     * Appends each previous purchase's toString and signature, numbered from 0, then hands the
     * whole log to the fragment's contactSupport. Calling it again appends the purchase data a
     * second time.
     */
    fun sendLog() {
        // Re-queries only when nothing is cached; before billing is ready this still leaves
        // purchases null, and only the text appended so far is sent.
        if(purchases == null){
            queryPreviousPurchases()
        }
        purchases?.let { purchases ->
            for (i in purchases.indices) {
                log.append("\nPurchase Data : ").append(i).append("\n")
                log.append(purchases[i].toString())
                log.append("\n\n")
                log.append("\nData Signature: ").append(i).append("\n")
                log.append(purchases[i].signature)
            }
        }
        view.contactSupport(log.toString())
    }

    /** A plan tab's subscribe: opens Play's purchase sheet for [productDetails] with its first offer. */
    override fun onProductSelected(productDetails: ProductDetails?) {
        // A null selection does nothing.
        val details = productDetails ?: return
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only the first offer's token is used; a product without offers launches with no token
        // set.
        details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { productParams.setOfferToken(it) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        // The outcome comes back through onPurchasesUpdated.
        billingClient?.launchBillingFlow(activity, flowParams)
    }

    /**
     * Switches between the error layout and the plan layout, and hides auto-renew in both cases.
     */
    fun setErrorVisible(showError: Boolean) {
        if (showError){
            rootLayout.findViewById<View>(R.id.error_layout).visibility = View.VISIBLE
            rootLayout.findViewById<View>(R.id.plan_layout).visibility = View.GONE
            // Only billing failures with a stored code are tracked; an empty product list or empty
            // results leave errorCode 0 and send no event.
            if (errorCode != 0){
                val properties = HashMap<String, String>()
                properties["error_code"] = errorCode.toString()
                TrackingUtils.trackEventWithProperties("billing_client_connection_failed",
                    "in_app_purchase",
                    properties)
            }
        }else{
            rootLayout.findViewById<View>(R.id.error_layout).visibility = View.GONE
            rootLayout.findViewById<View>(R.id.plan_layout).visibility = View.VISIBLE
        }
        view.showAutoRenew(false)
    }

    companion object {
        /**
         * Returns the first pricing phase of the first subscription offer, or null when there are
         * no offers or that offer has no phases; PlansLoadedRunnable reads currency and price from
         * it.
         */
        @JvmStatic
        fun getFirstPurchaseItem(productDetails: ProductDetails): ProductDetails.PricingPhase? {
            return productDetails.subscriptionOfferDetails?.takeIf {
                it.isNotEmpty()
            }?.get(0)?.let {
                it.pricingPhases.pricingPhaseList.takeIf { list ->
                    list.isNotEmpty()
                }?.get(0)
            }
        }
    }
}
