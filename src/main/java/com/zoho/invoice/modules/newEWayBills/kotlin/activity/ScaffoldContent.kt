/*
 * Fills the scaffold body. While loading, it shows a black loading indicator in the center.
 * Otherwise it shows the navigation component, driven by the activity's controller and view model.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import spinner.animation.LoadingIndicator
import ewaybill.navigation.NavigationComponent

@Composable
fun ScaffoldContent(isLoading: Boolean, activity: CreateEWayBillActivity, innerPadding: PaddingValues) {
    // The 20dp side padding and the scaffold's inner padding are both applied, so they add
    // together. Center arrangement is used only while the indicator is showing.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp))
            .padding(innerPadding),
        horizontalArrangement = if (isLoading) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (isLoading) {
            // The indicator overrides the Row's top alignment so that it sits vertically centered.
            LoadingIndicator(Modifier.align(Alignment.CenterVertically), Color.Black)
        } else {
            NavigationComponent(activity.navController, activity.viewModel)
        }
    }
}
