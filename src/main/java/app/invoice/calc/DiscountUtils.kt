/*
 * Reads and writes line-item discount values and handles the percent suffix. A discount is stored
 * in one of two shapes: a single discount string, or, for multi_discount, a list whose first entry
 * holds either a percent or an amount.
 */
package app.invoice.calc

import com.zoho.invoice.model.items.Discount
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal

object DiscountUtils {
    fun withPercentSign(value: String?, isPercent: Boolean): String? {
        // When StringUtils.isValid rejects the input, null is returned, so setDiscountValue writes
        // null and clears the discount.
        val valid = StringUtils.isValid(value, true)
        if (!valid) return null
        return if (isPercent) value + "%" else value
    }

    fun parsePercent(discount: String?): Double {
        // For example, "12.5%" becomes "12.5" before parsing, and null becomes an empty string.
        return StringUtils.parseDouble(stripPercent(discount))
    }

    fun stripPercent(discount: String?): String {
        return discount?.replace("%", "") ?: ""
    }

    fun getDiscountValue(item: LineItem?, discountType: String?): String? =
        when (discountType) {
            "multi_discount" -> item?.discounts?.firstOrNull()?.let {
                // When both fields are set, the percent wins. An empty or null list gives null.
                it.discountPercent ?: it.discountAmount
            }
            else -> item?.discount
        }

    fun setDiscountValue(item: LineItem?, newDiscountValue: String?, discountType: String?, isPercent: Boolean) {
        val value = withPercentSign(newDiscountValue, isPercent)
        if (discountType == "multi_discount") {
            val discount = Discount()
            if (isPercent) {
                discount.discountPercent = value
                discount.discountAmount = null
            } else {
                discount.discountAmount = value
                discount.discountPercent = null
            }
            // Replaces the whole list with a single entry, discarding any further discounts.
            item?.discounts = arrayListOf(discount)
        } else {
            item?.discount = value
        }
    }

    val HUNDRED = BigDecimal(100)
    val HUNDREDTH = BigDecimal("0.01")
    val TWO = BigDecimal(2)
}
