// Stand-in for the analytics SDK's in-app updates module: one update alert configured in its console.
package com.zoho.apptics.appupdates

/**
 * option "3" is the forced update, whose alert stays up after the update click; alertType 2 is an
 * update through the Play in-app update flow, any other type opens the store page.
 */
data class AppticsAppUpdateAlertData(
    val updateId: String,
    val option: String,
    val alertType: Int,
    val customStoreUrl: String? = null,
)
