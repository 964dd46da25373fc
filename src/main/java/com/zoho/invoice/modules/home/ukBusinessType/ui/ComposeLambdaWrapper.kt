/*
 * Turns a receiver and an integer kind into one composable: invoke checks the kind and casts the
 * receiver to the type that kind needs, so callers must pair them correctly or the cast throws.
 * Kind 0 draws the business type screen for a sheet, kind 1 an action bar with a back action, and
 * any other kind a snackbar host.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomActionBar
import app.theme4.CoreTheme.CoreComposeTheme

class ComposeLambdaWrapper(
    val receiver: Any,
    val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val fragment = receiver as BusinessTypeBottomSheet
                CoreComposeTheme(false) {
                    // Dismissing the fragment is the screen's only way out of the sheet, since the
                    // sheet cannot be cancelled or dragged.
                    BusinessTypeScreen(onDismiss = { fragment.dismiss() })
                }
            }
            1 -> {
                val onBackClick = receiver as () -> Unit
                CustomActionBar(
                    stringResource(R.string.zi_template_gallery),
                    // Colour depends on the application id
                    if ("com.zoho.erp.retail" == "com.zoho.invoice") {
                        Color(0xFFF3F3FA)
                    } else {
                        Color(0xFFECEDFF)
                    },
                    onBackPress = onBackClick,
                )
            }
            else -> {
                val hostState = receiver as SnackbarHostState
                SnackbarHost(hostState = hostState)
            }
        }
    }
}
