package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import com.zoho.invoice.modules.newEWayBills.kotlin.repo.EWayBillRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The item details sheet of the e-way bill: the line items stored for the bill being created.
 */
@HiltViewModel
class ItemViewModel @Inject constructor(
    private val repo: EWayBillRepo,
) : ViewModel() {

    val lineItems = MutableStateFlow<List<EWayBillLineItem?>>(emptyList())

    /** Reads the stored line items of the organization [orgId] into [lineItems]. */
    fun loadLineItems(orgId: String) {
        viewModelScope.launch {
            lineItems.value = repo.transporterDao.getLineItems(orgId)
        }
    }
}
