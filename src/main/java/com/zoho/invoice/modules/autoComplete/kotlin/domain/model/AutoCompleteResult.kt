package com.zoho.invoice.modules.autoComplete.kotlin.domain.model

import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import java.io.Serializable

/** One suggestion of an auto-complete search: the id of the record and the text shown for it. */
data class AutoCompleteResult @JvmOverloads constructor(
    val id: String,
    val text: String,
    val entityType: AutoCompleteEntity? = null,
) : Serializable
