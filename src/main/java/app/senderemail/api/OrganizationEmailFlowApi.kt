package app.senderemail.api

import email.OrganizationEmailFlowResponse
import okhttp3.RequestBody
import ux.a_2
import ux.p

internal interface OrganizationEmailFlowApi {
    /**
     * The caller builds the RequestBody, so its content and media type are decided outside this
     * interface.
     */
    @p("organizations/emailflow")
    suspend fun updateEmailFlow(@a_2 body: RequestBody): OrganizationEmailFlowResponse
}
