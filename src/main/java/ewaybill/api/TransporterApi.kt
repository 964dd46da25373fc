package ewaybill.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import ux.a_2
import ux.o
import ux.p
import ux.s

interface TransporterApi {

    @o("ewaybills/transporters")
    suspend fun createTransporter(@a_2 json: RequestBody): ResponseBody

    /**
     * The "{id}" segment must keep the same name as the "id" argument below.
     */
    @p("ewaybills/transporters/{id}")
    suspend fun updateTransporter(
        @s("id") transporterId: String,
        @a_2 json: RequestBody
    ): ResponseBody
}
