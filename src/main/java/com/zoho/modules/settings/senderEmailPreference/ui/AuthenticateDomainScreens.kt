/*
 * Shows the authenticate-domain dialog for one domain. The view model, given or taken from Hilt,
 * is told the domain, and its DKIM record flow is collected. The dialog body stays empty until a
 * record is present. Close and dismissal both run the resend callback; Read more runs its own
 * callback.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.BaseAlertDialogBox
import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel

/** The sender settings' domain-authentication screens. */
object AuthenticateDomainScreens {

    /**
     * The authenticate-domain dialog of [domainType] (the domain's name): it loads the domain's
     * DKIM record and shows its host name and value to publish. A view model not given is the
     * dialog's own Hilt one.
     */
    @Composable
    fun AuthenticateDomain(
        viewModel: AuthenticateDomainViewModel?,
        domainType: String?,
        onReadMore: () -> Unit,
        onResendClick: () -> Unit,
    ) {
        // With no view model passed, hiltViewModel() supplies one from the current ViewModel store
        // owner.
        val model = viewModel ?: hiltViewModel()
        // A null domain type becomes an empty string, so updateDomain always receives a non-null
        // name.
        val domain = domainType.orEmpty()
        // Keyed on model and domain, this runs on first composition and again only when one of
        // them changes, not on every recomposition.
        LaunchedEffect(model, domain) { model.updateDomain(domain) }
        val record by model.dkimRecord.collectAsStateWithLifecycle()
        // onDismiss and onPrimaryClick are both onResendClick, so tapping outside the dialog and
        // pressing Close do the same thing.
        BaseAlertDialogBox(
            titleColor = colorResource(R.color.zb_primary_title),
            title = stringResource(R.string.zb_authenticate),
            message = stringResource(R.string.zb_authenticate_domain_note),
            content = {
                record?.let { dkim ->
                    Column(modifier = Modifier.padding(vertical = 8.dp)) {
                        Text(text = stringResource(R.string.zb_host_name))
                        // A null host name shows as empty text, and its label stays above it.
                        Text(text = dkim.hostName() ?: "")
                        Text(text = stringResource(R.string.zb_dkim), modifier = Modifier.padding(top = 8.dp))
                        // A null DKIM value is shown the same way, as empty text under its label.
                        Text(text = dkim.value() ?: "")
                    }
                }
            },
            onDismiss = onResendClick,
            secondaryButtonText = stringResource(R.string.zb_read_more),
            primaryButtonText = stringResource(R.string.zb_close),
            onSecondaryClick = onReadMore,
            onPrimaryClick = onResendClick,
        )
    }
}
