/*
 * Runs one filtered read of module_reporting_tag_details and returns each row with its parent
 * reporting tag entity and its list of dependent tags. The statement is stepped twice: the first
 * pass gathers tag ids and custom ids as keys, then the DAO fills those keys' values through the
 * same connection, and the second pass builds the results from the filled maps. The DAO calls must
 * come between the two passes, and the statement is closed however the call ends.
 */
package com.stripe.paymentcollection.metrics

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDaoImpl
import reportingtag.CustomTag
import reportingtag.ReportingTag2
import reportingtag.ReportingTagEntity
import app.reporting2.TransactionReportingTagDependents

/**
 * Reads arg1, arg2 and arg3 as query strings and arg4 as the DAO, with p1 as the open connection.
 */
class ReportingTagQueryFunction(
  arg1: Any?,
  arg2: Any?,
  arg3: Any?,
  arg4: Any?,
  id: Int,
) : Function1<Any?, Any?> {
  /**
   * The when below has only an else branch, so every id runs the same query.
   */
  val id: Int

  val arg1: Any?

  val arg2: Any?

  val arg3: Any?

  val arg4: Any?

  override operator fun invoke(p1: Any?): Any? {
    return when (id) {
      // Id 0 was the Terminal SDK's own online-auth logger lambda under a minified name; nothing in
      // the app builds it, so it is dropped.
      else -> {
				// A wrong type for arg4 or p1 throws ClassCastException before the statement is
				// prepared.
				val dao = arg4 as ReportingTagDaoImpl
				val connection = p1 as SQLiteConnection
    		// Binds three placeholders in order: arg1 as module_name, arg2 as type, arg3 as
    		// organization_id.
    		val _sql: String = "SElECT * FROM module_reporting_tag_details where module_name = ? AND type = ? AND organization_id = ?"
    		val _stmt: SQLiteStatement = connection.prepare(_sql)
    		// The finally closes the statement even when a bind, step or DAO call throws.
    		try {
							var _argIndex: Int = 1
							_stmt.bindText(_argIndex, arg1 as String)
							_argIndex = 2
							_stmt.bindText(_argIndex, arg2 as String)
							_argIndex = 3
							_stmt.bindText(_argIndex, arg3 as String)

							// Each name is resolved once; if the result lacks a column,
							// getColumnIndexOrThrow throws before any row is read.
							val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "custom_id")
								val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "organization_id")
								val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
								val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "module_name")
								val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
								val _columnIndexOfIsLocationFilterConfigured: Int = getColumnIndexOrThrow(_stmt, "is_location_filter_configured")
								val _columnIndexOfIsTagMandatory: Int = getColumnIndexOrThrow(_stmt, "is_tag_mandatory")
								// Each map starts with keys only; the DAO calls below supply the
								// values.
								val _collectionrTagDetail: ArrayMap<String, ReportingTagEntity?> = ArrayMap<String, ReportingTagEntity?>()
							val _collectiondependentTag: LongSparseArray<MutableList<CustomTag>> = LongSparseArray<MutableList<CustomTag>>()
							// The key-gathering pass. A null tag_id adds no entity key, and a
							// repeated custom_id keeps its first empty list.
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
								// Rewinding lets the build loop step through the same rows again.
								_stmt.reset()
								// Both maps must be filled here, before the build pass reads them.
								dao.loadTelriFenInto(connection, _collectionrTagDetail)
								dao.loadDependentTagsInto(connection, _collectiondependentTag)
								val _result: MutableList<TransactionReportingTagDependents> = mutableListOf<TransactionReportingTagDependents>()
								// Produces one item per row, in query order.
								while (_stmt.step()) {
					        val _tmpReportingId: Int
					        // toInt keeps only the low 32 bits of a custom_id outside the Int
					        // range.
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
					        // A NULL column stays null, 0 becomes false and any other value
					        // becomes true; for example, 1 gives true.
					        _tmpIsLocationFilterConfigured = _tmp?.let { it != 0 }
					        val _tmpIsTagMandatory: Boolean
					        val _tmp_1: Int
					        // No null check here, unlike the location filter column.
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
					          // Gives null when the DAO supplied no entity for this tag id.
					          _tmpParent = _collectionrTagDetail.get(_tmpKey)
					        } else {
					          _tmpParent = null
					        }
					        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfTransactionId)
					        val _tmpDependentTagsCollection: MutableList<CustomTag>
					        // The first pass put a list under each custom_id these rows carry. If
					        // the lookup finds none, checkNotNull throws IllegalStateException.
					        _tmpDependentTagsCollection = checkNotNull(_collectiondependentTag.get(_tmpKey_1))
					        val _item_1: TransactionReportingTagDependents = TransactionReportingTagDependents(_item,_tmpParent,_tmpDependentTagsCollection)
					        _result.add(_item_1)
					      }
								// With no matching rows, this returns an empty list.
								_result
    				} finally {
							_stmt.close()
    				}
      }
    }
  }

  /**
   * Stores the constructor args; id comes last here, unlike in MultiActionFunction1.
   */
  init {
    this.id = id
    this.arg1 = arg1
    this.arg2 = arg2
    this.arg3 = arg3
    this.arg4 = arg4
  }
}
