package app.senderemail.api

import com.zoho.modules.settings.senderEmailPreference.model.DkimAuthenticationModel
import email.VerifyDkimAuthenticationModel
import okhttp3.RequestBody
import ux.a_2
import ux.f
import ux.p
import ux.u

internal interface DkimRecordApi {
    /**
     * Both calls suspend, so they must be invoked from a coroutine.
     */
    @f("getDkimRecord")
    suspend fun fetchDkimRecord(@u params: Map<String, String>): DkimAuthenticationModel

    @p("verifyDkimRecord")
    suspend fun verifyDkimRecord(@a_2 body: RequestBody): VerifyDkimAuthenticationModel
}
