/*
 * Renders the body of the bottom sheet that authenticates a sender domain, choosing what to draw
 * from the observed UI state. While loading it shows a loader. A loaded result and an error both
 * show the full DKIM form, and any other state shows nothing. The DKIM host name and value come
 * from the passed record, and a DKIM verification message appears in red beneath them. The
 * authenticate button sits over the scrolling form at the bottom of a Box, so the form ends with
 * extra bottom padding to stay readable under it.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.HeaderText
import com.zoho.invoice.compose.components.Loader
import com.zoho.invoice.compose.components.SaveButtonDecoration
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.saveButton
import com.zoho.invoice.settings.preferences.UiState
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel

import email.DkimRecord
import email.VerificationMessageData

/**
 * Content of the authenticate-domain bottom sheet: shows the DKIM host name and value
 * to copy, any verification error, and the authenticate button.
 */
@Composable
internal fun AuthenticateDomainSheetContent(
    uiState: State<UiState>,
    viewModel: AuthenticateDomainViewModel,
    dkimRecord: DkimRecord?,
    domain: String,
    verification: VerificationMessageData?
) {
    // The outer column paints the sheet background, so the loader and the form share one backdrop.
    Column(
        modifier = Modifier.background(colorResource(R.color.zb_authenticate_domain_bg))
    ) {
        // Reading uiState.value here subscribes this composable to the state, so each change
        // recomposes it and re-picks a branch. States not listed fall to the empty else branch and
        // leave only the coloured column.
        when (uiState.value) {
            UiState.Loading -> {
                // fillMaxHeight(0.25f) gives the loader a quarter of the height the sheet offers,
                // and the 80dp bottom padding keeps it off the lower edge.
                Loader(
                    Modifier
                        .padding(bottom = dimensionResource(R.dimen.dp80))
                        .fillMaxWidth()
                        .fillMaxHeight(0.25f)
                )
            }
            is UiState.PreferenceLoadedResult, is UiState.Error -> {
                // A Box lets the button be drawn on top of the scrolling column instead of after
                // it. The Box itself is inset by the bottom navigation bar.
                Box(
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
                    )
                ) {
                    // An error still renders the full form so the user can retry; the message is
                    // also raised once as a toast for each error state.
                    if (uiState.value is UiState.Error) {
                        // The context is read during composition because the LaunchedEffect body
                        // is not composable and cannot read LocalContext itself.
                        val context = LocalContext.current
                        val message = (uiState.value as UiState.Error).message
                        // The effect is keyed on the state value. Recompositions that keep the
                        // same value do not relaunch it, so the toast repeats only when the key
                        // changes.
                        LaunchedEffect(uiState.value) {
                            InvoiceUtil.showToast(context, message)
                        }
                    }
                    // This column scrolls vertically, so long text on small screens stays
                    // reachable behind the fixed button.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))
                            .verticalScroll(rememberScrollState())
                    ) {
                        VerticalSpacer(R.dimen.zb_dimen_10dp)
                        StyledText(
                            text = stringResource(R.string.zb_domain_authentication_desc),
                            textAlign = TextAlign.Start
                        )
                        HeaderText(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                            text = stringResource(R.string.zb_dkim)
                        )
                        Column(
                            modifier = Modifier
                                .background(
                                    colorResource(R.color.zb_sender_email_preference_content_bg),
                                    RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                                )
                                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))
                        ) {
                            HeaderText(
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_16dp)),
                                text = stringResource(R.string.zb_host_name)
                            )
                            VerticalSpacer(R.dimen.zb_dimen_5dp)
                            // A null record shows an empty string rather than dropping the row, so
                            // the host and value layout stays the same either way.
                            CopyableValue(value = dkimRecord?.hostName() ?: "")
                            VerticalSpacer(R.dimen.zb_dimen_16dp)
                            SectionDivider()
                            // The value label is uppercased in code, while the host name label
                            // uses its resource text as is.
                            HeaderText(
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_16dp)),
                                text = stringResource(R.string.zb_value).uppercase()
                            )
                            VerticalSpacer(R.dimen.zb_dimen_5dp)
                            CopyableValue(value = dkimRecord?.value() ?: "")
                            VerticalSpacer(R.dimen.zb_dimen_16dp)
                            SectionDivider()
                            DescriptionText(
                                Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                                stringResource(R.string.zb_copy_dkim_value_desc)
                            )
                            // Only the DKIM part of the verification data is shown. If the
                            // verification, its dkim entry or the message is null, both the red
                            // text and its trailing spacer are skipped.
                            verification?.dkim?.message?.let { message ->
                                StyledText(
                                    text = message,
                                    textAlign = TextAlign.Start,
                                    color = colorResource(R.color.failure_red)
                                )
                                VerticalSpacer(R.dimen.zb_dimen_16dp)
                            }
                        }
                        // String.format fills the app name into the placeholder of the DKIM
                        // description resource.
                        DescriptionText(
                            Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                            String.format(
                                stringResource(R.string.zb_dkim_desc),
                                stringResource(R.string.app_name)
                            )
                        )
                        // Padding is applied in order. The first padding sits outside the grey
                        // tint as a bottom gap, and the last padding sits inside it around the
                        // text. For example, with a 48dp navigation bar the gap below the note is
                        // 48 + 80 = 128dp.
                        val bottomSpace = dimensionResource(R.dimen.dp80)
                        // Keeps the note clear of the navigation bar and the bottom-aligned button
                        DescriptionText(
                            Modifier
                                .padding(
                                    bottom = WindowInsets.navigationBars.asPaddingValues()
                                        .calculateBottomPadding() + bottomSpace
                                )
                                .background(
                                    colorResource(R.color.zb_gray).copy(alpha = 0.1f),
                                    RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                                )
                                .padding(dimensionResource(R.dimen.zf_size_13dp)),
                            stringResource(R.string.zb_authenticate_domain_note)
                        )
                        // A final spacer adds room after the note inside the scrolling column.
                        VerticalSpacer(R.dimen.zb_dimen_16dp)
                    }
                    // The button is aligned to the bottom centre of the Box and gets the sheet's
                    // own background colour, so scrolled text passing beneath it is hidden rather
                    // than seen through it.
                    saveButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(colorResource(R.color.zb_authenticate_domain_bg)),
                        text = stringResource(R.string.zb_authenticate),
                        backgroundColor = colorResource(R.color.zb_authenticate_domain_bg),
                        decoration = SaveButtonDecoration.LINE_BACKGROUND,
                        onClick = remember(viewModel, dkimRecord, domain) {
                            {
                                // The click lambda is remembered with viewModel, dkimRecord and
                                // domain as keys. It keeps the same identity across recompositions
                                // and is rebuilt when any of the three changes, so the click never
                                // sends a stale domain or record. A null record is passed to
                                // verifyDomain unchanged.
                                viewModel.verifyDomain(domain, dkimRecord)
                            }
                        }
                    )
                }
            }
            else -> {}
        }
    }
}
