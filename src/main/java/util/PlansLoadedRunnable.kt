/*
 * Turns the product query result into the plan screen on the UI thread. On success it checks the
 * store currency against the saved currency, groups the presenter's plans into tabs by index,
 * copies Play's title, price and product details into matching plans, and builds a pager of
 * PlanDetailsFragment pages. It reads and writes state on the shared InAppPurchasePlans instance
 * (plans, plansByIndex, errorCode) and finishes through its setErrorVisible. The fragment is told
 * whether in-app purchase is allowed, restricted or returned no plans.
 */
package util

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.FragmentTabAdapter
import com.zoho.finance.util.TrackingUtils
import java.util.TreeMap
import model.PlanDetails

/**
 * purchases holds product details, not purchases; null entries are skipped when matching plans.
 */
class PlansLoadedRunnable(
    private val pricingPlans: InAppPurchasePlans,
    private val billingResult: com.android.billingclient.api.BillingResult,
    private val purchases: List<com.android.billingclient.api.ProductDetails?>?
):Runnable{
    override fun run() {
        val activity = pricingPlans.activity
        val view = pricingPlans.view
        val responseCode = billingResult.responseCode
        val plans = pricingPlans.plans
        // All three must be present; otherwise the error layout is shown, with a failing code
        // stored first.
        if (responseCode == 0 && purchases != null && plans != null) {
            if (purchases.isNotEmpty()) {
                var billingReady = false
                // The currency is taken from the first product's first pricing phase only.
                val purchaseItem = InAppPurchasePlans.getFirstPurchaseItem(purchases[0]!!)
                val purchaseCurrencyCode = purchaseItem?.priceCurrencyCode
                if(purchaseCurrencyCode != null) {
                    // Allowed unless a versioned plan is offered in a currency other than the saved one
                    billingReady = true
                    // Only the first plan whose code contains v3 or edition is checked, e.g. USD
                    // from Play against a saved INR blocks purchase; if no plan has such a code,
                    // purchase stays allowed.
                    for (plan in plans) {
                        val planCode = plan.planCode ?: ""
                        if (planCode == "free_plan") {
                            continue
                        }
                        if (planCode.contains("v3") || planCode.contains("edition")) {
                            val currencyCode = activity
                                .getSharedPreferences("ServicePrefs", 0)
                                .getString("currency_code", "")
                            billingReady = purchaseCurrencyCode == currencyCode
                            break
                        }
                    }
                }
                if (billingReady) {
                    view.onPurchaseStatusReceived("in_app_purchase_allowed", purchaseCurrencyCode)
                    // Stored on the shared instance before it is filled, so a later successful
                    // setup sees it and skips re-querying.
                    val plansByIndex = TreeMap<Int, ArrayList<PlanDetails>>()
                    pricingPlans.plansByIndex = plansByIndex
                    val freePlanDetails = pricingPlans.freePlan
                    if (pricingPlans.hasFreePlan && freePlanDetails != null) {
                        val list = ArrayList<PlanDetails>()
                        list.add(freePlanDetails)
                        plansByIndex[0] = list
                    }
                    for (plan in plans) {
                        var index = plan.index
                        // Every index shifts by one when a free plan exists, so key 0 is left for
                        // it, e.g. plan index 0 goes to key 1.
                        if (pricingPlans.hasFreePlan) {
                            index += 1
                        }
                        val displayName = plan.displayName
                        if (displayName != null) {
                            // The default title is the display name up to the first parenthesis,
                            // e.g. "Standard (Monthly)" gives "Standard".
                            plan.title = displayName.substring(0, displayName.indexOf("(")).trim()
                        }

                        for (purchase in purchases) {
                            if (purchase == null) {
                                continue
                            }
                            val id = purchase.productId
                            if(TextUtils.isEmpty(id)){
                                continue
                            }
                            // A matching Play product overrides the title and fills price and
                            // product details.
                            if (id == plan.planCode) {
                                plan.title = purchase.title
                                val item = InAppPurchasePlans.getFirstPurchaseItem(purchase)
                                plan.price = item?.formattedPrice
                                plan.planCode = id
                                plan.productDetails = purchase
                                break
                            }
                        }

                        // Plans with the same index share one tab, kept in the order of plans.
                        if (plansByIndex.containsKey(index)) {
                            plansByIndex[index]?.add(plan)
                        } else {
                            val plansList = ArrayList<PlanDetails>()
                            plansList.add(plan)
                            plansByIndex[index] = plansList
                        }
                    }
                    if (plansByIndex.size > 0) {
                        var preferredPlanIndex = 0
                        val billingPlansAdapter =
                            FragmentTabAdapter(activity.supportFragmentManager)
                        // TreeMap iterates keys in ascending order, so tab positions follow plan
                        // index, and pos is the position recorded for a preferred plan.
                        for ((pos, entry) in plansByIndex.entries.withIndex()) {
                            // The first plan in each group supplies the tab title and the
                            // preferred flag; if several groups are preferred, the last one wins.
                            val planDetail = entry.value[0]
                            val title = planDetail.title
                            val subscriptionsFragment = entry.value
                            val fragment = PlanDetailsFragment()
                            val purchaseUpdateListener = pricingPlans
                            val bundle = Bundle()
                            bundle.putSerializable("plan_details", subscriptionsFragment)
                            fragment.arguments = bundle
                            fragment.purchaseUpdateListener = purchaseUpdateListener
                            // The tab title stops at a hyphen found after position 0, e.g.
                            // "Premium - Yearly" gives "Premium".
                            val tabTitle = title?.substring(
                                0, if (title.indexOf("-") > 0) title.indexOf("-") else title.length
                            )?.trim() ?: ""
                            billingPlansAdapter.fragments.add(fragment)
                            billingPlansAdapter.titles.add(tabTitle)
                            if(planDetail.isPreferredPlan) {
                                preferredPlanIndex = pos
                            }
                        }
                        val plansViewPager = pricingPlans.rootLayout.findViewById<ViewPager>(R.id.plans_view_pager)
                        val leftRight = DensityUtils.dpToPx(20F)
                        // Side padding with clipToPadding off lets the neighbouring pages show at
                        // the edges.
                        plansViewPager.setPadding(leftRight, 0, leftRight, 0)
                        plansViewPager.clipToPadding = false
                        plansViewPager.pageMargin = 0
                        val planPageTransformer = PlanPageTransformer()
                        planPageTransformer.minScale = 0f
                        plansViewPager.setPageTransformer(false, planPageTransformer)
                        plansViewPager.adapter = billingPlansAdapter
                        pricingPlans.rootLayout.findViewById<TabLayout>(R.id.plans_tab_layout).setupWithViewPager(
                            plansViewPager
                        )
                        var defaultTabPosition = preferredPlanIndex
                        // Showing the free plan first overrides the preferred plan.
                        if(pricingPlans.hasFreePlan && pricingPlans.showFreePlanAsDefault){
                            defaultTabPosition = 0
                        }
                        pricingPlans.rootLayout.findViewById<TabLayout>(R.id.plans_tab_layout).getTabAt(defaultTabPosition)?.select()
                        // Sets the medium typeface on each tab's text, reached as child 1 of each
                        // tab view inside the tab strip.
                        for (i in 0 until (pricingPlans.rootLayout.findViewById<TabLayout>(R.id.plans_tab_layout).getChildAt(0) as ViewGroup).childCount) {
                            (((pricingPlans.rootLayout.findViewById<TabLayout>(R.id.plans_tab_layout).getChildAt(0) as ViewGroup).getChildAt(i) as ViewGroup).getChildAt(
                                1
                            ) as TextView).setTypeface(
                                view.getMediumTypeface(), 0
                            )
                        }
                        pricingPlans.setErrorVisible(false)
                    } else {
                        pricingPlans.setErrorVisible(true)
                    }
                } else {
                    // A known currency that failed the check is reported as restricted; without a
                    // currency there is no usable pricing, so the error layout is shown.
                    if (purchaseCurrencyCode != null) {
                        view.onPurchaseStatusReceived("in_app_purchase_restricted", purchaseCurrencyCode)
                    } else {
                        pricingPlans.setErrorVisible(true)
                    }
                }
            } else {
                pricingPlans.setErrorVisible(true)
                view.onPurchaseStatusReceived("empty_plans_received_from_play_store", null)
            }
        } else {
            // A failing code is stored for tracking and support text; an OK code with a null list
            // is tracked as empty plans.
            if (responseCode != 0) {
                pricingPlans.errorCode = responseCode
            }else if (purchases == null){
                TrackingUtils.trackEvent("empty_plans_received_from_play_store", "in_app_purchase")
            }
            pricingPlans.setErrorVisible(true)
        }
    }
}
