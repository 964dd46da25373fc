package storagelocation

import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import inventory.SerialNumberHelper

/**
 * Keeps the per-storage split of a serial-number selection in step when one serial number is
 * tapped in the list, which toggles it in or out of the selection.
 */
object SerialNumberStorageUtil {

    /**
     * Mirrors the toggle of [serialNumber] in [storages] when storage locations are on: a number
     * its storage already holds is taken out (a storage left with none is dropped), any other is
     * added as [SerialNumberHelper.addSerialNumber] does. The storage's out quantity is the count
     * of its serial numbers either way.
     */
    @JvmStatic
    fun updateSelection(
        isStorageLocationEnabled: Boolean,
        storages: ArrayList<StorageDetails>?,
        serialNumber: SerialNumberDetails?,
        sourceBinSerialNumbers: ArrayList<String>?,
    ) {
        if (!isStorageLocationEnabled || storages == null) return
        val number = serialNumber?.serialnumber ?: return
        val storage = storages.firstOrNull { it.storage_id == serialNumber.storage_id }
        val numbers = storage?.serial_numbers
        if (storage != null && numbers != null && numbers.contains(number)) {
            numbers.remove(number)
            if (numbers.isEmpty()) {
                storages.remove(storage)
            } else {
                storage.out_quantity = numbers.size.toDouble()
            }
        } else {
            SerialNumberHelper.addSerialNumber(true, storages, serialNumber, sourceBinSerialNumbers)
        }
    }
}
