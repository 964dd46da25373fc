package taxtreatment

import app.tax.TaxTreatmentUseCaseInput
import app.tax.TaxViewsVisibility
import app.tax.copy
import com.zoho.finance.util.Version
import javax.inject.Inject

/**
 * Adjusts the tax fields an expense line item shows for the tax treatment of the expense: a
 * treatment that takes no tax (out of scope, overseas, non-GCC, unregistered supplier) hides and
 * locks the tax; a registered one makes it mandatory unless reverse charge applies; the place of
 * supply shows once a contact is chosen where the organisation supports it.
 */
class TaxTreatmentUseCase @Inject constructor() {

    fun applyTaxTreatment(input: TaxTreatmentUseCaseInput, visibility: TaxViewsVisibility): TaxViewsVisibility {
        val treatment = input.taxTreatment.orEmpty()
        val isUntaxed = treatment in UNTAXED_TREATMENTS
        val isRegistered = treatment in REGISTERED_TREATMENTS
        val canShowPlaceOfSupply = input.isPlaceOfSupplySupported && input.isContactSelected
        val canShowSupplyStates = input.isSupplyStatesSupported && input.isContactSelected
        val isIndia = input.version == Version.india
        // The flags this treatment decides change; the rest (the line item's own among them) are kept.
        return visibility.copy(
            canShowReverseCharge = visibility.canShowReverseCharge && !isUntaxed,
            canShowTax = !isUntaxed,
            canShowTaxRegistrationNumber = visibility.canShowTaxRegistrationNumber || isRegistered,
            canShowTaxExemptions = visibility.canShowTaxExemptions && !isUntaxed,
            canDisableTax = isUntaxed,
            canApplyDRC = input.isReverseChargeApplied && isRegistered,
            canShowReverseChargeInfo = input.isReverseChargeApplied,
            canShowPlaceOfSupply = canShowPlaceOfSupply,
            canDisablePlaceOfSupply = visibility.canDisablePlaceOfSupply || !input.placeOfSupply.isNullOrBlank() && !canShowPlaceOfSupply,
            canShowSourceOfSupply = canShowSupplyStates,
            canShowDestinationOfSupply = canShowSupplyStates,
            canShowHsnOrSac = isIndia,
            shouldSetTaxAsMandatory = isRegistered && !input.isReverseChargeApplied,
            canChangeToHsnCodeLabel = isIndia && input.productType == "goods",
            shouldValidateTaxRegNo = visibility.shouldValidateTaxRegNo || isRegistered
        )
    }

    private companion object {
        val UNTAXED_TREATMENTS = setOf(
            "out_of_scope", "overseas", "non_gcc", "non_gst_supply", "vat_not_registered", "dz_vat_not_registered",
            "gcc_vat_not_registered", "business_none"
        )
        val REGISTERED_TREATMENTS = setOf(
            "vat_registered", "dz_vat_registered", "gcc_vat_registered", "business_gst", "business_registered_composition",
            "business_sez", "deemed_export"
        )
    }
}
