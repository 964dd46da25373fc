package payments.ui

import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

/** The typed amount with two decimals ("10" -> "10.00"); text that is not a number reads as 0. */
fun String.toDecimalFormat(): String =
    BigDecimal.valueOf(StringUtils.parseDouble(this)).setScale(2, RoundingMode.HALF_UP).toPlainString()
