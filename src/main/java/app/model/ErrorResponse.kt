/*
 * Gson target for error bodies; maps code and message, exposing only message as errorMessage.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    
    @SerializedName("code")
    private var statusCode:Int = 0

    @SerializedName("message")
    private val message:String = ""

    val errorMessage: String
        get() = message

}
