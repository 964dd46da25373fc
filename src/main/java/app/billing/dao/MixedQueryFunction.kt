/*
 * Holds one string key and, by kind, uses it in one of five ways: listing an organization's
 * expense_states rows, deleting its tax_registration rows, testing a Project's id, configuring an
 * ImageLoadRequest for a photo URL, or loading one cm_detail_cache row by record id. The database
 * kinds cast input to a SQLiteConnection, prepare a statement, bind key to its single placeholder
 * and close the statement in finally. The other kinds cast input to the object they test or
 * change. The kind given at construction must match the input the caller passes, or the cast
 * throws.
 */
package app.billing.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import detailcache.DetailCache
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.invoice.model.projects.Project
import app.billing.model.StatesEntity

// Bundles several single-key callbacks; kind selects which one runs.
class MixedQueryFunction(
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Kinds 0 to 3 are matched exactly, and every other value runs the detail-cache lookup.
        return when (kind) {
            0 -> {
                val _cxn = input as SQLiteConnection
                val _stmt: SQLiteStatement = _cxn.prepare("""
        SELECT *
        FROM expense_states
        WHERE organizationID = ?
        """)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, key)
                    val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                    // Rows become StatesEntity objects in the order SQLite returns them, and with
                    // no match the list is empty.
                    val _result: MutableList<StatesEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: StatesEntity
                        val _tmpOrganizationID: String
                        _tmpOrganizationID = _stmt.getText(_columnIndexOfOrganizationID)
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpText: String?
                        if (_stmt.isNull(_columnIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_columnIndexOfText)
                        }
                        _item = StatesEntity(_tmpOrganizationID,_tmpId,_tmpText)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val _cxn = input as SQLiteConnection
                val _stmt: SQLiteStatement = _cxn.prepare("DELETE FROM tax_registration WHERE organizationID = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, key)
                    // A DELETE yields no rows, so one step runs it completely. Its result is
                    // discarded and the branch returns Unit, also when nothing was deleted.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            2 -> run {
                val project = input as Project
                val id = key
                // Returns true only when the project's project_id equals key.
                project.project_id == id
            }
            3 -> {
                val photoUrl = key
                val request = input as ImageLoadRequest
                // The request passed in is changed in place and nothing is returned: key becomes
                // its URL, the image is shown as a circle, and the empty-user drawable is the
                // placeholder.
                request.enabled = true
                request.url = photoUrl
                request.placeholder = R.drawable.zf_empty_user_photo
                request.isCircular = true
                Unit
            }
            else -> {
                val _cxn = input as SQLiteConnection
                val _stmt: SQLiteStatement = _cxn.prepare("SELECT * FROM cm_detail_cache WHERE recordId = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, key)
                    val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_stmt, "recordId")
                    val _columnIndexOfDetailJson: Int = getColumnIndexOrThrow(_stmt, "detailJson")
                    val _columnIndexOfAttachmentsJson: Int = getColumnIndexOrThrow(_stmt, "attachmentsJson")
                    val _result: DetailCache?
                    if (_stmt.step()) {
                        val _tmpRecordId: String
                        _tmpRecordId = _stmt.getText(_columnIndexOfRecordId)
                        val _tmpDetailJson: String
                        _tmpDetailJson = _stmt.getText(_columnIndexOfDetailJson)
                        val _tmpAttachmentsJson: String?
                        if (_stmt.isNull(_columnIndexOfAttachmentsJson)) {
                            _tmpAttachmentsJson = null
                        } else {
                            _tmpAttachmentsJson = _stmt.getText(_columnIndexOfAttachmentsJson)
                        }
                        _result = DetailCache(_tmpRecordId,_tmpDetailJson,_tmpAttachmentsJson)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
