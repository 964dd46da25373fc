package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.erp.retail.R
import com.zoho.invoice.model.settings.subscription.LicenseDetails

/** Parts of the plan screens. */
object PlanFeaturesComponents {

    /**
     * The organization's licence: its plan, status, billing cycle and (for a paid user) the next
     * payment date; a row whose value is missing is left out.
     */
    @JvmStatic
    @Composable
    fun LicenseDetailsSection(licenseDetails: LicenseDetails) {
        Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
            LicenseRow(stringResource(R.string.zi_license_plan), licenseDetails.planName)
            LicenseRow(stringResource(R.string.status), licenseDetails.status)
            LicenseRow(stringResource(R.string.zi_license_pay_period), licenseDetails.payPeriod)
            if (licenseDetails.isPaidUser) {
                LicenseRow(stringResource(R.string.zi_license_next_payment), licenseDetails.nextPaymentDate)
            }
        }
    }

    @Composable
    private fun LicenseRow(label: String, value: String?) {
        if (value.isNullOrEmpty()) return
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp))) {
            Text(text = label, modifier = Modifier.weight(1f))
            Text(text = value, fontWeight = FontWeight.Medium)
        }
    }
}
