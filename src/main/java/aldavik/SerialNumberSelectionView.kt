package aldavik

import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails

/** What the serial number list presenter reports back to the screen picking serial numbers. */
interface SerialNumberSelectionView {
    fun onSerialNumbersLoaded(serialNumbers: ArrayList<SerialNumberDetails>?, lastSearchString: String?, shouldRemoveSerialNumber: Boolean)

    fun handleNetworkError(identifier: Int, message: String?)

    fun showProgressBar(shouldShow: Boolean)
}
