/*
 * Renders the body of the close-register bottom sheet. While the API state is loading, only a
 * centred spinner is shown. Otherwise a scrolling form appears with the expected cash, a
 * counted-cash card, an optional add-denomination link and closing notes, with an action button
 * below it. Values are read from the uiState held by the instance. Edits flow out through
 * closeRegisterViewModel and through a VellaTorSearchHandler built from both view models. Focus on
 * the cash field is re-requested whenever the sheet settles into a new state.
 */
package register.closeRegister.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.SimpleText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import androidx.compose.ui.text.input.ImeAction
import compose.components.actionButton
import compose.components.multiLineEditLayout
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel
import vellaTor.viewmodel.VellaTorViewModel
import spinner.animation.LoadingIndicator

/**
 * Exposes an invoke operator, so an instance is called like a composable function; what it renders
 * reflects the uiState passed at construction.
 */
class RICloseRegisterBottomSheetContent(
    private val uiState: CloseRegisterUiState,
    private val closeRegisterViewModel: CloseRegisterViewModel,
    private val vellaTorViewModel: VellaTorViewModel,
    private val onAddDenomination: () -> Unit
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(bottomSheetState: SheetState) {
        // Remembered so that the same requester survives recompositions; it is shared by the
        // card's input and focusIfExpanded.
        val focusReq = remember { FocusRequester() }
        val scrollState = rememberScrollState()
        // The effect is keyed on currentValue, so it restarts and retries focus each time the
        // sheet settles into a different state.
        LaunchedEffect(bottomSheetState.currentValue) {
            focusIfExpanded(bottomSheetState, focusReq)
        }
        // imePadding lifts the content above the soft keyboard so that the notes field and the
        // button stay reachable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val state = uiState.apiState
            val summary = uiState.cashFlowSummary
            val data = uiState.registerObj

            // During loading the whole form and the button are replaced; weight(1f) lets the
            // spinner box take the column's remaining height.
            if (state.isLoading) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), contentAlignment = Alignment.Center) {
                    LoadingIndicator(color = colorResource(R.color.black))
                }
            } else {
                // Weighted children are measured after unweighted ones, so the button gets its
                // height first. This column fills what is left and scrolls inside it, which keeps
                // the button fixed at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Modifier order matters here: the border, then the gradient clipped to the
                    // same rounded shape, then inner padding for the text.
                    Row(
                        modifier = Modifier
                            .border(
                                dimensionResource(id = R.dimen.dimen_2dp),
                                colorResource(R.color.zb_white),
                                RoundedCornerShape(dimensionResource(id = R.dimen.dp16))
                            )
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        colorResource(R.color.zr_payments_bg_gradient_start),
                                        colorResource(R.color.zr_payments_bg_gradient_start),
                                        colorResource(R.color.zr_card_bg)
                                    ),
                                    start = Offset(x = 0f, y = 0f),
                                    end = Offset(x = 800f, y = 400f)
                                ),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp16))
                            )
                            .padding(dimensionResource(id = R.dimen.dp16)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        StyledText(
                            modifier = Modifier.weight(0.5f),
                            text = stringResource(id = R.string.zb_expected_cash)
                        )
                        // The two 0.5 weights split the row in half; a null summary shows an empty
                        // amount.
                        StyledText(
                            modifier = Modifier.weight(0.5f),
                            text = summary?.expectedClosingAmountFormatted ?: "",
                            textAlign = TextAlign.End
                        )
                    }
                    VerticalSpacer(R.dimen.zb_dimen_24dp)

                    // The suppression covers the cast to (String) -> Unit below. The remember keys
                    // are both view models, so the handler is rebuilt only when either one
                    // changes, not on every recomposition.
                    @Suppress("UNCHECKED_CAST")
                    RIAvailableCashWithDifferenceCard(
                        vellaTorViewModel,
                        Modifier,
                        value = data.closingAmount,
                        amount = uiState.difference,
                        focusRequester = focusReq,
                        onValueChange = remember(closeRegisterViewModel, vellaTorViewModel) {
                            VellaTorSearchHandler(closeRegisterViewModel, vellaTorViewModel) as (String) -> Unit
                        }
                    )

                    // The denomination link appears only when the view model enables it. The gap
                    // before the notes is 16dp after the link and 26dp without it.
                    if (closeRegisterViewModel.cashDenominationEnabled) {
                        SimpleText(
                            modifier = Modifier
                                .clickable(onClick = onAddDenomination)
                                .padding(vertical = dimensionResource(R.dimen.dp8)),
                            text = stringResource(id = R.string.zb_add_denomination),
                            color = colorResource(R.color.zb_new_link_color)
                        )
                        VerticalSpacer(R.dimen.dp16)
                    } else {
                        VerticalSpacer(R.dimen.zb_dimen_26dp)
                    }
                    // Null notes are shown as empty text, and each edit is forwarded to
                    // onNotesValueChanged.
                    multiLineEditLayout(
                        labelName = stringResource(id = R.string.zb_closing_notes),
                        fieldValue = data.notes ?: "",
                        fieldHint = stringResource(id = R.string.zb_enter_notes),
                        onFieldChange = closeRegisterViewModel::onNotesValueChanged,
                        imeAction = ImeAction.Default
                    )
                }
                // Button label and colour depend on whether approval is required and on the approval status
                val (buttonTextRes, bgColor) = remember(summary?.status, closeRegisterViewModel.closeRegisterEnabled) {
                    // The remember is keyed on the status and flag, so a change to either
                    // recomputes the button label and colour.
                    val status = summary?.status
                    // Cases: flag on and status "rejected" gives Resubmit; flag on with any other
                    // non-approved status, including null, gives Submit for approval. Flag off or
                    // status "approved" gives Close register in red.
                    if (closeRegisterViewModel.closeRegisterEnabled && status != "approved") {
                        if (status == "rejected") Pair(R.string.zb_resubmit, R.color.zb_primary_text)
                        else Pair(R.string.submit_for_approval, R.color.zb_primary_text)
                    } else {
                        Pair(R.string.zb_close_register, R.color.zb_red_button_color)
                    }
                }
                // Stays disabled while closingAmount is null, so an amount must be entered first.
                // The click always goes to onCloseRegisterClick whatever the label.
                actionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.zb_white))
                        .padding(vertical = dimensionResource(R.dimen.dp12)),
                    text = stringResource(buttonTextRes),
                    enabled = data.closingAmount != null,
                    backgroundColor = colorResource(bgColor),
                    onClick = { closeRegisterViewModel.onCloseRegisterClick() }
                )
            }
        }
    }
}
