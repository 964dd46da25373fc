package app.tax

import com.zoho.finance.util.Version

/** Immutable input for the tax-treatment use case. */
data class TaxTreatmentUseCaseInput(
    val version: Version,
    val taxTreatment: String?,
    val productType: String?,
    val isReverseChargeApplied: Boolean,
    val isContactSelected: Boolean,
    val isPlaceOfSupplySupported: Boolean,
    /** Current place of supply. */
    val placeOfSupply: String?,
    val isSupplyStatesSupported: Boolean,
)
