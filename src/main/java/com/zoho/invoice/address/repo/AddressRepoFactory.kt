package com.zoho.invoice.address.repo

/**
 * Builds the address repository of one entity (assisted injection).
 */
interface AddressRepoFactory {
    fun create(entityType: String, entityId: String): AddressApiRepo
}
