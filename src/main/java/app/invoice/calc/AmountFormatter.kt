/*
 * Turns BigDecimal amounts into display strings. buildPricePattern derives a DecimalFormat pattern
 * from the transaction's price precision, and formatAmount combines that pattern with the
 * currency's separators and symbol. The locale is read once from preferences when the formatter is
 * built.
 */
package app.invoice.calc

import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import vellaTor.data.repo.VellaTorRepo
import tax.calculator.model.TransactionTaxConfig

/**
 * Formats monetary amounts using the user's locale and currency preferences.
 */
class AmountFormatter @Inject constructor(
    private val invoiceRepo: VellaTorRepo,
    private val calculatorRequest: TransactionTaxConfig
) {

    /**
     * Computed once at construction, so this instance does not see later changes to the locale
     * preference.
     */
    private val locale: Locale =
        InvoiceUtil.localeFromTag(PreferenceUtil.getLocaleTag(invoiceRepo.prefs))

    /**
     * Builds the decimal pattern string based on price precision.
     */
    fun buildPricePattern(details: Details?): String {
        val priceFormat = "#,##0"
        // A null details or precision defaults to two decimals. For example, precision 3 gives
        // "#,##0.000" and precision 0 gives "#,##0".
        val precision = details?.price_precision ?: 2

        return if (precision > 0) {
            priceFormat + "." + "0".repeat(precision)
        } else {
            priceFormat
        }
    }

    /**
     * Formats a BigDecimal amount with currency formatter rules.
     */
    fun formatAmount(amount: BigDecimal, details: Details?): String {
        val formatSymbols = DecimalFormatSymbols(locale).apply {
            // Only the first character of each configured separator is used. An empty or missing
            // separator falls back to '.' or ','.
            decimalSeparator = details?.currency_formatter?.decimal_separator?.firstOrNull() ?: '.'
            groupingSeparator = details?.currency_formatter?.number_separator?.firstOrNull() ?: ','
        }

        val pattern = buildPricePattern(details)
        val formatter = DecimalFormat(pattern, formatSymbols)

        // DecimalFormat rounds HALF_EVEN by default. For example, 1234.5 with precision 2 and
        // symbol "$" yields "$1,234.50".
        return (details?.currency_symbol ?: "") + formatter.format(amount)
    }
}
