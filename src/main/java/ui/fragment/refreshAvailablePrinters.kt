/*
 * Runs one printer search of at most 15 seconds and shows only those devices that are not already
 * in printersList. onStart marks the search and shows the bottom layout. Each emission either
 * shows the header or fills the adapter and sets isPairing. A final block then resets the layouts.
 */
package ui.fragment

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import model.DeviceEntity

suspend fun ThermalBluetoothFragment.refreshAvailablePrinters() {
    // withTimeoutOrNull cancels collection after 15 s and returns null instead of throwing, so the
    // cleanup below still runs; a null printersFlow skips straight to it.
    withTimeoutOrNull(15_000) { // Timeout after 15 seconds
        printersFlow
        ?.onStart {
                isSearching = true
                withContext(Dispatchers.Main) {
                    binding?.bottomLayout?.visibility = View.VISIBLE
                    binding?.headerLayout?.visibility = View.GONE
                    setEmptyState(false)
                    binding?.messageText?.visibility = View.GONE

                }

            }
            ?.collect { printers ->

                // add available devices
                withContext(Dispatchers.Main) {

                    val currentAddresses = printersList?.map { it.address } ?: emptyList()
                    // Example: with listed addresses A and B, an emission of A and C keeps only C.
                    val uniqueGroups = printers.filter { it.address !in currentAddresses }
                    if (uniqueGroups.isEmpty()) {
                        binding?.headerLayout?.visibility = View.VISIBLE
                        binding?.itemsList?.visibility = View.GONE
                        binding?.bottomLayout?.visibility = View.VISIBLE
                        isPairing = false
                    } else{
                        isPairing = true
                        binding?.headerLayout?.visibility = View.GONE
                        binding?.itemsList?.visibility = View.VISIBLE
                        binding?.bottomLayout?.visibility = View.GONE
                        setEmptyState(true)
                        val availableDevices = uniqueGroups.map {
                            DeviceEntity(it.name, it.address, it.isPaired)
                        }

                        availableAdapter.submitList(availableDevices)
                    }

                }

            }
    }
    withContext(Dispatchers.Main) {
        setEmptyState(false)
        binding?.bottomLayout?.visibility = View.GONE

        // onStart sets isSearching and this function never clears it, so the header comes back
        // when the latest emission held no new device or isSearching is false.
        if (!isSearching || !isPairing) {
            binding?.headerLayout?.visibility = View.VISIBLE
            binding?.itemsList?.visibility = View.GONE

        }

    }

}
