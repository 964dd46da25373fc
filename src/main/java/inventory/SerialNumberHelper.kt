package inventory

import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails

/**
 * Keeps the per-storage split of a serial-number selection in step with the flat list of picked
 * serial numbers.
 */
object SerialNumberHelper {

    /**
     * Records [serialNumber] under its storage in [storages] when storage locations are on: the
     * storage's entry is created on its first serial number, the number is added once, and the
     * entry's out quantity is the count of its serial numbers. A serial number without a storage
     * id, or one listed in [sourceBinSerialNumbers] (the numbers a move order already carries in
     * its source bins), leaves [storages] as it is.
     */
    @JvmStatic
    fun addSerialNumber(
        isStorageLocationEnabled: Boolean,
        storages: ArrayList<StorageDetails>?,
        serialNumber: SerialNumberDetails?,
        sourceBinSerialNumbers: ArrayList<String>?,
    ) {
        if (!isStorageLocationEnabled || storages == null) return
        val number = serialNumber?.serialnumber ?: return
        val storageId = serialNumber.storage_id ?: return
        if (sourceBinSerialNumbers?.contains(number) == true) return
        val storage = storages.firstOrNull { it.storage_id == storageId }
            ?: StorageDetails().also {
                it.storage_id = storageId
                it.storage_name = serialNumber.storage_name
                storages.add(it)
            }
        val numbers = storage.serial_numbers ?: ArrayList<String>().also { storage.serial_numbers = it }
        if (!numbers.contains(number)) {
            numbers.add(number)
        }
        storage.out_quantity = numbers.size.toDouble()
    }
}
