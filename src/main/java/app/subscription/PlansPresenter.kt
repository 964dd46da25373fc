package app.subscription

import android.os.Bundle
import com.android.billingclient.api.Purchase
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.settings.subscription2.model.CurrentSubscriptionResponse
import model.PlanDetails
import org.json.JSONObject

/**
 * Presenter of the subscription screen. Request 198 loads the current license and the plans on
 * offer, 199 records a store purchase receipt and 495 moves the organisation to the free plan.
 */
class PlansPresenter : BasePresenter<SubscriptionView>(), ApiResponseListener {

    /** The screen's arguments ("source", "show_free_plan_as_default"). */
    var bundle: Bundle? = null

    /** Whether this user may buy a plan in the app. */
    var canPurchase = false

    /** The purchase whose receipt was sent last; validated again in the background on exit. */
    var lastPurchase: Purchase? = null

    /** The plans offered, as the license request returned them. */
    var plans: ArrayList<PlanDetails>? = null

    /**
     * The transaction limits, supported features and tab index of the plan with planCode; a plan
     * not offered gives nulls and tab 0.
     */
    fun getPlanFeatures(planCode: String): Triple<String?, String?, Int> {
        val plan = plans?.firstOrNull { it.planCode == planCode }
        return Triple(plan?.transactionLimitList, plan?.supportedFeatureList, plan?.index ?: 0)
    }

    fun moveToFreePlan() {
        ApiRequestHelper.request(mAPIRequestController, 495)
        mView?.showAutoRenew(true)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (requestCode) {
            198 -> {
                val jsonString = responseHolder.jsonString
                val license = BaseAppDelegate.gson.fromJson(jsonString, CurrentSubscriptionResponse::class.java)
                    ?.data?.currentPlanDetails?.firstOrNull()?.licensedetails
                val plansJson = JSONObject(jsonString).optJSONObject("data")?.optJSONArray("plans")
                if (plansJson != null) {
                    plans = BaseAppDelegate.gson.fromJson(plansJson.toString(), object : TypeToken<ArrayList<PlanDetails>>() {}.type)
                }
                mView?.showAutoRenew(false)
                if (license != null && license.isPaidUser) {
                    mView?.showLicense(license)
                } else if (canPurchase) {
                    // Free users who may buy see the in-app plans.
                    mView?.hideProgress()
                } else {
                    mView?.showPlanName("invalid_scope")
                }
            }
            199 -> {
                mView?.showAutoRenew(false)
                mView?.showPrice(lastPurchase?.skus?.firstOrNull(), responseHolder.message ?: "")
            }
            495 -> {
                mView?.showAutoRenew(false)
                mView?.showMessage(responseHolder.message ?: "")
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val responseHolder = response as ResponseHolder
        mView?.showAutoRenew(false)
        mView?.showError(responseHolder.errorCode, responseHolder.message)
    }
}
