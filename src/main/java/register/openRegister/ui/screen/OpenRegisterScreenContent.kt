/*
 * Lays out the open register form as a scrolling white column with rounded top corners. While the
 * API call is loading, the column shows a loading indicator; otherwise it shows the notes field.
 * When the view model's isDefaultOpeningCash flag is set, the notes field is preceded by the
 * opening amount field and, if cash denominations are enabled, an add denomination link. Every
 * field value is read from uiState, and every edit is sent to the view model as an
 * OpenRegisterActions event, so the composable keeps no form state of its own. A keyed effect
 * moves focus to the opening amount once loading ends.
 */
package register.openRegister.ui.screen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.PreferenceUtil
import compose.components.amountEditLayout
import compose.components.multiLineEditLayout
import spinner.animation.LoadingIndicator
import register.closeRegister.ui.screen.ExitConfirmationAction
import register.openRegister.ui.viewmodel.OpenRegisterUIState
import register.openRegister.ui.viewmodel.OpenRegisterViewModel

@Composable
fun OpenRegisterScreenContent(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    activity: Activity?,
    onBack: () -> Unit,
    uiState: State<OpenRegisterUIState>,
    viewModel: OpenRegisterViewModel,
    openingAmountFocusRequester: FocusRequester,
    context: Context,
    onAddDenominationClick: () -> Unit
) {
    // Order matters here: consumeWindowInsets marks the scaffold padding as used so imePadding
    // adds only what the keyboard needs beyond it. The background is drawn inside the outer
    // padding, the 16dp horizontal padding insets the content within that panel, and
    // verticalScroll comes last so the padded content scrolls.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(innerPadding).consumeWindowInsets(innerPadding).imePadding().background(
                colorResource(
                    R.color.white
                ), RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zb_dimen_20dp),
                    topEnd = dimensionResource(R.dimen.zb_dimen_20dp)
                )
            ).padding(horizontal = dimensionResource(R.dimen.dp16)).verticalScroll(scrollState),
        verticalArrangement = run {
            // The arrangement follows the same loading flag that picks between the indicator and
            // the form below.
            if (uiState.value.apiState.isLoading) Arrangement.Center else Arrangement.Top
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(R.dimen.zb_dimen_10dp)
        if (uiState.value.apiState.isLoading) {
            LoadingIndicator(color = colorResource(R.color.zb_primary_text))
        } else {
            // Without isDefaultOpeningCash the form has only the notes field, and the focus effect
            // below does nothing.
            if (viewModel.isDefaultOpeningCash) {
                // With denominations enabled the field gets 12dp on top and none below, so the
                // link sits right under it with its own 8dp top and 12dp bottom. Otherwise the
                // field gets 12dp on both sides.
                amountEditLayout(
                    modifier = if (viewModel.mDenominationRepo.isCashDenominationEnabled()) Modifier.padding(
                        top = dimensionResource(R.dimen.dp12), bottom = dimensionResource(R.dimen.zb_dimen_0dp)
                    ) else Modifier.padding(vertical = dimensionResource(R.dimen.dp12)),
                    fieldModifier = Modifier.focusRequester(openingAmountFocusRequester),
                    labelName = stringResource(R.string.zohoinvoice_android_opening_balance_label),
                    isRequired = true,
                    fieldValue = uiState.value.salesRegisterObj.openingCashAmount ?: "",
                    onFieldChange = { viewModel.onEvent(OpenRegisterActions.OnOpeningBalanceChange(it)) },
                    currencyCode = PreferenceUtil.getCurrencyCode(context)
                )

                // The link is aligned to the start edge, overriding the column's centred
                // alignment, and its click goes straight to the fragment's callback without
                // passing through the view model.
                if (viewModel.mDenominationRepo.isCashDenominationEnabled()) {
                    StyledText(
                        text = stringResource(id = R.string.zb_add_denomination),
                        modifier = Modifier.clickable(onClick = { onAddDenominationClick() }).padding(
                            top = dimensionResource(R.dimen.dp8), bottom = dimensionResource(R.dimen.dp12)
                        ).align(Alignment.Start),
                        color = colorResource(id = R.color.zb_new_link_color)
                    )
                }
            }

            // Notes are shown whenever loading is done, whatever the opening cash flag; a null
            // note is shown as empty text.
            multiLineEditLayout(
                labelName = stringResource(R.string.zohoinvoice_android_common_customer_noteslabel),
                fieldValue = uiState.value.salesRegisterObj.notes ?: "",
                fieldHint = stringResource(R.string.zb_enter_notes),
                onFieldChange = { viewModel.onEvent(OpenRegisterActions.UpdateNotes(it)) },
                imeAction = ImeAction.Default
            )
        }
    }

    VerticalSpacer(R.dimen.zb_dimen_10dp)

    // While this screen is composed, every system back press goes through ExitConfirmationAction,
    // which receives onBack, rather than leaving directly.
    BackHandler { ExitConfirmationAction(activity, onBack, 1).invoke() }

    // The keys rerun this when loading or the opening cash flag changes, not on every recomposition.
    LaunchedEffect(uiState.value.apiState.isLoading, viewModel.isDefaultOpeningCash) {
        // The requester is attached only when the amount field is composed, which is exactly this
        // condition. For example, when loading turns from true to false with the flag set, the
        // effect reruns and requests focus; while loading it skips the request.
        if (!uiState.value.apiState.isLoading && viewModel.isDefaultOpeningCash) {
            requestOpeningAmountFocus(openingAmountFocusRequester)
        }
    }
}
