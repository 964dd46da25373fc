package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.provider.RetailContract

/**
 * Picks the value of one of a list's more filters (the chips under the filter bar; invoices have
 * "status" and "customer_id"). The statuses come from the entity's status list and the customers
 * from the cached customers. The choice goes back as the filter's id ("custom_field_id"), the
 * chosen value ("custom_filter_value") and the value's name ("custom_filter_title").
 */
class ListFilterPickerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entity = intent.getStringExtra("entity")
        val filterId = intent.getStringExtra("custom_field_id") ?: ""
        val options = if (filterId == "customer_id") customers() else statuses(entity)
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, options.map { it.second })
        listView.setOnItemClickListener { _, _, position, _ ->
            val (value, title) = options[position]
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("custom_field_id", filterId)
                putExtra("custom_filter_value", value)
                putExtra("custom_filter_title", title)
            })
            finish()
        }
        setContentView(listView)
    }

    private fun statuses(entity: String?): List<Pair<String, String>> =
        StatusListProvider.getStatusesForEntity(this, entity)
            .map { Pair(it.status_code ?: "", it.display_name ?: "") }

    private fun customers(): List<Pair<String, String>> {
        val result = ArrayList<Pair<String, String>>()
        contentResolver.query(RetailContract.Customers.contentUri, null, null, null, "contact_name")?.use { cursor ->
            val idIndex = cursor.getColumnIndex("contact_id")
            val nameIndex = cursor.getColumnIndex("contact_name")
            if (idIndex < 0 || nameIndex < 0) return result
            while (cursor.moveToNext()) {
                result.add(Pair(cursor.getString(idIndex) ?: "", cursor.getString(nameIndex) ?: ""))
            }
        }
        return result
    }

    companion object {
        /** The picker for the more filter [filterId] of the [entity] list. */
        @JvmStatic
        fun getIntent(context: Context, entity: String?, filterId: String?): Intent =
            Intent(context, ListFilterPickerActivity::class.java)
                .putExtra("entity", entity)
                .putExtra("custom_field_id", filterId)
    }
}
