package qx

import com.zoho.invoice.model.items.LineItem
import java.math.BigDecimal
import java.math.RoundingMode

/** Stock quantities of a line item's batches in the item's base unit. */
object QuantityBracketCalculator {

    /**
     * [quantity] (a batch's out quantity, in the line's unit) in the base unit the batch stock is
     * kept in: times the line's unit conversion rate. A missing, zero or negative rate counts as 1,
     * e.g. 2.0 boxes of 12 give 24.0.
     */
    @JvmStatic
    fun calculateBracket(lineItem: LineItem, quantity: Double): Double {
        val rate = lineItem.unitConversionRate ?: 1.0
        val multiplier = if (rate > 0.0) BigDecimal(rate.toString()) else BigDecimal.ONE
        return BigDecimal(quantity.toString()).multiply(multiplier).setScale(6, RoundingMode.HALF_UP).toDouble()
    }
}
