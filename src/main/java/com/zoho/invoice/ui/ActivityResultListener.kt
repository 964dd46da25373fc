/*
 * Reacts to a fragment result in a way chosen by the type fixed at construction. Type 0 shows the
 * e-way bill settings screen's spinner, hides its details and re-sends its GET request. Any other
 * type handles only the "zb_plan_banner" key, showing the privacy dialog or opening the dashboard.
 */
package com.zoho.invoice.ui

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener

import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.invoice.base.BaseInsetDispatchActivity
import com.zoho.invoice.util.PreferenceUtil

class ActivityResultListener(
    private val type: Int,
    private val activity: BaseInsetDispatchActivity,
) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                (activity as EwayBillsSettingsActivity).apply {
                    binding?.loadingSpinner?.isVisible = true
                    binding?.scrllviewDetail?.isVisible = false
                    mAPIRequestController.sendGETRequest(16, additionalParams = "&formatneeded=true")
                }
            }

            else -> {
                (activity as ZohoBooksBannerActivity).apply {
                    when (requestKey) {
                        "zb_plan_banner" -> {
                            if (PreferenceUtil.shouldShowPrivacyDialog(this)) {
                                showPrivacyDialog()
                            } else {
                                openDashboard()
                            }
                        }
                    }
                }
            }
        }
    }
}
