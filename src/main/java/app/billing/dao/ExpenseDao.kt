/*
 * Each of the five kinds of row has a read that filters by organizationID, an upsert that writes a
 * whole list, and a delete that empties the table for every organization at once. Expense accounts
 * also have a single plain insert.
 */
package app.billing.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import app.billing.model.EmployeeEntity
import app.billing.model.ExpenseAccountEntity
import app.billing.model.PaidThroughAccountEntity
import app.billing.model.PlaceOfSupplyEntity
import app.billing.model.StatesEntity

/**
 * Room DAO for what the expense form offers per organization: expense and paid-through accounts,
 * employees, places of supply and states. ExpenseDaoImpl implements it by hand.
 */
@Dao
interface ExpenseDao {
    /**
     * This empties only paid_through_account, removing the paid-through accounts of all
     * organizations; expense_account is emptied by clearAllExpenseAccounts.
     */
    @Query("DELETE FROM paid_through_account")
    suspend fun clearAllAccounts()

    @Insert
    suspend fun insertExpenseAccount(expenseAccount: ExpenseAccountEntity)

    @Query("SELECT * FROM expense_states WHERE organizationID = :organizationId")
    suspend fun getExpenseStates(organizationId: String): List<StatesEntity>

    /**
     * Upsert inserts each row or, when its primary key already exists, updates it; rows already
     * stored but absent from the list are kept.
     */
    @Upsert
    suspend fun upsertExpenseAccounts(accounts: ArrayList<ExpenseAccountEntity>)

    @Upsert
    suspend fun upsertPaidThroughAccounts(accounts: ArrayList<PaidThroughAccountEntity>)

    @Upsert
    suspend fun upsertEmployees(employees: ArrayList<EmployeeEntity>)

    @Upsert
    suspend fun upsertPlacesOfSupply(placesOfSupply: ArrayList<PlaceOfSupplyEntity>)

    @Query("DELETE FROM expense_states")
    suspend fun clearAllExpenseStates()

    @Upsert
    suspend fun upsertExpenseStates(expenseStates: ArrayList<StatesEntity>)

    @Query("SELECT * FROM place_of_supply WHERE organizationID = :organizationId")
    suspend fun getPlacesOfSupply(organizationId: String): List<PlaceOfSupplyEntity>

    @Query("DELETE FROM place_of_supply")
    suspend fun clearAllPlacesOfSupply()

    @Query("SELECT * FROM paid_through_account WHERE organizationID = :organizationId")
    suspend fun getPaidThroughAccounts(organizationId: String): List<PaidThroughAccountEntity>

    @Query("SELECT * FROM expense_account WHERE organizationID = :organizationId")
    suspend fun getExpenseAccounts(organizationId: String): List<ExpenseAccountEntity>

    @Query("DELETE FROM expense_account")
    suspend fun clearAllExpenseAccounts()

    @Query("DELETE FROM employee")
    suspend fun clearAllEmployees()

    @Query("SELECT * FROM employee WHERE organizationID = :organizationId")
    suspend fun getEmployees(organizationId: String): List<EmployeeEntity>
}
