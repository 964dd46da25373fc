package com.zoho.invoice.settings.subscription2.viewmodel

import android.content.Context
import com.zoho.invoice.util.PreferenceUtil

/** The signed-in account and organization the store purchases are made for. */
class InAppSubscribePreferences(private val context: Context) {

    /** The user's account id (zuid). */
    fun getAccountId(): String = PreferenceUtil.getOrgZuid(context)

    /** The organization the subscription is bought for. */
    fun getProfileId(): String = PreferenceUtil.getCurrentOrgId(context)
}
