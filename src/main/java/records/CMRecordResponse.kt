package records

import model.CMRecord
import java.io.Serializable

/** The response to saving a custom module record: the record as stored. */
class CMRecordResponse : Serializable {
    var record: CMRecord? = null
}
