package app.account.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import entity.ChartOfAccountType

/**
 * Room DAO for the account types an account can be created under. ChartOfAccountTypeDaoImpl
 * implements it by hand.
 */
@Dao
interface ChartOfAccountTypeDao {
    @Upsert
    suspend fun upsertChartOfAccountTypes(chartOfAccountTypes: List<ChartOfAccountType>)

    @Query("SELECT * FROM chart_of_account_type WHERE id = :id LIMIT 1")
    suspend fun getChartOfAccountTypeById(id: String): ChartOfAccountType?

    @Query("SELECT * FROM chart_of_account_type")
    suspend fun getAllChartOfAccountTypes(): List<ChartOfAccountType>
}
