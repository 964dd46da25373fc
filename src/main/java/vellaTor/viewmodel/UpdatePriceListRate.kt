/*
 * Refreshes the rates on the view model's line items from the selected price book, then
 * recalculates totals. It builds a comma-joined item id list, fetches price book data for it from
 * itemRepo, and copies each matching record's brackets and pricing scheme onto the line item. A
 * fixed_percentage book derives each rate from a base rate and margin with optional rounding.
 * Other books apply the first bracket for unit pricing, all brackets for volume pricing, or an
 * empty rate when no brackets exist. The loading flag wraps the work, and an event goes out only
 * on a full refresh that changed the total.
 */
package vellaTor.viewmodel

import app.invoice.calc.DiscountUtils
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

internal suspend fun VellaTorViewModel.updatePriceListRate(
    itemId: String?,
    event: String,
    source: String
) {

    // A non-blank itemId restricts the refresh to that item; otherwise every line item's id is
    // used, with nulls and repeats dropped.
    val itemIdsString = if (!itemId.isNullOrBlank()) {
        itemId
    } else {
        getLineItems().mapNotNull { it.item_id }.distinct().joinToString(",")
    }

    // Captured before any rate changes so the post-recalculation total can be compared; a missing
    // transaction counts as 0.0.
    val previousTotal = transactionDetails?.total ?: 0.0

    mutableLoading.value = true
    val rateBook = findSelectedPriceBook()
    // The book type sent to the repository comes from rateBook, while the loop below reads
    // selectedPriceBook from a second lookup.
    val itemsWithBrackets = itemRepo.getItemsPriceBookRate(
        itemIdsString,
        transactionDetails?.pricebook_id,
        rateBook?.pricebook_type
    )
    val selectedPriceBook = findSelectedPriceBook()
    val priceBookType = selectedPriceBook?.pricebook_type

    // Line items with no returned record keep their current rates; a line item matched by several
    // records is updated once per record, in order.
    getLineItems().forEach { lineItem ->

        // Every returned item with a matching id is applied to the line item
        itemsWithBrackets?.filter { it.item_id == lineItem.item_id }?.forEach { updatedItem ->

            updatedItem.apply {

                lineItem.price_brackets = price_brackets
                lineItem.default_price_brackets = default_price_brackets
                lineItem.pricing_scheme = pricing_scheme

                if (priceBookType == "fixed_percentage") {

                    val baseOn = selectedPriceBook?.pricing_rule_field
                    // purchase_rate yields no base rate, which sends the item to the
                    // pricebook_rate fallback below.
                    val baseRate = when (baseOn) {
                        "purchase_rate" -> null
                        "mrp" -> lineItem.priceDetails?.batchLabelRate
                        else -> lineItem.priceDetails?.batchSalesRate
                    }

                    val margin = pricebook_margin

                    if (baseRate != null) {

                        var finalRate: Double

                        // A base rate without a margin is used unchanged as the final rate.
                        if (margin != null) {

                            // ---- Existing fixed percentage pricing ----

                            val percentage = DiscountUtils.HUNDRED
                            val baseRateValue = baseRate
                            val isFlat = selectedPriceBook?.pricing_rule_value_type == "flat"
                            val baseBigDecimal = BigDecimal.valueOf(baseRateValue)
                            val percentBigDecimal =
                                StringUtils.parseBigDecimal(margin.percentage)
                            // A flat rule adds or subtracts the margin value itself; otherwise it
                            // is a percentage of the base, e.g. base 10 at 15% gives 1.5.
                            val adjustment = if (isFlat) percentBigDecimal
                            else baseBigDecimal.multiply(percentBigDecimal).divide(percentage)

                            // With is_increase the adjustment is added, so 10 + 1.5 gives an
                            // unrounded 11.5.
                            val unroundedRate = if (margin.is_increase)
                                baseBigDecimal.add(adjustment)
                            else
                                baseBigDecimal.subtract(adjustment)

                            val halfdollar = DiscountUtils.HUNDREDTH

                            // All modes round HALF_UP: 11.5 becomes 12 for round_to_dollar. The
                            // half-dollar modes double, round and halve, so 11.3 → 22.6 → 23 →
                            // 11.5. Unknown types keep six decimal places.
                            val roundedRateBigDecimal = when(margin.rounding_type) {
                                "round_to_dollar" -> unroundedRate.setScale(0, RoundingMode.HALF_UP)
                                "round_to_dollar_minus_01" -> unroundedRate.setScale(0, RoundingMode.HALF_UP).subtract(halfdollar)
                                "round_based_on_decimal" -> unroundedRate.setScale(margin.decimal_place, RoundingMode.HALF_UP)
                                "round_to_half_dollar_minus_01" -> (unroundedRate.multiply(DiscountUtils.TWO).setScale(0, RoundingMode.HALF_UP).divide(
                                    DiscountUtils.TWO)).subtract(halfdollar)
                                "round_to_half_dollar" -> (unroundedRate.multiply(DiscountUtils.TWO).setScale(0, RoundingMode.HALF_UP).divide(
                                    DiscountUtils.TWO))
                                else -> unroundedRate.setScale(6, RoundingMode.HALF_UP)
                            }

                             // The BigDecimal result is converted back to Double here, since
                             // updateRate takes a Double.
                             finalRate = roundedRateBigDecimal.toDouble()

                        } else {

                            // ---- Fallback → use base rate only ----

                            finalRate = baseRate
                        }

                        updateRate(lineItem, finalRate)

                    } else {

                        // ---- Fallback → use pricebook_rate ----

                        applyPriceBookRate(
                            item = lineItem,
                            pricebookRate = pricebook_rate,
                            pricebookDiscount = null
                        )
                    }

                }
                else {

                    // ---- Existing price book / bracket logic ----

                    if (!price_brackets.isNullOrEmpty()) {

                        when {
                            // pricing_scheme was just copied from the returned record, so this
                            // reads the refreshed scheme; schemes other than unit or volume leave
                            // the rate untouched.
                            lineItem.pricing_scheme == "unit" -> {
                                price_brackets?.getOrNull(0)?.let { bracket ->
                                    applyPriceBookRate(
                                        item = lineItem,
                                        pricebookRate = bracket.pricebook_rate,
                                        pricebookDiscount = bracket.pricebook_discount
                                    )
                                }
                            }

                            lineItem.pricing_scheme == "volume" -> {
                                applyPriceBrackets(lineItem, price_brackets)
                            }
                        }

                    } else {
                        applyPriceBookRate(
                            item = lineItem,
                            pricebookRate = "",
                            pricebookDiscount = null
                        )
                    }
                }
            }
        }
    }

    recalculateTotals()

    // Only the full refresh emits an event; single-item refreshes never do.
    if (itemId.isNullOrBlank()) {

        val currentTotal = transactionDetails?.total ?: 0.0

        // The event is raised only when recalculateTotals actually moved the total.
        if (previousTotal != currentTotal) {
            emitEvent(
                source = source,
                event = event
            )
        }
    }
    mutableLoading.value=false
}
