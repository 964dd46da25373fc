/*
 * Holds an item category that Gson fills from its JSON keys or that is built from a database
 * cursor row, and writes its name and parent link back out as a JSON string.
 */
package com.zoho.invoice.model.items

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class Category() : Serializable{
    @SerializedName("name")
    var name: String? = null

    var isSelected: Boolean = false

    @SerializedName("category_id")
    var category_id: String? = null

    @SerializedName("parent_category_id")
    var parent_category_id: String? = null

    @SerializedName("parent_category_name")
    var parent_category_name: String? = null

    /**
     * The cursor row must hold name, category_id, is_selected and parent_category_id;
     * parent_category_name is not read here, so it stays null.
     */
    constructor(cursor: Cursor) : this() {
        name = cursor.getString(cursor.getColumnIndex("name"))
        category_id = cursor.getString(cursor.getColumnIndex("category_id"))
        // Only a stored 1 counts as selected, so 0 or any other number gives false.
        isSelected = cursor.getInt(cursor.getColumnIndex("is_selected")) == 1
        parent_category_id = cursor.getString(cursor.getColumnIndex("parent_category_id"))
    }

    /**
     * Category id, selection and parent name are left out, and org.json removes a key put with
     * null, so a null name or parent is omitted.
     */
    @Throws(JSONException::class)
    fun constructJsonString(): String {
        val categoryJson = JSONObject()
        categoryJson.put("name", name)
        categoryJson.put("parent_category_id", parent_category_id)
        return categoryJson.toString()
    }
}
