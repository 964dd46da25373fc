package records

import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import java.io.Serializable

/** A custom module record's details: the module it belongs to and the record's id in it. */
class CMRecordDetails : Serializable {
    var module_name: String? = null
    var module_api_name: String? = null
    var module_record_id: String? = null

    /** The record's fields, as the module defines them. */
    var custom_fields: ArrayList<CustomField>? = null

    /** The record's comments and history. */
    var comments: ArrayList<CommentDetails>? = null
}
