package app.response

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.Documents
import network.BaseResponse

/** The documents attached to a record, as listed or after an upload. */
class DocumentsResponse : BaseResponse() {
    @SerializedName("documents")
    var documents: ArrayList<Documents>? = null
}
