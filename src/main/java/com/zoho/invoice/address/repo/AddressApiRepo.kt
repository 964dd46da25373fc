package com.zoho.invoice.address.repo

import app.address3.AddressDao
import app.api.OrganizationAddressApi

/**
 * Addresses of one kind ([entityType], the organization address type the API and the local cache
 * name their report by) for the entity [entityId]: fetched through the organization address API
 * and cached in the common database's address table.
 */
class AddressApiRepo(
    val entityType: String,
    val entityId: String,
    val addressApiService: OrganizationAddressApi,
    val addressLocalStore: AddressDao,
)
