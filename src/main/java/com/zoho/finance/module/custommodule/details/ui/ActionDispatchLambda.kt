/*
 * Dispatches one (Any?) -> Unit call by type: 0 passes value as an Int and captured as
 * AttachmentsState to handler along with the key "menu_download_attachment"; any other type
 * inserts the captured record list through the DAO's insert adapter, using value as the
 * connection.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.sqlite.SQLiteConnection

import com.finance.attachments.ui.AttachmentsState
import customdata.db.ModuleRecordDaoImpl
import customentity.CustomModuleRecord

import java.util.ArrayList

class ActionDispatchLambda(
    private val type: Int,
    private val handler: Any,
    private val captured: Any
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Each cast is checked only when the call runs, so a mismatched handler, value or captured
        // object throws ClassCastException here.
        when (type) {
            0 -> {
                (handler as (String, Int, AttachmentsState) -> Unit).invoke("menu_download_attachment", value as Int, captured as AttachmentsState)
            }
            else -> {
                (handler as ModuleRecordDaoImpl).__insertAdapterOfCustomModuleRecord.insert(value as SQLiteConnection, captured as ArrayList<CustomModuleRecord>)
            }
        }
    }
}
