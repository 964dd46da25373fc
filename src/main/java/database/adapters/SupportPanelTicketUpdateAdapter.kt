/*
 * Rewrites an existing row of support_panel_tickets from a SupportPanelTicket. bind sets all
 * twenty columns in the same order the insert adapter uses, then binds the entity's id a second
 * time for the WHERE clause. Only a row whose stored id equals entity.id is changed. If no row
 * matches, the statement changes zero rows and raises no error.
 */
package database.adapters

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zoho.core.database.model.SupportPanelTicket

public class SupportPanelTicketUpdateAdapter : EntityDeleteOrUpdateAdapter<SupportPanelTicket>() {
  protected override fun bind(statement: SQLiteStatement, entity: SupportPanelTicket) {
    // Unlike the insert, there is no nullif here, so an id of 0 is written and matched as 0.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.organizationId)
    statement.bindText(3, entity.ticketId)
    // Each nullable field is bound as NULL when it is null, so updating with a null value clears
    // that column instead of keeping the stored text.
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
    // Slot 20 is offsetValue, converted to Long for bindLong.
    statement.bindLong(20, entity.offsetValue.toLong())
    // Slot 21 feeds WHERE `id` = ?. It reads the same entity.id as slot 1, so the row keeps its
    // key: for id 42 the statement sets id = 42 WHERE id = 42.
    statement.bindLong(21, entity.id)
  }

  /**
   * OR ABORT means that if the new values break a constraint, such as NOT NULL or a unique column,
   * this statement fails and its changes are rolled back. It does not replace or skip the
   * conflicting row.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `support_panel_tickets` SET `id` = ?,`organizationId` = ?,`ticketId` = ?,`networkTicketId` = ?,`ticketDateFormatted` = ?,`ticketUpdatedDateFormatted` = ?,`categoryFormatted` = ?,`userId` = ?,`userName` = ?,`orderId` = ?,`status` = ?,`statusFormatted` = ?,`priorityFormatted` = ?,`ticketSourceFormatted` = ?,`shortDesc` = ?,`longDesc` = ?,`photoUrl` = ?,`complainantName` = ?,`dueDateFormatted` = ?,`offsetValue` = ? WHERE `id` = ?"
}
