package com.zoho.finance.module.custommodule.common.paging

/**
 * One record of a paged lookup list: its [id], the [name] shown, the [entityType] it was loaded
 * for and the whole record as JSON ([payloadJson], empty when the source gives only id and name).
 */
data class LookupEntityItem(
    val id: String,
    val name: String,
    val entityType: String?,
    val payloadJson: String
)
