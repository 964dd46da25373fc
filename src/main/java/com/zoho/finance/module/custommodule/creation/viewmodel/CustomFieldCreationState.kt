package com.zoho.finance.module.custommodule.creation.viewmodel

import com.zoho.finance.model.AttachmentDetails

/** What the lookup search runs with: the field searched, the typed text, the filter and the entity. */
data class LookupSearchConfig(
    val fieldName: String,
    val searchText: String,
    val filterCriteria: String?,
    val moduleEntity: String,
)

/** The record the creation screen edits; [record] is null for a new record. */
data class CreationModuleDetails(
    val moduleApiName: String? = null,
    val record: CreationRecord? = null,
)

data class CreationRecord(val recordId: String?)

/** An attachment menu choice for the screen to carry out (download, preview ...). */
data class AttachmentMenuAction(val attachment: AttachmentDetails, val action: String)
