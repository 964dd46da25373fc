/*
 * Defines a Room table row holding an encrypted session token together with its IV, an account id,
 * a serial number, a device type and a creation time. A unique index allows at most one row per
 * serial number, account and device type combination. Equality, hashing and printing read the byte
 * arrays by content rather than by reference.
 */
package com.stripe.offlinemode.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.Instant

/**
 * The unique index spans all three columns, so rows may repeat any one or two of them; inserting a
 * second row with the same triple violates the constraint.
 */
@Entity(
  tableName = "local_session_token",
  indices = [
    Index(
      value = arrayOf("serial_number", "account_id", "device_type"),
      unique = true,
    ),
  ],
)
/**
 * Room cannot store an Instant column directly, so DateTimeConverter supplies the mapping for
 * created.
 */
@TypeConverters(
  DateTimeConverter::class,
)
class LocalSessionTokenEntity(
  @ColumnInfo(name = "account_id")
  override val accountId: String,
  @ColumnInfo(name = "serial_number")
  val serialNumber: String,
  @ColumnInfo(name = "device_type")
  val deviceType: String,
  @ColumnInfo(name = "data_blob")
  override val encryptedData: ByteArray,
  @ColumnInfo(name = "iv_blob")
  override val encryptionIv: ByteArray,
  @ColumnInfo(name = "created_timestamp")
  val created: Instant, // date when this token was created
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  override var id: Long,
) : OfflineEntity {
  // ByteArray uses reference equality with ==, so two entities holding the same bytes in separate
  // arrays match only because contentEquals is used here.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalSessionTokenEntity) return false

    if (accountId != other.accountId) return false
    if (serialNumber != other.serialNumber) return false
    if (deviceType != other.deviceType) return false
    if (!encryptedData.contentEquals(other.encryptedData)) return false
    if (!encryptionIv.contentEquals(other.encryptionIv)) return false
    if (created != other.created) return false
    return id == other.id
  }

  // Uses contentHashCode for the arrays, which keeps the result consistent with equals: entities
  // that are equal by content also hash alike.
  override fun hashCode(): Int {
    var result = accountId.hashCode()
    result = 31 * result + serialNumber.hashCode()
    result = 31 * result + deviceType.hashCode()
    result = 31 * result + encryptedData.contentHashCode()
    result = 31 * result + encryptionIv.contentHashCode()
    result = 31 * result + created.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String {
    return "LocalSessionTokenEntity(" +
      "accountId=$accountId, " +
      "serialNumber=$serialNumber, " +
      "deviceType=$deviceType, " +
      "encryptedData=${encryptedData.contentToString()}, " +
      "encryptionIv=${encryptionIv.contentToString()}, " +
      "created=$created, " +
      "id=$id" +
      ")"
  }
}
