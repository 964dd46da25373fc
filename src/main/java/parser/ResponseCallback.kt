package parser

import com.zoho.finance.model.response.ResponseHolder
import org.json.JSONObject

/**
 * Parser for answers that carry only a status: their "code" becomes the error code (0 on success)
 * and their "message" the message.
 */
class ResponseCallback : ResponseParser {
    override fun parse(json: JSONObject): ResponseHolder {
        val holder = ResponseHolder()
        holder.errorCode = json.optInt("code", 0)
        holder.message = json.optString("message")
        return holder
    }
}
