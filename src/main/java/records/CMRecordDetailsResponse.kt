package records

import java.io.Serializable

/** The response to opening a custom module record's form or details. */
class CMRecordDetailsResponse : Serializable {
    var recordDetails: CMRecordDetails? = null
}
