package customModule

import okhttp3.ResponseBody
import ux.o
import ux.s

/**
 * Returns the raw body, and callers parse the JSON envelope themselves.
 */
interface CustomButtonApi {
    @o("custombuttons/{customButtonID}/trigger")
    suspend fun triggerCustomButton(
        @s("customButtonID") customButtonID: String
    ): ResponseBody
}
