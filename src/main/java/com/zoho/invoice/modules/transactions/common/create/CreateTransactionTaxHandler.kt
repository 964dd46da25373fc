package com.zoho.invoice.modules.transactions.common.create

/**
 * The tax steps of [CreateTransactionContract] reached statically with the presenter they act on.
 * The presenter is the contract's implementation, so each call runs the contract's step on it.
 */
object CreateTransactionTaxHandler {

    @JvmStatic
    @JvmOverloads
    fun applyFilters(presenter: CreateTransactionPresenter, taxId: String = "", taxTreatment: String = "", taxType: String = "") {
        presenter.applyFilters(presenter, taxId, taxTreatment, taxType)
    }

    /**
     * [applyFilters] in the compiled form Java callers use: bit n of defaultMask (n = 1 to 3) leaves
     * the n-th argument at its default, as does a null.
     */
    @JvmStatic
    fun applyFilters(presenter: CreateTransactionPresenter, taxId: String?, taxTreatment: String?, taxType: String?, defaultMask: Int) {
        applyFilters(
            presenter,
            if (defaultMask and 2 != 0) "" else taxId ?: "",
            if (defaultMask and 4 != 0) "" else taxTreatment ?: "",
            if (defaultMask and 8 != 0) "" else taxType ?: "",
        )
    }

    @JvmStatic
    @JvmOverloads
    fun requestTaxCalculation(
        presenter: CreateTransactionPresenter,
        isOtherUpdate: Boolean = false,
        isTaxChanged: Boolean = false,
        isReverseChargeApplied: Boolean = false,
        isEnable: Boolean = false,
        amount: String? = null,
    ) {
        // The form's requests are never tax-inclusive recalculations; isEnable is the shipping
        // charge's tax (its checkbox) with the charge amount.
        presenter.requestTaxCalculation(presenter, isOtherUpdate, isTaxChanged, isReverseChargeApplied, false, isEnable, amount)
    }

    @JvmStatic
    @JvmOverloads
    fun applyTaxTreatment(presenter: CreateTransactionPresenter, isTaxValueChanged: Boolean = false) {
        presenter.applyTaxTreatment(presenter, isTaxValueChanged)
    }
}
