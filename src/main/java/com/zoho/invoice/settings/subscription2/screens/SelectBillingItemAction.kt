/*
 * A click action that maps the selected period to a product id and passes the matching billing
 * product to a callback along with the activity.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.MutableIntState

import com.android.billingclient.api.ProductDetails
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity

import java.util.ArrayList

class SelectBillingItemAction(
    private val selectedPeriod: MutableIntState,
    private val periodLabels: ArrayList<String>,
    private val itemsProvider: () -> ArrayList<ProductDetails>?,
    private val onItemSelected: (ProductDetails?, NewSubscriptionActivity) -> Unit,
    private val activity: NewSubscriptionActivity
) : () -> Unit {
    override fun invoke() {
        // Value 1 picks the first label; any other value, such as 2 or 0, picks the second.
        val period = if (selectedPeriod.intValue == 1) {
            periodLabels[0]
        } else {
            periodLabels[1]
        }
        // Null when the provider returns null or when no product id equals the label.
        val billingItem = itemsProvider()?.find { it.productId == period }
        onItemSelected(billingItem, activity)
    }
}
