/*
 * Reads and writes rows of the comment_details table for one Room database. The constructor builds
 * two statement adapters, whose bind methods fill the insert's 19 placeholders and the update's 20
 * in the column order of their SQL text. insert and update hand an entity to those adapters inside
 * a write transaction. The other methods pass a callback, or a statement prepared inline, to
 * Room's perform helpers, and getAll returns a paging source over the whole table. Suspend methods
 * suspend the caller, while deleteByCommentId and getByCommentId block the calling thread until
 * the database answers.
 */
package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.compose.foundation.d1
import androidx.compose.foundation.layout.q1_2
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.finance.model.comments.CommentDetails

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class CommentDetailsDaoImpl(
    __db: RoomDatabase,
) : CommentDao {
  /**
   * The database whose connections every method of this DAO uses; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert.
   */
  private val __insertAdapterOfCommentDetails: EntityInsertAdapter<CommentDetails>

  /**
   * Built once in init and reused for every update.
   */
  val __updateAdapterOfCommentDetails: EntityDeleteOrUpdateAdapter<CommentDetails>

  init {
    this.__db = __db
    this.__insertAdapterOfCommentDetails = object : EntityInsertAdapter<CommentDetails>() {
      // INSERT OR REPLACE: when the new row collides with an existing row on a primary or unique
      // key, SQLite deletes the old row and inserts this one. Inserting the same comment twice
      // therefore leaves the latest values instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `comment_details` (`comment_id`,`comments`,`description`,`htmlFormatComment`,`commented_by_id`,`commented_by_zuid`,`commented_by`,`date_formatted`,`photo_url`,`entity_id`,`type`,`line_item_id`,`comment_type`,`operation_type`,`transaction_type`,`showRetryOption`,`loadingWhileDeleteingComments`,`approval_status`,`previous_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CommentDetails) {
        // comment_id is forced non-null, so an entity whose comment_id is null makes bind throw
        // NullPointerException before the statement runs. Placeholder numbers follow the column
        // order of the query above, so adding a column means renumbering both the query and this
        // method.
        statement.bindText(1, entity.comment_id!!)
        val _tmpComments: String? = entity.comments
        // Each nullable text field binds SQL NULL when it is absent, rather than any placeholder
        // text.
        if (_tmpComments == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpComments)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpHtmlFormatComment: String? = entity.htmlFormatComment
        if (_tmpHtmlFormatComment == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHtmlFormatComment)
        }
        val _tmpCommented_by_id: String? = entity.commented_by_id
        if (_tmpCommented_by_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCommented_by_id)
        }
        val _tmpCommented_by_zuid: String? = entity.commented_by_zuid
        if (_tmpCommented_by_zuid == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCommented_by_zuid)
        }
        val _tmpCommented_by: String? = entity.commented_by
        if (_tmpCommented_by == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCommented_by)
        }
        val _tmpDate_formatted: String? = entity.date_formatted
        if (_tmpDate_formatted == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDate_formatted)
        }
        val _tmpPhoto_url: String? = entity.photo_url
        if (_tmpPhoto_url == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhoto_url)
        }
        val _tmpEntity_id: String? = entity.entity_id
        if (_tmpEntity_id == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpEntity_id)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpType)
        }
        val _tmpLine_item_id: String? = entity.line_item_id
        if (_tmpLine_item_id == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLine_item_id)
        }
        val _tmpComment_type: String? = entity.comment_type
        if (_tmpComment_type == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpComment_type)
        }
        val _tmpOperation_type: String? = entity.operation_type
        if (_tmpOperation_type == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOperation_type)
        }
        val _tmpTransaction_type: String? = entity.transaction_type
        if (_tmpTransaction_type == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpTransaction_type)
        }
        // Booleans are stored as integers: showRetryOption true binds 1 at position 16, and false
        // binds 0.
        val _tmp: Int = (if (entity.showRetryOption) 1 else 0)
        statement.bindLong(16, _tmp.toLong())
        val _tmp_1: Int = (if (entity.loadingWhileDeleteingComments) 1 else 0)
        statement.bindLong(17, _tmp_1.toLong())
        val _tmpApproval_status: String? = entity.approval_status
        if (_tmpApproval_status == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpApproval_status)
        }
        val _tmpPrevious_status: String? = entity.previous_status
        if (_tmpPrevious_status == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpPrevious_status)
        }
      }
    }
    this.__updateAdapterOfCommentDetails = object : EntityDeleteOrUpdateAdapter<CommentDetails>() {
      // UPDATE OR ABORT: a constraint violation undoes this statement and throws, leaving the
      // stored row as it was. A comment_id with no matching row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `comment_details` SET `comment_id` = ?,`comments` = ?,`description` = ?,`htmlFormatComment` = ?,`commented_by_id` = ?,`commented_by_zuid` = ?,`commented_by` = ?,`date_formatted` = ?,`photo_url` = ?,`entity_id` = ?,`type` = ?,`line_item_id` = ?,`comment_type` = ?,`operation_type` = ?,`transaction_type` = ?,`showRetryOption` = ?,`loadingWhileDeleteingComments` = ?,`approval_status` = ?,`previous_status` = ? WHERE `comment_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CommentDetails) {
        // Position 1 sets comment_id to the entity's own id, which is also the key bound at 20.
        // This adapter therefore rewrites every other column but never changes a row's id;
        // updateCommentId does that.
        statement.bindText(1, entity.comment_id!!)
        val _tmpComments: String? = entity.comments
        if (_tmpComments == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpComments)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpHtmlFormatComment: String? = entity.htmlFormatComment
        if (_tmpHtmlFormatComment == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHtmlFormatComment)
        }
        val _tmpCommented_by_id: String? = entity.commented_by_id
        if (_tmpCommented_by_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCommented_by_id)
        }
        val _tmpCommented_by_zuid: String? = entity.commented_by_zuid
        if (_tmpCommented_by_zuid == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCommented_by_zuid)
        }
        val _tmpCommented_by: String? = entity.commented_by
        if (_tmpCommented_by == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCommented_by)
        }
        val _tmpDate_formatted: String? = entity.date_formatted
        if (_tmpDate_formatted == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDate_formatted)
        }
        val _tmpPhoto_url: String? = entity.photo_url
        if (_tmpPhoto_url == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhoto_url)
        }
        val _tmpEntity_id: String? = entity.entity_id
        if (_tmpEntity_id == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpEntity_id)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpType)
        }
        val _tmpLine_item_id: String? = entity.line_item_id
        if (_tmpLine_item_id == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLine_item_id)
        }
        val _tmpComment_type: String? = entity.comment_type
        if (_tmpComment_type == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpComment_type)
        }
        val _tmpOperation_type: String? = entity.operation_type
        if (_tmpOperation_type == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOperation_type)
        }
        val _tmpTransaction_type: String? = entity.transaction_type
        if (_tmpTransaction_type == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpTransaction_type)
        }
        val _tmp: Int = (if (entity.showRetryOption) 1 else 0)
        statement.bindLong(16, _tmp.toLong())
        val _tmp_1: Int = (if (entity.loadingWhileDeleteingComments) 1 else 0)
        statement.bindLong(17, _tmp_1.toLong())
        val _tmpApproval_status: String? = entity.approval_status
        if (_tmpApproval_status == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpApproval_status)
        }
        val _tmpPrevious_status: String? = entity.previous_status
        if (_tmpPrevious_status == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpPrevious_status)
        }
        // The 20th placeholder is the WHERE key. With 'c1' bound at both 1 and 20, only the row
        // whose comment_id is 'c1' is rewritten, and it keeps that id.
        statement.bindText(20, entity.comment_id!!)
      }
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction (read-only false, transaction
   * true) and suspends instead of blocking the caller's thread.
   */
  public override suspend fun insert(details: CommentDetails): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfCommentDetails.insert(_connection, details)
  }

  /**
   * Uses the same transaction mode as insert. The row count returned by handle is discarded, so an
   * entity whose id is not stored is ignored without any error.
   */
  public override suspend fun update(details: CommentDetails) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfCommentDetails.handle(_connection, details)
    }
  }

  public override suspend fun deleteAll() {
    val _mnf = d1(11)
    // Runs the callback built above as a write inside a transaction.
    performSuspending(__db, false, true, _mnf)
  }

  public override fun getAll(): CommentPagingSource {
    // There is no ORDER BY, so rows come back in whatever order SQLite chooses.
    val _sql: String = "SELECT * FROM comment_details"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    // The source gets the query, this DAO, the database and comment_details as its table list;
    // comment_details is also one of the tables that this database's invalidation tracker reports.
    return CommentPagingSource(_rawQuery, this, __db, arrayOf("comment_details"))
  }

  public override fun deleteByCommentId(id: String) {
    // Blocks the calling thread. The database builder does not allow main-thread queries, so
    // calling this on the main thread makes Room throw.
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM comment_details WHERE comment_id = ?")
      try {
        _stmt.bindText(1, id)
        // Deleting an id that is not stored affects zero rows and raises no error.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override fun getByCommentId(id: String): CommentDetails? {
    val _rni = q1_2(id, 5)
    // Read-only and outside a transaction, and blocking like deleteByCommentId. The nullable cast
    // lets a null result pass through to the caller.
    return performBlocking(__db, true, false, _rni) as CommentDetails?
  }

  public override suspend fun updateCommentId(oldCommentId: String, newCommentId: String) {
    // In case 0, CommentUpdateFunction treats its first value as the new id and its second as the
    // old one, so the arguments are swapped relative to this method's order.
    // updateCommentId("tmp1", "srv9") runs UPDATE comment_details SET comment_id = 'srv9' WHERE
    // comment_id = 'tmp1'.
    val _mnf = CommentUpdateFunction(newCommentId, oldCommentId, 0)
    // Runs as a write transaction; if no row has oldCommentId, nothing changes and no error is
    // raised.
    performSuspending(__db, false, true, _mnf)
  }
}
