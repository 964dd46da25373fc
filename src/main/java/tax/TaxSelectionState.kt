package tax

/** State of a tax selection: the tax details picked, of which callers read the tax category's name. */
data class TaxSelectionState(val taxDetails: TaxDetails = TaxDetails()) {

    /** The selected tax's category, as the expense line item stores it (taxCategoryName). */
    data class TaxDetails(
        val taxCategoryName: String = "",
        /** The exemption code of a non-taxable selection, as the expense line item stores it (taxExemptionCode). */
        val taxExemptionCode: String = "",
    )
}
