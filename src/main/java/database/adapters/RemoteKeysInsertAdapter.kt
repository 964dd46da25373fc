/*
 * Binds one RemoteKeysEntity into an insert on remote_keys that replaces any conflicting row:
 * repoId and moduleConstant fill placeholders 1 and 2, and the nullable prevKey and nextKey fill 3
 * and 4.
 */
package database.adapters

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import data.remotekeys.RemoteKeysEntity

public class RemoteKeysInsertAdapter : EntityInsertAdapter<RemoteKeysEntity>() {
  protected override fun bind(statement: SQLiteStatement, entity: RemoteKeysEntity) {
    statement.bindText(1, entity.repoId)
    statement.bindText(2, entity.moduleConstant)
    // A null key is bound as SQL NULL, not as text, so the column is left empty for that row.
    val _tmpPrevKey: String? = entity.prevKey
    if (_tmpPrevKey == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPrevKey)
    }
    val _tmpNextKey: String? = entity.nextKey
    if (_tmpNextKey == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpNextKey)
    }
  }

  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `remote_keys` (`repoId`,`moduleConstant`,`prevKey`,`nextKey`) VALUES (?,?,?,?)"
}
