/*
 * Picks one of four composable bodies by screenId and runs it with the caller's composer; each
 * body casts the shared payload to the type it needs. Id 0 expects a (String) -> Unit query
 * callback, 1 a SnackbarData, 2 a SignatureActivity, and any other id a
 * ScanningPreferenceFragment. A payload of another type fails with a ClassCastException when that
 * body runs. Each body is built once as a field, and invoke only selects which one to call.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.theme4.CoreTheme
import app.theme4.VellaTorTheme
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.module.custommodule.details.ui.SnackbarActionButtonContent
import com.zoho.invoice.settings.preferences.SignatureActivity
import settings.ScanningPreferenceFragment
import settings.SettingsScanningPreferenceScreen

/**
 * Composable lambdas of several screens, chosen by [screenId]: the search bar clear icon,
 * the snackbar content, the signature screen and the scanning preferences screen.
 */
class SwitchableComposable(val payload: Any, val screenId: Int) : (Composer, Int) -> Unit {

    /**
     * The remembered click action is keyed on the callback, so a new callback from the caller
     * rebuilds it instead of keeping a stale one.
     */
    @Suppress("UNCHECKED_CAST")
    private val clearIcon: @Composable () -> Unit = {
        val onQueryChange = payload as (String) -> Unit
        val clearAction = remember(onQueryChange) { { onQueryChange("") } }
        CloseIconButton(iconRes = R.drawable.ic_zf_core_close_white_encircled, onClick = clearAction)
    }

    @Suppress("UNCHECKED_CAST")
    private val snackbar: @Composable () -> Unit = {
        val data = payload as SnackbarData
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zf_core_8dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The message takes weight 1, so it fills the row and pushes the spinner or the action
            // button to the end.
            AppText(
                text = data.visuals.message,
                modifier = Modifier.weight(1.0f),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zf_core_white)
            )
            // A snackbar with no action label shows a white progress spinner instead of an
            // action button.
            if (data.visuals.actionLabel == null) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_8dp)).size(dimensionResource(R.dimen.zf_core_20dp)),
                    color = colorResource(R.color.zf_core_white),
                    strokeWidth = dimensionResource(R.dimen.zf_core_2dp)
                )
            } else {
                // Remembered per SnackbarData, so a new snackbar gets an action bound to its own
                // data.
                val onAction = remember(data) { { data.performAction() } }
                TextButton(
                    onClick = onAction,
                    content = SnackbarActionButtonContent(data) as @Composable RowScope.() -> Unit
                )
            }
        }
    }

    /**
     * The payload must be a SignatureActivity, and SignatureScreen is called as a composable
     * extension on it.
     */
    private val signature: @Composable () -> Unit = {
        val activity = payload as SignatureActivity
        CoreTheme.CoreComposeTheme(false) {
            activity.SignatureScreen()
        }
    }

    private val scanningPreference: @Composable () -> Unit = {
        // Any screenId other than 0, 1 or 2 lands here, so the payload must then be a
        // ScanningPreferenceFragment. It uses the retail theme, not CoreComposeTheme like the
        // signature screen.
        val fragment = payload as ScanningPreferenceFragment
        VellaTorTheme.VellaTorComposeTheme(false) {
            // The screen gets the fragment's mSharedPreference and calls back into the fragment's
            // saveAndClose through the trailing lambda.
            SettingsScanningPreferenceScreen(fragment.mSharedPreference) {
                fragment.saveAndClose()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The when is evaluated on each invocation, but screenId is a val, so one instance always
        // renders the same body.
        val content = when (screenId) {
            0 -> clearIcon
            1 -> snackbar
            2 -> signature
            else -> scanningPreference
        }
        // A composable lambda takes the composer and change flags as extra arguments on the JVM
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
