package app.account.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import entity.AccountListEntity

/**
 * Room DAO for the chart of accounts kept on the device. AccountListDaoImpl implements it by hand.
 */
@Dao
interface AccountListDao {
    @Upsert
    suspend fun upsertAccounts(list: List<AccountListEntity>)

    @Query("SELECT * FROM account_list_entity WHERE account_id = :accountId LIMIT 1")
    suspend fun getAccountById(accountId: String): AccountListEntity?

    @Query("SELECT * FROM account_list_entity WHERE account_group = :accountGroup")
    suspend fun getAccountsByGroup(accountGroup: String): List<AccountListEntity>
}
