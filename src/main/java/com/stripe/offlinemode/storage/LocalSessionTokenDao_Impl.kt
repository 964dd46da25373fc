package com.stripe.offlinemode.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
public class LocalSessionTokenDao_Impl(
  private val __db: RoomDatabase,
) : LocalSessionTokenDao {
  private val __insertAdapterOfLocalSessionTokenEntity: EntityInsertAdapter<LocalSessionTokenEntity>

  private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

  init {
    this.__insertAdapterOfLocalSessionTokenEntity = object : EntityInsertAdapter<LocalSessionTokenEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `local_session_token` (`account_id`,`serial_number`,`device_type`,`data_blob`,`iv_blob`,`created_timestamp`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: LocalSessionTokenEntity) {
        statement.bindText(1, entity.accountId)
        statement.bindText(2, entity.serialNumber)
        statement.bindText(3, entity.deviceType)
        statement.bindBlob(4, entity.encryptedData)
        statement.bindBlob(5, entity.encryptionIv)
        val _tmp: Long = __dateTimeConverter.toTimeMs(entity.created)
        statement.bindLong(6, _tmp)
        statement.bindLong(7, entity.id)
      }
    }
  }

  public override suspend fun insert(entity: LocalSessionTokenEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfLocalSessionTokenEntity.insertAndReturnId(_connection, entity)
    _result
  }

  public override suspend fun getByDeviceAndAccount(
    serialNumber: String,
    accountId: String,
    deviceType: String,
  ): LocalSessionTokenEntity? {
    val _sql: String = "SELECT * FROM local_session_token WHERE serial_number = ? AND account_id = ? AND device_type = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serialNumber)
        _stmt.bindText(2, accountId)
        _stmt.bindText(3, deviceType)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: LocalSessionTokenEntity?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          val _tmpCreated: Instant
          _tmpCreated = __dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result = LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByAccount(accountId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_session_token WHERE account_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOldestByAccount(accountId: String, limit: Int): List<LocalSessionTokenEntity> {
    val _sql: String = "SELECT * FROM local_session_token WHERE account_id = ? ORDER BY created_timestamp ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<LocalSessionTokenEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalSessionTokenEntity
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          val _tmpCreated: Instant
          _tmpCreated = __dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item = LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM local_session_token WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
