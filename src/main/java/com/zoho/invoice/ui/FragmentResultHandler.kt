/*
 * Handles a fragment result for one of two hosts chosen by kind. For kind 0 it takes a new mileage
 * rate for the expense activity and applies it only if it differs from the current one. It then
 * rebuilds the info text using the mileage unit stored in "ServicePrefs" and recalculates the
 * distance. For any other kind it stores the flat withheld amount on the payment details and shows
 * it.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.erp.retail.R
import app.payment.RecordPaymentFragment

/**
 * Fragment result listener.
 * @param kind 0 = expense mileage rate result, any other value = payment tax withheld flat amount result
 */
class FragmentResultHandler(
    val host: Any,
    val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val activity = host as CreateExpenseActivity
                val newRate = bundle.getString("mileage_rate_value")
                // When the new rate equals the stored one, including both being null, nothing is
                // updated or recalculated.
                if (activity.mileageRate != newRate) {
                    activity.mileageRateText = bundle.getString("mileage_rate_value_formatted")
                    activity.mileageRate = newRate
                    // If no "mileage_unit" is stored, null is passed into the format string.
                    activity.mileageRateInfo.text = activity.getString(
                        R.string.mileage_rate_info,
                        activity.getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", null),
                        activity.mileageRateText
                    )
                    activity.updateDistance()
                }
            }
            else -> {
                val fragment = host as RecordPaymentFragment
                fragment.mPresenter.paymentDetails?.setTaxAmountWithHeld(bundle.getString("flat_amount"))
                // The amount came from the "flat_amount" key, so it is marked as not a percentage
                // before it is shown.
                fragment.mPresenter.paymentDetails?.set_tds_amount_in_percent(false)
                fragment.setTaxWithheldText(fragment.mPresenter.paymentDetails?.getTaxAmountWithHeld())
            }
        }
    }
}
