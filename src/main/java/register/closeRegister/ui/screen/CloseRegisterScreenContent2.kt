/*
 * Draws the close-register screen body from a cash-flow summary held in a Compose State, and hosts
 * the bottom sheets that open from it. The caller passes in the scroll state, the view model, the
 * activity and three MutableState<Boolean> flags. On each recomposition, invoke reads
 * viewState.value and draws either a loader, or the status card, approval history, net sales card
 * and the four-row cash-flow breakup. Taps either send events to the view model or set a flag. The
 * sheets after the Column appear while their flag is true, and each sheet's dismiss callback
 * clears that flag. System back is intercepted and sent through an exit confirmation.
 */
package register.closeRegister.ui.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import breakup.BreakupItemRow
import breakup.BreakupSummaryRow
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.StringUtils
import compose.components.RICustomBottomSheet
import compose.components.RICustomCard
import app.entity.mapping.EntityConfig
import java.math.BigDecimal
import java.text.DecimalFormat
import register.closeRegister.ui.viewmodel.CloseRegisterEvent
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel
import spinner.animation.LoadingIndicator

/**
 * Holds no state of its own: the three MutableState flags are shared with the caller, so writes
 * made here are seen wherever those flags are read, and they survive recomposition.
 */
class CloseRegisterScreenContent2(
    val scrollState: ScrollState,
    val viewModel: CloseRegisterViewModel,
    val onBackAction: () -> Unit,
    val activity: Activity,
    val onBackPressed: () -> Unit,
    val viewState: State<CloseRegisterUiState>,
    val showBottomSheet: MutableState<Boolean>,
    val showDialog: MutableState<Boolean>,
    val showRegisterPicker: MutableState<Boolean>
) {
    /**
     * As an operator, invoke lets an instance be called like a composable, for example
     * content(innerPadding); innerPadding is applied inside the fixed horizontal padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // verticalScroll is dropped while loading because a scrolling column gives its children
        // unbounded height, and fillMaxSize could then not center the loader Box.
        Column(
            Modifier
                .fillMaxHeight()
                .padding(horizontal = dimensionResource(R.dimen.dp16))
                .padding(innerPadding)
                .animateContentSize()
                .then(if (viewState.value.apiState.isLoading) Modifier else Modifier.verticalScroll(scrollState)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_16dp)),
        ) {
            // Only the loader is shown while an approved register is being saved or an empty cash flow is loading
            if (viewState.value.apiState.isLoading &&
                ((viewState.value.apiState.isDetailsSavedOrDeleted && viewModel.isApproved()) ||
                    viewState.value.cashFlowSummary?.cashFlowId?.isEmpty() == true)
            ) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(
                        color = colorResource(R.color.zb_primary_text),
                        fullScreen = false
                    )
                }
            } else {
                // Keyed on status, so the two colour lookups rerun only when the status changes;
                // first is the badge text colour resource and second its background.
                val pair = remember(viewState.value.cashFlowSummary?.status) {
                    Pair(
                        EntityConfig.getRegisterStatusColor(viewState.value.cashFlowSummary?.status),
                        EntityConfig.getStatusColor(
                            viewState.value.cashFlowSummary?.status,
                            "registers"
                        )
                    )
                }
                val statusTxt = pair.first
                val statusBg = pair.second
                val textColor = colorResource(statusTxt)
                RICustomCard(
                    badgeText = viewState.value.cashFlowSummary?.statusFormatted,
                    badgeBackground = colorResource(statusBg),
                    badgeTextColor = textColor
                ) {
                    // The whole row is the tap target for opening approval history; the semantics
                    // block gives screen readers the status text and gives UI tests the "zb_card"
                    // tag.
                    Row(
                        modifier = Modifier
                            .semantics {
                                contentDescription =
                                    viewState.value.cashFlowSummary?.statusFormatted.orEmpty()
                                testTag = "zb_card"
                            }
                            .clickable(
                                indication = LocalIndication.current,
                                interactionSource = remember { MutableInteractionSource() }) {
                                viewModel.handleEvent(CloseRegisterEvent.ViewApprovalHistory)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_8dp))
                    ) {
                        Text(
                            text = viewState.value.cashFlowSummary?.statusFormatted.orEmpty(),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                colorResource(statusTxt),
                                fontWeight = FontWeight.W500,
                            ),
                            modifier = Modifier.weight(1f)
                        )
                        ForwardIcon(
                            R.drawable.zb_right_arrow_ic, colorResource(statusTxt)
                        )
                    }
                }
                // Loading that is not a save or delete keeps the status card and replaces only the
                // details below it. Example: isLoading true, isDetailsSavedOrDeleted false and a
                // non-empty cashFlowId show the card plus this loader. A save of an unapproved
                // register skips both loaders and keeps the content visible.
                if (viewState.value.apiState.isLoading && !viewState.value.apiState.isDetailsSavedOrDeleted) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator(
                            color = colorResource(R.color.zb_primary_text),
                            fullScreen = false
                        )
                    }
                } else {
                    // Drawn only when a summary exists; the reason is passed only for status
                    // "rejected", and tapping the card opens the status sheet through
                    // showBottomSheet.
                    viewState.value.cashFlowSummary?.run {
                        ApprovalHistoryCard(
                            this,
                            if (status == "rejected") reason.orEmpty()
                            else ""
                        ) { showBottomSheet.value = true }
                    }
                    // The net sales row is enabled when any one of the three amount checks returns
                    // true.
                    val isTotalRowEnabled = StringUtils.isValidValue(
                        viewState.value.cashFlowSummary?.paidAmount,
                        ignoreZero = true
                    ) || StringUtils.isValidValue(
                        viewState.value.cashFlowSummary?.totalInvoiceAmount,
                        ignoreZero = true
                    ) || StringUtils.isValidValue(
                        viewState.value.cashFlowSummary?.netSalesAmount,
                        ignoreZero = true
                    )
                    // A null formatted amount shows as empty text; tapping sets showDialog, which
                    // opens TotalSalesBreakupBottomSheet further down.
                    NetSaleCard(
                        viewState.value.cashFlowSummary?.netSalesAmountFormatted ?: "",
                        isTotalRowEnabled
                    ) { showDialog.value = true }
                    // The breakup block is empty when cashFlowSummary is null, because every row
                    // sits inside run.
                    BreakupSummaryRow(
                        header = stringResource(R.string.zb_cash_flow_summary),
                        data = {
                            Column(verticalArrangement = Arrangement.spacedBy(space = 8.dp)) {
                                viewState.value.cashFlowSummary?.run {
                                    // Each row parses the raw amount string to a double, falling
                                    // back to 0.0 when it is null or unparseable, and formats it
                                    // with grouping and two decimals. For example, "1234.5"
                                    // becomes "1,234.50" and "abc" becomes "0.00". The separators
                                    // follow the default locale.
                                    BreakupItemRow.show(
                                        key = DecimalFormat("#,##0.00").format(
                                            BigDecimal.valueOf(
                                                salesAmount.toDoubleOrNull() ?: 0.0
                                            )
                                        ),
                                        label = stringResource(R.string.zb_cf_sales_amount)
                                    )
                                    HorizontalDivider()
                                    BreakupItemRow.show(
                                        key = DecimalFormat("#,##0.00").format(
                                            BigDecimal.valueOf(
                                                totalReturns.toDoubleOrNull() ?: 0.0
                                            )
                                        ),
                                        label = stringResource(R.string.zb_cash_flow_return_amount)
                                    )
                                    HorizontalDivider()
                                    // netSalesAmount is the only nullable amount here, hence the
                                    // safe call; a null value also shows as 0.00.
                                    BreakupItemRow.show(
                                        key = DecimalFormat("#,##0.00").format(
                                            BigDecimal.valueOf(
                                                netSalesAmount?.toDoubleOrNull() ?: 0.0
                                            )
                                        ),
                                        label = stringResource(R.string.zb_net_sales_amount)
                                    )
                                    HorizontalDivider()
                                    // Expenses are listed after net sales but are not subtracted
                                    // from any shown figure in this block.
                                    BreakupItemRow.show(
                                        key = DecimalFormat("#,##0.00").format(
                                            BigDecimal.valueOf(
                                                totalExpenses.toDoubleOrNull() ?: 0.0
                                            )
                                        ),
                                        label = stringResource(R.string.zb_cash_flow_total_expenses)
                                    )
                                }
                            }
                        },
                    )
                }
                // Bottom spacing keeps the last card clear of the scroll end.
                VerticalSpacer(R.dimen.zf_size_40dp)
            }
        }
        // The register picker sheet is drawn outside the Column, so it does not scroll with the
        // content. The flag is only cleared here; nothing in this class sets it true.
        if (showRegisterPicker.value) {
            // Remembered per view model, so the same dismiss lambda is reused across
            // recompositions. It first tells the view model that the sheet closed, then hides it.
            val onDismiss = remember(viewModel) {
                {
                    viewModel.handleEvent(CloseRegisterEvent.RegisterBottomSheetEvent(false))
                    showRegisterPicker.value = false
                }
            }
            // onAddDenomination is null, so no add-denomination action is wired up from this
            // screen.
            RICloseRegisterBottomSheet(
                uiState = viewState.value,
                viewModel = viewModel,
                onAddDenomination = null,
                onclose = onDismiss
            )
        }
        // If the summary is null while the flag is true, nothing is drawn and the flag stays set
        // until the summary arrives.
        if (showDialog.value) {
            viewState.value.cashFlowSummary?.run {
                TotalSalesBreakupBottomSheet(this) { showDialog.value = false }
            }
        }
        // The status detail sheet shows statusFormatted as its title, a green check icon and the
        // reason as its description; dismissing it clears showBottomSheet.
        if (showBottomSheet.value) {
            viewState.value.cashFlowSummary?.run {
                RICustomBottomSheet(
                    onDismissRequest = { showBottomSheet.value = false },
                    modifier = Modifier.background(
                        colorResource(id = R.color.zb_white)
                    ),
                    bottomSheetContent = {
                        Column(
                            Modifier.fillMaxWidth()
                        ) {
                            BottomSheetHeader(
                                title = statusFormatted,
                                titleLeadingIcon = R.drawable.ic_check_circle_outline,
                                leadingIconTint = colorResource(id = R.color.green),
                                description = reason,
                                showTopShadow = true
                            )
                        }
                    },
                )
            }
        }
        // While this composable is in composition, system back is consumed here. onBackPressed
        // runs only from the callback passed to showExitConfirmation.
        BackHandler {
            activity.showExitConfirmation {
                onBackPressed()
            }
        }
    }

}
