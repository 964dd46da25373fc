package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete

/** The search bar's text listener of [sheet]: each typed text runs the sheet's search. */
class SetListenersCallback(private val sheet: EWayBillAutoCompleteBottomSheet) : (String) -> Unit {
    override fun invoke(text: String) {
        sheet.search(text)
    }
}
