package com.zoho.invoice.model.transaction.common

import com.zoho.invoice.model.contact.ContactPerson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * An entity that is sent to some of the contact's persons, each on the channels chosen for it.
 */
interface BaseAssociatedContactPerson {
    var contactPersonsAssociated: ArrayList<ContactPerson>?

    /**
     * Adds "contact_persons_associated": each associated person's id with the channels chosen for
     * it. Nothing is added when no person is associated.
     */
    @Throws(JSONException::class)
    fun insertAssociatedContactPersonJson(jsonObject: JSONObject) {
        val persons = contactPersonsAssociated ?: return
        val array = JSONArray()
        persons.forEach { person ->
            val entry = JSONObject()
            entry.put("contact_person_id", person.contact_person_id)
            person.communication_preference?.let { pref ->
                val prefJson = JSONObject()
                prefJson.put("is_email_enabled", pref.isEmailEnabled)
                prefJson.put("is_sms_enabled", pref.isSmsEnabled)
                prefJson.put("is_whatsapp_enabled", pref.isWhatsappEnabled)
                entry.put("communication_preference", prefJson)
            }
            array.put(entry)
        }
        jsonObject.put("contact_persons_associated", array)
    }

    /** Adds "contact_persons": the ids of the associated persons. */
    @Throws(JSONException::class)
    fun insertContactPersonsJson(jsonObject: JSONObject) {
        val persons = contactPersonsAssociated ?: return
        val ids = JSONArray()
        persons.forEach { person -> person.contact_person_id?.let { ids.put(it) } }
        jsonObject.put("contact_persons", ids)
    }
}
