package com.zoho.finance.module.custommodule.navigation

import kotlinx.serialization.Serializable

/** Navigation destinations of the custom-module screens. */
sealed interface CustomModuleRoutes {
    /** The record list of the module [moduleApiName]. */
    @Serializable
    data class RecordList(val moduleApiName: String) : CustomModuleRoutes

    /**
     * The details of record [recordId] of the module [moduleApiName] named [moduleName];
     * [isRefreshRequired] asks the screen to reload the record in the background.
     */
    @Serializable
    data class Details(
        val recordId: String,
        val moduleApiName: String?,
        val moduleName: String?,
        val isRefreshRequired: Boolean = false
    ) : CustomModuleRoutes

    /**
     * The record form of the module [moduleApiName]: editing record [recordId] when [isEdit], else
     * a new record (filled from [recordId] when one is given, a clone).
     */
    @Serializable
    data class Creation(
        val moduleApiName: String?,
        val recordId: String?,
        val isEdit: Boolean
    ) : CustomModuleRoutes

    /** The row form of the table field [fieldId]; saving it closes the form. */
    @Serializable
    data class TableRowForm(@JvmField val fieldId: String?) : CustomModuleRoutes
}
