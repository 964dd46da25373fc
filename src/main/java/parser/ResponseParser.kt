package parser

import com.zoho.finance.model.response.ResponseHolder
import org.json.JSONObject

/** Turns an API answer into a [ResponseHolder]. */
interface ResponseParser {
    fun parse(json: JSONObject): ResponseHolder
}
