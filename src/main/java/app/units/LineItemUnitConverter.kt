/*
 * Switches a line item to a chosen unit, setting its conversion id, rate, unit name, quantity
 * precision and price from cached repo data. applyUnitConversion does nothing unless
 * hasUnitConversions finds multi-unit enabled and the item's base unit and group have conversions.
 */
package app.units

import android.content.SharedPreferences
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.AppUtils
import item.data.repo.RetailUnitRepo
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class LineItemUnitConverter @Inject constructor(
    mUnitRepo: RetailUnitRepo,
    prefs: SharedPreferences,
) {
    val unitRepo = mUnitRepo
    /**
     * Read once at construction, so a later change to the preference is not seen by this instance.
     */
    val multiUnitEnabled = AppUtils.isMultiUnitEnabled(prefs)
    val unitCache = HashMap<String, String>()

    fun applyUnitConversion(line: LineItem, unitId: String?) {
        if (hasUnitConversions(line)) {

            // If no conversion is found, the line falls back to the base unit: an empty conversion
            // id and a rate of 1.0.
            val conversion = unitRepo.findUnitConversion(line.base_unit_id,
                line.unit_group_id, unitId)

            val baseQtyDp = line.base_unit_id?.let { unitRepo.loadUnitCache().decimalPlaces[it] }
            line.unit_conversion_id = conversion?.unit_conversion_id.orEmpty()
            line.unitConversionRate = conversion?.conversion_rate ?: 1.0
            line.unit = conversion?.target_unit ?: (line.mBaseUnit ?: line.unit)
            line.baseQuantityDecimalPlace = baseQtyDp
            line.quantityDecimalPlace = if (conversion != null) conversion.mQuantityDecimalPlace else baseQtyDp

            // Rounds HALF_UP through the decimal text of the value, so 2.345 with 2 places gives
            // 2.35. A null precision leaves the quantity as it is.
            line.quantity = line.quantity?.let {
                if (line.quantityDecimalPlace != null) {
                    return@let BigDecimal(it.toString()).setScale(
                        line.quantityDecimalPlace!!,
                        RoundingMode.HALF_UP,
                    ).toDouble()
                }
                return@let it
            }

            // The price is the base rate times the conversion rate, kept to 6 places. A base rate
            // of 10.0 with rate 12 gives 120.0. A non-positive rate counts as 1.
            line.baseUnitRate?.let {
                val multiplier = line.unitConversionRate ?: 1.0
                line.rate = BigDecimal(it.toString()).multiply(if (multiplier > 0) {
                    BigDecimal(multiplier.toString())
                } else {
                    BigDecimal.ONE
                }).setScale(6, RoundingMode.HALF_UP).toDouble()
            }
        }
    }

    /**
     * A null item gives null ids, and those are passed to getConversions as they are.
     */
    fun hasUnitConversions(item: LineItem?): Boolean {
        val baseUnitId = item?.base_unit_id
        val unitGroupId = item?.unit_group_id
        return multiUnitEnabled && unitRepo.loadUnitCache().getConversions(baseUnitId, unitGroupId).isNotEmpty()
    }

}
