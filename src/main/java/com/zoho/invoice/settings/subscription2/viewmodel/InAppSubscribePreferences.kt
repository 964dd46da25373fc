package com.zoho.invoice.settings.subscription2.viewmodel

import android.content.Context
import com.zoho.erp.retail.R
import com.zoho.invoice.util.PreferenceUtil

/** The signed-in account and organization the store purchases are made for. */
class InAppSubscribePreferences(private val context: Context) {

    /** The user's account id (zuid). */
    fun getAccountId(): String = PreferenceUtil.getOrgZuid(context)

    /** The organization the subscription is bought for. */
    fun getProfileId(): String = PreferenceUtil.getCurrentOrgId(context)

    /** Whether the organization's plan has run out (its limit reached): the page then says so. */
    private fun isPlanExpired(): Boolean = PreferenceUtil.isPlanLimitReached(context)

    /** The home page's title: an expired plan's, else the subscriptions page's. */
    fun getTitleResId(): Int =
        if (isPlanExpired()) R.string.zb_common_trial_expired else R.string.zb_iap_subscriptions

    /** The home page's subtitle: the expiry notice of an expired plan, else the plans on offer. */
    fun getSubtitleResId(): Int =
        if (isPlanExpired()) R.string.zb_subscription_expired_info else R.string.zb_subscribe_for

    /** The message shown above the plans: the expiry notice of an expired plan, else none. */
    fun getMessage(): String =
        if (isPlanExpired()) context.getString(R.string.zb_subscription_expired_info) else ""

    /** The plan tabs show while the organization may be offered a subscription. */
    fun isTabsVisible(): Boolean = PreferenceUtil.isSubscriptionDialogAllowed(context) || isPlanExpired()
}
