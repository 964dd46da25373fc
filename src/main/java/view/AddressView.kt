package view

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive

/**
 * Base of the contact JSON readers: readies the custom fields of a contact for the model, whose
 * value fields are plain strings.
 */
open class AddressView {

    /**
     * A value the server sends as a list or an object (multi-select and lookup fields) is replaced,
     * in place, by its JSON text, so it reads into the string value field instead of failing.
     */
    fun reConstructCustomFieldsJson(customFields: JsonArray) {
        for (field in customFields) {
            if (!field.isJsonObject) continue
            val fieldObject = field.asJsonObject
            for (key in listOf("value", "value_formatted")) {
                val value = fieldObject.get(key) ?: continue
                if (value.isJsonArray || value.isJsonObject) {
                    fieldObject.add(key, JsonPrimitive(value.toString()))
                }
            }
        }
    }
}
