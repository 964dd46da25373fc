package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zoho.invoice.modules.newEWayBills.kotlin.repo.TransactionTypeRepo
import database.DatabaseAccessor

/** The transaction-type picker's data: the organization's stored e-way bill transaction types. */
class TransactionTypeViewModel(application: Application) : AndroidViewModel(application) {
    val repository = TransactionTypeRepo(DatabaseAccessor(application.applicationContext))
}
