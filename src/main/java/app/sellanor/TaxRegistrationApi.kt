package app.sellanor

import okhttp3.RequestBody
import okhttp3.ResponseBody
import ux.a_2
import ux.f
import ux.o
import ux.p
import ux.s
import ux.u

/**
 * Every path is relative, so it resolves against the base URL the client is built with. Each call
 * hands back the raw body, which may be null, for the caller to parse.
 */
interface TaxRegistrationApi {
        @f("settings/taxregistrations")
        suspend fun getTaxRegistrations(@u params: Map<String, String>): ResponseBody?

        @o("settings/taxregistrations")
        suspend fun createTaxRegistration(@a_2 body: RequestBody): ResponseBody?

        @p("settings/taxregistrations/{id}/undoderegister")
        suspend fun undoDeregisterTaxRegistration(
            @s("id") id: String,
        ): ResponseBody?

        @p("settings/taxregistrations/{id}/deregister")
        suspend fun deregisterTaxRegistration(@s("id") id: String, @a_2 body: RequestBody): ResponseBody?

        @p("settings/taxregistrations/{id}")
        suspend fun updateTaxRegistration(@s("id") id: String, @a_2 body: RequestBody): ResponseBody?

        @o("settings/taxregistrations/{id}/inactive")
        suspend fun markTaxRegistrationInactive(
            @s("id") id: String,
        ): ResponseBody?

        @o("settings/taxregistrations/{id}/active")
        suspend fun markTaxRegistrationActive(
            @s("id") id: String,
        ): ResponseBody?
    }
