package register.closeRegister.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import cashflow.CashFlowSummary
import com.zoho.erp.retail.R
import compose.components.RICustomBottomSheet

@Composable
fun TotalSalesBreakupBottomSheet(cashFlowSummary: CashFlowSummary, onCloseBottomSheet: () -> Unit) {

    // The vertical gradient runs top to bottom from the item list background colour into the
    // header colour, and the close icon always shows.
    RICustomBottomSheet(title = stringResource(R.string.zb_total_sales_summary), onDismissRequest = onCloseBottomSheet, backgroundBrush = Brush.verticalGradient(listOf(colorResource(R.color.zr_item_list_bg_color), colorResource(R.color.zr_header_color))), bottomSheetContent = { TotalSalesBreakupContent(cashFlowSummary = cashFlowSummary) })

}
