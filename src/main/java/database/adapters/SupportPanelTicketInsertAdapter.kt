/*
 * Writes one SupportPanelTicket into support_panel_tickets: createQuery supplies the SQL and bind
 * fills its twenty placeholders from the entity. Each index in bind must match the position of its
 * column in the query's column list, so adding, removing or reordering a column means changing
 * both methods together. A row that clashes with an existing one is replaced, not rejected.
 */
package database.adapters

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zoho.core.database.model.SupportPanelTicket

public class SupportPanelTicketInsertAdapter : EntityInsertAdapter<SupportPanelTicket>() {
  protected override fun bind(statement: SQLiteStatement, entity: SupportPanelTicket) {
    // The query wraps this slot in nullif(?, 0), so an id of 0 is inserted as NULL, while any
    // other value, say 42, is inserted unchanged.
    statement.bindLong(1, entity.id)
    // organizationId and ticketId are bound with bindText and no null check, so the entity must
    // supply both.
    statement.bindText(2, entity.organizationId)
    statement.bindText(3, entity.ticketId)
    // Every nullable text field from here to slot 19 uses this pattern: a null value is bound as
    // SQL NULL, otherwise its text. Because REPLACE deletes the clashing row first, a null field
    // leaves that column NULL in the new row rather than keeping the old text.
    val _tmpNetworkTicketId: String? = entity.networkTicketId
    if (_tmpNetworkTicketId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpNetworkTicketId)
    }
    val _tmpTicketDateFormatted: String? = entity.ticketDateFormatted
    if (_tmpTicketDateFormatted == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpTicketDateFormatted)
    }
    val _tmpTicketUpdatedDateFormatted: String? = entity.ticketUpdatedDateFormatted
    if (_tmpTicketUpdatedDateFormatted == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpTicketUpdatedDateFormatted)
    }
    val _tmpCategoryFormatted: String? = entity.categoryFormatted
    if (_tmpCategoryFormatted == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpCategoryFormatted)
    }
    val _tmpUserId: String? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpUserId)
    }
    val _tmpUserName: String? = entity.userName
    if (_tmpUserName == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpUserName)
    }
    val _tmpOrderId: String? = entity.orderId
    if (_tmpOrderId == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpOrderId)
    }
    val _tmpStatus: String? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpStatus)
    }
    val _tmpStatusFormatted: String? = entity.statusFormatted
    if (_tmpStatusFormatted == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpStatusFormatted)
    }
    val _tmpPriorityFormatted: String? = entity.priorityFormatted
    if (_tmpPriorityFormatted == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpPriorityFormatted)
    }
    val _tmpTicketSourceFormatted: String? = entity.ticketSourceFormatted
    if (_tmpTicketSourceFormatted == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpTicketSourceFormatted)
    }
    val _tmpShortDesc: String? = entity.shortDesc
    if (_tmpShortDesc == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpShortDesc)
    }
    val _tmpLongDesc: String? = entity.longDesc
    if (_tmpLongDesc == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpLongDesc)
    }
    val _tmpPhotoUrl: String? = entity.photoUrl
    if (_tmpPhotoUrl == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpPhotoUrl)
    }
    val _tmpComplainantName: String? = entity.complainantName
    if (_tmpComplainantName == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpComplainantName)
    }
    val _tmpDueDateFormatted: String? = entity.dueDateFormatted
    if (_tmpDueDateFormatted == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpDueDateFormatted)
    }
    // offsetValue is converted to Long because bindLong is the statement's only integer binder.
    statement.bindLong(20, entity.offsetValue.toLong())
  }

  /**
   * OR REPLACE means a row that conflicts on a primary or unique key, such as one with the same
   * id, is deleted and the new row is written in its place. The twentieth placeholder is
   * offsetValue.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `support_panel_tickets` (`id`,`organizationId`,`ticketId`,`networkTicketId`,`ticketDateFormatted`,`ticketUpdatedDateFormatted`,`categoryFormatted`,`userId`,`userName`,`orderId`,`status`,`statusFormatted`,`priorityFormatted`,`ticketSourceFormatted`,`shortDesc`,`longDesc`,`photoUrl`,`complainantName`,`dueDateFormatted`,`offsetValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
