package com.zoho.invoice.modules.contact.openingbalance.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.contact.openingbalance.network.OpeningBalanceRepository
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import database.DatabaseAccessor
import javax.inject.Inject

/** Whether the sheet changed the contact's opening balance (the contact screen then reloads). */
class OpeningBalanceState(var updated: Boolean = false)

/**
 * The opening balance sheet of one contact ([contactId], a "customer" or "vendor"): its balances,
 * the organization's branches to pick from, saving and writing off.
 */
@HiltViewModel
class AddOpeningBalanceViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    val repository = OpeningBalanceRepository(application)

    var contactId: String = ""

    /** "customer" or "vendor"; only customers' balances can be written off. */
    var contactType: String = ""

    private var locations: ArrayList<LocationDetails>? = null

    fun loadOpeningBalance() {
        if (contactId.isNotEmpty()) repository.fetchOpeningBalance(contactId)
    }

    /** The organization's branches / locations, read once from the database. */
    @Suppress("UNCHECKED_CAST")
    fun getLocations(): ArrayList<LocationDetails>? {
        if (locations == null) {
            locations = DatabaseAccessor(getApplication()).getObjectArrayFromDB("branches") as ArrayList<LocationDetails>?
        }
        return locations
    }

    fun saveOpeningBalance(details: OpeningBalanceDetails) {
        repository.saveOpeningBalance(contactId, details)
    }

    fun writeOff(invoiceId: String?, cancel: Boolean) {
        if (!invoiceId.isNullOrEmpty()) repository.writeOff(invoiceId, cancel)
    }

    override fun onCleared() {
        repository.clear()
        super.onCleared()
    }
}
