package printtemplate

import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.StringUtils

/**
 * Turns a sale's values into the text the thermal receipt template prints: labels with their
 * defaults, addresses as lines, and amounts with the sale's currency symbol.
 */
object TemplateValueFormatter {

    /** The template's label, or [default] when the template leaves it empty. */
    fun formatValue(value: String?, default: String): String =
        if (value.isNullOrBlank()) default else value

    /**
     * One line per non-empty part: attention, the two street lines, "city state zip", country and
     * phone. A null address gives "".
     */
    fun formatAddress(address: Address?): String {
        if (address == null) return ""
        val cityLine = listOf(address.city, address.state, address.zip)
            .filter { !it.isNullOrBlank() }
            .joinToString(" ") { it.trim() }
        return listOf(address.attention, address.streetOne, address.streetTwo, cityLine, address.country, address.phone)
            .map { it?.trim().orEmpty() }
            .filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    /**
     * A plain number gets the sale's currency symbol in front; text that already carries it (the
     * server's formatted amounts) or is not a number (such as "10%") is kept as it is. Null stays
     * null.
     */
    fun formatCurrency(details: Details?, value: String?): String? {
        if (value.isNullOrEmpty()) return value
        val symbol = details?.currency_symbol
        if (symbol.isNullOrEmpty() || value.contains(symbol)) return value
        return if (StringUtils.isValidNumber(value)) "$symbol$value" else value
    }
}
