package com.zoho.edittransaction.domain.repository

/** The transaction store the editing screens share: one per process. */
class TransactionRepository private constructor() {
    companion object {
        internal val instance: TransactionRepository by lazy { TransactionRepository() }
    }
}

/** Where screens outside the editing flow get the shared transaction store. */
object TransactionEntryPoint {
    fun getTransactionRepository(): TransactionRepository = TransactionRepository.instance
}
