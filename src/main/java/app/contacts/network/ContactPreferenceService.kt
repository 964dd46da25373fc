package app.contacts.network

import com.zoho.modules.settings.preference.contacts.network.model.ContactPreferenceResponse
import okhttp3.RequestBody
import ux.a_2
import ux.f
import ux.p

internal interface ContactPreferenceService {

    /**
     * Both calls share one path and both return a ContactPreferenceResponse.
     */
    @f("settings/preferences/contacts")
    suspend fun getContactPreferences(): ContactPreferenceResponse

    @p("settings/preferences/contacts")
    suspend fun updateContactPreferences(@a_2 json: RequestBody): ContactPreferenceResponse
}
