/*
 * Wraps one of two actions behind a single Function1, picked by the id stored at construction. Id
 * 1 queries module_reporting_tag_details for one module and organization in two passes over the
 * same statement. The first pass gathers tag ids and custom ids as keys, then the DAO fills in the
 * matching entities and dependent tags, then the second pass builds one result per row. Any other
 * id writes a chosen tax registration value into the view model and clears the shared selection
 * state. The args change meaning with the id, so callers must pass the types that branch casts to.
 */
package com.stripe.paymentcollection.metrics

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.MutableState
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDaoImpl
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.SelectionTarget
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import reportingtag.CustomTag
import reportingtag.ReportingTag2
import reportingtag.ReportingTagEntity
import app.reporting2.TransactionReportingTagDependents

/**
 * The constructor takes id third, between arg2 and arg3. Each id reads the args as different
 * types. Id 1 runs a query with arg3 as the DAO, and any other id handles a tax registration
 * selection.
 */
class MultiActionFunction1(
  arg1: Any?,
  arg2: Any?,
  id: Int,
  arg3: Any?,
) : Function1<Any?, Any?> {
  /**
   * Set once in init and read only by the when in invoke.
   */
  val id: Int

  val arg1: Any?

  val arg2: Any?

  val arg3: Any?

  override operator fun invoke(p1: Any?): Any? {
    return when (id) {
      // Id 0 was the Terminal SDK's own pin-entry logger lambda under a minified name; nothing in
      // the app builds it, so it is dropped.
      1 -> {
				// A wrong type for arg3 or p1 fails here with ClassCastException, before any
				// statement is prepared.
				val dao = arg3 as ReportingTagDaoImpl
				val connection = p1 as SQLiteConnection
    		// The two placeholders are bound in order: arg1 as module_name, then arg2 as
    		// organization_id.
    		val _sql: String = "SElECT * FROM module_reporting_tag_details where module_name = ? AND organization_id = ?"
    		val _stmt: SQLiteStatement = connection.prepare(_sql)
    		// The finally closes the statement on every exit, including a failed cast, a missing
    		// column or a DAO error.
    		try {
							var _argIndex: Int = 1
							_stmt.bindText(_argIndex, arg1 as String)
							_argIndex = 2
							_stmt.bindText(_argIndex, arg2 as String)
							// Columns are looked up by name once; a missing column throws before
							// any row is read. custom_id is the column that fills the reporting
							// id.
							val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "custom_id")
								val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "organization_id")
								val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
								val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "module_name")
								val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
								val _columnIndexOfIsLocationFilterConfigured: Int = getColumnIndexOrThrow(_stmt, "is_location_filter_configured")
								val _columnIndexOfIsTagMandatory: Int = getColumnIndexOrThrow(_stmt, "is_tag_mandatory")
								// Key maps for the DAO, created with placeholder values: tag_id
								// maps to a null entity, and custom_id maps to an empty list.
								val _collectionrTagDetail: ArrayMap<String, ReportingTagEntity?> = ArrayMap<String, ReportingTagEntity?>()
							val _collectiondependentTag: LongSparseArray<MutableList<CustomTag>> = LongSparseArray<MutableList<CustomTag>>()
							// This first pass only collects keys. Rows with a null tag_id add no
							// entity key, and repeated custom ids share one list; for example,
							// custom ids 7, 7 and 9 give two lists.
							while (_stmt.step()) {
					        val _key: String?
					        if (_stmt.isNull(_columnIndexOfTagId)) {
					          _key = null
					        } else {
					          _key = _stmt.getText(_columnIndexOfTagId)
					        }
					        if (_key != null) {
					          _collectionrTagDetail.put(_key, null)
					        }
					        val _key_1: Long = _stmt.getLong(_columnIndexOfTransactionId)
					        if (!_collectiondependentTag.containsKey(_key_1)) {
					          _collectiondependentTag.put(_key_1, mutableListOf<CustomTag>())
					        }
					      }
								// Rewinds the statement so the second loop reads the same rows
								// again.
								_stmt.reset()
								// The DAO fills both maps in place, and this has to finish before
								// the second pass reads them.
								dao.loadTelriFenInto(connection, _collectionrTagDetail)
								dao.loadDependentTagsInto(connection, _collectiondependentTag)
								val _result: MutableList<TransactionReportingTagDependents> = mutableListOf<TransactionReportingTagDependents>()
								// Builds one result per row, in the order the query returns them.
								while (_stmt.step()) {
					        val _tmpReportingId: Int
					        // Narrowed from Long with toInt, so a custom_id beyond the Int range
					        // keeps only its low 32 bits.
					        _tmpReportingId = _stmt.getLong(_columnIndexOfTransactionId).toInt()
					        val _tmpOrgId: String
					        _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
					        val _tmpTagId: String?
					        if (_stmt.isNull(_columnIndexOfTagId)) {
					          _tmpTagId = null
					        } else {
					          _tmpTagId = _stmt.getText(_columnIndexOfTagId)
					        }
					        val _tmpModuleName: String?
					        if (_stmt.isNull(_columnIndexOfModuleName)) {
					          _tmpModuleName = null
					        } else {
					          _tmpModuleName = _stmt.getText(_columnIndexOfModuleName)
					        }
					        val _tmpType: String?
					        if (_stmt.isNull(_columnIndexOfType)) {
					          _tmpType = null
					        } else {
					          _tmpType = _stmt.getText(_columnIndexOfType)
					        }
					        val _tmpIsLocationFilterConfigured: Boolean?
					        val _tmp: Int?
					        if (_stmt.isNull(_columnIndexOfIsLocationFilterConfigured)) {
					          _tmp = null
					        } else {
					          _tmp = _stmt.getLong(_columnIndexOfIsLocationFilterConfigured).toInt()
					        }
					        // Three states: a NULL column stays null, 0 becomes false and any
					        // other number becomes true, so 2 gives true.
					        _tmpIsLocationFilterConfigured = _tmp?.let { it != 0 }
					        val _tmpIsTagMandatory: Boolean
					        val _tmp_1: Int
					        // Read without a null check, unlike the columns above.
					        _tmp_1 = _stmt.getLong(_columnIndexOfIsTagMandatory).toInt()
					        _tmpIsTagMandatory = _tmp_1 != 0
					        val _item: ReportingTag2 = ReportingTag2(_tmpReportingId,_tmpOrgId,_tmpTagId,_tmpModuleName,_tmpType,_tmpIsLocationFilterConfigured,_tmpIsTagMandatory)
					        val _tmpKey: String?
					        if (_stmt.isNull(_columnIndexOfTagId)) {
					          _tmpKey = null
					        } else {
					          _tmpKey = _stmt.getText(_columnIndexOfTagId)
					        }
					        val _tmpParent: ReportingTagEntity?
					        if (_tmpKey != null) {
					          // Null when the row has no tag_id or the DAO left that key's value
					          // null.
					          _tmpParent = _collectionrTagDetail.get(_tmpKey)
					        } else {
					          _tmpParent = null
					        }
					        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfTransactionId)
					        val _tmpDependentTagsCollection: MutableList<CustomTag>
					        // The first pass added a list for each custom_id these rows carry.
					        // checkNotNull throws IllegalStateException if a list is still absent.
					        _tmpDependentTagsCollection = checkNotNull(_collectiondependentTag.get(_tmpKey_1))
					        val _item_1: TransactionReportingTagDependents = TransactionReportingTagDependents(_item,_tmpParent,_tmpDependentTagsCollection)
					        _result.add(_item_1)
					      }
								// With no matching rows, this is an empty list, after the DAO was
								// called with empty maps.
								_result
    				} finally {
							_stmt.close()
    				}
      }
      else -> {
        // For this branch, arg1 is the target, arg2 the view model, arg3 the selection state, and
        // p1 the picked value.
        val target = arg1 as SelectionTarget
        val viewModel = arg2 as TaxRegistrationViewModel
        val selectedTarget = arg3 as MutableState<SelectionTarget?>
        val fieldValue = p1 as String
        // Maps each target to its field; TaxRegType writes to the Type field.
        when (target) {
          SelectionTarget.TaxRegLabel -> viewModel.updateField(TaxRegistrationField.TaxRegLabel, fieldValue)
          SelectionTarget.TaxRegType -> viewModel.updateField(TaxRegistrationField.Type, fieldValue)
        }
        // Runs after the field update, so anyone reading the state sees no target only once the
        // value is stored.
        selectedTarget.value = null
        Unit
      }
    }
  }

  /**
   * Copies the constructor args into the fields; note that id arrives third in the constructor.
   */
  init {
    this.id = id
    this.arg1 = arg1
    this.arg2 = arg2
    this.arg3 = arg3
  }
}
