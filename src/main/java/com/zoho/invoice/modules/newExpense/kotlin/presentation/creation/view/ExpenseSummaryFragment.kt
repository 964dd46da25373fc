/*
 * Reads the currency, the tax breakdown and a toolbar colour resource from the fragment arguments,
 * then draws a Compose sheet: a title bar in that colour, then one row per tax with its name and
 * its amount in the currency. A missing or mistyped argument does not fail. No currency gives no
 * symbol and two decimals. A missing breakdown gives an empty list, so only the title shows. A
 * missing colour falls back to the expense toolbar colour.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The expense's tax summary sheet: one row per tax of the breakdown the expense form passes
 * ("taxBreakdown"), its amount in the expense's currency ("currency"), under a title bar in the
 * form's toolbar colour ("toolbar_color_res").
 */
class ExpenseSummaryFragment : HiltExpenseSummaryFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        val currency = args?.serializable("currency") as? CurrencyData
        // filterIsInstance drops any element that is not TaxData, so a list of some other type
        // renders as no rows.
        val taxBreakdown = (args?.serializable("taxBreakdown") as? List<*>)?.filterIsInstance<TaxData>().orEmpty()
        // getInt's default covers a missing key; the elvis covers a null arguments bundle.
        val toolbarColor = args?.getInt("toolbar_color_res", R.color.zb_expense_toolbar) ?: R.color.zb_expense_toolbar
        return ComposeView(requireContext()).apply {
            setContent { TaxSummary(taxBreakdown, currency, toolbarColor) }
        }
    }

    /**
     * From API 33 the class-checked getSerializable is used. The suppression covers the deprecated
     * untyped call kept for older devices.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.serializable(key: String): Serializable? =
        if (Build.VERSION.SDK_INT >= 33) getSerializable(key, Serializable::class.java) else getSerializable(key)

    /** The amount with the currency's symbol, rounded to its price precision (2 when not given). */
    private fun formatAmount(amount: BigDecimal?, currency: CurrencyData?): String {
        // HALF_UP rounds at the currency's precision. For example, 12.345 with precision 2 becomes
        // 12.35, and a null amount becomes 0.00.
        val scaled = (amount ?: BigDecimal.ZERO).setScale(currency?.pricePrecision ?: 2, RoundingMode.HALF_UP)
        // toPlainString keeps the digits free of exponent notation; without a currency the symbol
        // is an empty prefix.
        return currency?.currencySymbol.orEmpty() + scaled.toPlainString()
    }

    @Composable
    private fun TaxSummary(taxes: List<TaxData>, currency: CurrencyData?, toolbarColor: Int) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.tax_summary),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(toolbarColor))
                    .padding(16.dp)
            )
            taxes.forEach { tax ->
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                    // The formatted tax name is preferred, then the raw name, then an empty label.
                    Text(
                        text = tax.taxNameFormatted ?: tax.taxName.orEmpty(),
                        modifier = Modifier.weight(1f)
                    )
                    // Every row uses the same sheet currency, so all amounts share one symbol and
                    // precision.
                    Text(text = formatAmount(tax.taxAmount, currency), textAlign = TextAlign.End)
                }
                // A divider follows every row, including the last one.
                HorizontalDivider()
            }
        }
    }
}
