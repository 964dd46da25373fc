package ewaybill.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import ux.a_2
import ux.f
import ux.o
import ux.p
import ux.s
import ux.u

interface EWayBillApi {

    @o("ewaybills")
    suspend fun createEWayBill(@a_2 json: RequestBody): ResponseBody

    /**
     * The "{id}" segment and the "id" argument on eWayBillId must keep the same name.
     */
    @p("ewaybills/{id}")
    suspend fun updateEWayBill(
        @s("id") eWayBillId: String,
        @a_2 json: RequestBody
    ): ResponseBody

    @f("meta/states")
    suspend fun getStates(
        @u paramsMap: Map<String, String>
    ): ResponseBody

    @f("ewaybills/editpage")
    suspend fun getEditPage(
        @u paramsMap: Map<String, String>
    ): ResponseBody
}
