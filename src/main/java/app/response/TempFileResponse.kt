package app.response

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails

/**
 * The answer to a temporary-file upload. Holds the API's status code and message, and for a custom field's
 * document (customfields/{id}/adddocument) the document kept, whose id the field's value then names.
 */
class TempFileResponse {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("document")
    var document: AttachmentDetails? = null
}
