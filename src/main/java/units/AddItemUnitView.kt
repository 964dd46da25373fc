package units

import com.zoho.invoice.model.common.Units

/** The add-unit dialog as its presenter drives it. */
interface AddItemUnitView {
    fun showProgressBar(show: Boolean)

    /** The server saved the unit list with [unit] in it. */
    fun onUnitSaved(unit: Units?)

    fun onSaveFailed(errorCode: Int, message: String?)
}
