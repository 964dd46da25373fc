/*
 * Parses a contact list response with Gson, first passing each contact's non-empty "custom_fields"
 * array through reConstructCustomFieldsJson when the response "code" is 0. The whole tree is then
 * turned back into a string and parsed by BaseAppDelegate.gson, so the returned object carries any
 * change that call made to those arrays in place.
 */
package common.data.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import view.AddressView
import retail.model.ContactListResponse
import java.lang.reflect.Type

class RetailCustomerJsonDeserializer : AddressView(), JsonDeserializer<ContactListResponse>{

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): ContactListResponse {

        val jsonObject = jsonElement as JsonObject
        // Expects a JsonObject with a numeric "code"; any non-zero code skips the custom field
        // rework and parses the response as received.
        val error = jsonObject.get("code").asInt
        if (error == 0) {
            val jsonArray = jsonObject.getAsJsonArray("contacts")
            jsonArray?.let { contacts ->
                for (contact in contacts) {
                    val contactsJsonObj = contact.asJsonObject
                    val contactCustomFields = contactsJsonObj.getAsJsonArray("custom_fields")
                    contactCustomFields?.let { customfields ->
                        if (customfields.size() > 0) {
                            reConstructCustomFieldsJson(customfields)
                        }
                    }
                }
            }
        }

        val totalJson = jsonElement.toString()
        return BaseAppDelegate.gson.fromJson(totalJson,ContactListResponse::class.java)
    }
}
