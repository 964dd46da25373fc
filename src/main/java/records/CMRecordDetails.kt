package records

import java.io.Serializable

/** A custom module record's details: the module it belongs to and the record's id in it. */
class CMRecordDetails : Serializable {
    var module_name: String? = null
    var module_api_name: String? = null
    var module_record_id: String? = null
}
