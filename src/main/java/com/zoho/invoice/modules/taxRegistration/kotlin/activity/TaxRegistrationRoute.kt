/*
 * Hosts TaxRegistrationScreen, taking its view model from Hilt unless a caller passes one in.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel

/** The tax registration screen of its activity; going back closes the activity. */
@Composable
fun TaxRegistrationRoute(model: TaxRegistrationViewModel = hiltViewModel()) {
    // When the context is not itself an Activity, the cast yields null and going back then does
    // nothing.
    val activity = LocalContext.current as? Activity
    TaxRegistrationScreen(
        model = model,
        onNavigateBack = { activity?.finish() },
    )
}
