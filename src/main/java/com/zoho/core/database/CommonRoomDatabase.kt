/*
 * Declares the app's single Room database: the entity classes that become its tables, the
 * converters Room may use for their columns, and one abstract accessor per DAO that Room's
 * implementation fills in. Callers get the database only through getInstance, which builds it once
 * under a lock from the application context and caches it in a volatile field. An upgrade from
 * version 17 runs the one registered migration. Any schema change that has no migration path drops
 * and recreates every table instead of failing.
 */
package com.zoho.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.account.db.AccountListDao
import app.account.db.ChartOfAccountTypeDao
import app.address3.AddressDao
import app.billing.dao.ExpenseDao
import app.billing.dao.ExpenseLineItemDao
import app.billing.model.EmployeeEntity
import app.billing.model.ExpenseAccountEntity
import app.billing.model.ExpenseLineItemEntity
import app.billing.model.PaidThroughAccountEntity
import app.billing.model.PlaceOfSupplyEntity
import app.billing.model.StatesEntity
import app.dao.CommonSpinnerDao
import app.dao.EWayBillLineItemDao
import app.dao.TransporterDao
import app.db.migrations.DatabaseMigrations
import app.entity.CurrencyEntity
import app.entity.ExchangeRateEntity
import com.zoho.core.database.model.SupportPanelTicket
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.model.organization.metaparams.CustomModule
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesDao
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesEntity
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ModuleReportingTagDetailsDao
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao2
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao4
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDetailsDao
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDependentsDao
import com.zoho.invoice.modules.taxInfo.TaxInfo
import com.zoho.invoice.modules.taxInfo.TaxInfoDao
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao
import dashboard.cache.DashboardApiResponse
import data.remotekeys.RemoteKeysEntity
import kotlin.jvm.Volatile
import entity.AccountListEntity
import entity.ChartOfAccountType
import state.StateItem
import entity.TaxRegistrationEntity
import app.converter.BigDecimalConverter
import spinner.CommonSpinnerValue
import tax.database.TaxDao
import converters.JsonConverterHolder
import reportingtag.CustomTag
import reportingtag.ReportingTag2
import reportingtag.ReportingTagEntity
import reportingtag.ReportingTagOptionRow
import entity.Tax
import entity.TaxExemption
import entity.TaxGroupDetail
import entity.TaxTreatment
import appdb.AppDao
import statedb.StateDao

/**
 * Thirty entity classes map to thirty tables. The implementation class repeats those table names
 * for clearing and change tracking, so an entity added here needs its table name added there too.
 * Changing any entity requires raising version 50, and with exportSchema false Room writes no
 * schema file to compare against.
 */
@Database(
    entities = [DashboardApiResponse::class, CommonSpinnerValue::class, AddressCache::class, StateItem::class, TransportersDetails::class,
        EWayBillLineItem::class, SupportPanelTicket::class, RemoteKeysEntity::class, CurrencyEntity::class, Tax::class,
        TaxGroupDetail::class, ExpenseAccountEntity::class, PaidThroughAccountEntity::class, ExpenseLineItemEntity::class,
        ReportingTagEntity::class, ReportingTagOptionRow::class, CustomTag::class, ReportingTag2::class, EmployeeEntity::class,
        TaxExemption::class, ExchangeRateEntity::class, ChartOfAccountType::class, AccountListEntity::class, CustomModule::class,
        TaxTreatment::class, TaxRegistrationEntity::class, UserAssociatedRolesEntity::class, TaxInfo::class, PlaceOfSupplyEntity::class,
        StatesEntity::class],
    version = 50, exportSchema = false
)
/**
 * Both converter classes apply to every entity and DAO in this database, not to one table only.
 */
@TypeConverters(BigDecimalConverter::class, JsonConverterHolder::class)
abstract class CommonRoomDatabase: RoomDatabase(){
    abstract fun getAccountListDao(): AccountListDao
    abstract fun getChartOfAccountTypeDao(): ChartOfAccountTypeDao
    abstract fun getAddressDao(): AddressDao
    abstract fun getCurrencyDao(): CurrencyDao
    abstract fun getAppDao(): AppDao
    abstract fun getExpenseDao(): ExpenseDao
    abstract fun getExpenseLineItemDao(): ExpenseLineItemDao
    abstract fun getEWayBillLineItemDao(): EWayBillLineItemDao
    /**
     * Returns a ModuleReportingTagDetailsDao, while getModuleReportingTagDetailsDao below returns
     * a ReportingTagDao4, so pick the accessor by return type, not by method name.
     */
    abstract fun getReportingTagDao(): ModuleReportingTagDetailsDao
    abstract fun getReportingTagOptionDao(): ReportingTagDao2
    abstract fun getReportingTagDependentsDao(): ReportingTagDependentsDao
    abstract fun getCommonSpinnerDao(): CommonSpinnerDao
    abstract fun getStateDao(): StateDao
    abstract fun getTaxDao(): TaxDao
    abstract fun getTaxInfoDao(): TaxInfoDao
    abstract fun getTaxRegistrationDao(): TaxRegistrationDao
    abstract fun getModuleReportingTagDetailsDao(): ReportingTagDao4
    abstract fun reportingTagDao(): ReportingTagDao
    abstract fun reportingTagDetailsDao(): ReportingTagDetailsDao
    abstract fun getTransporterDao(): TransporterDao
    abstract fun getUserAssociatedRolesDao(): UserAssociatedRolesDao
    abstract fun customModuleDao(): CalvoToDao

    companion object {
        /**
         * Volatile makes the assignment inside getInstance visible to threads that read instance
         * outside the lock, as the return statement does.
         */
        @Volatile
        private var instance: CommonRoomDatabase? = null

        /**
         * The null check and the build both sit inside synchronized(this) on the companion, so two
         * threads calling at once on first use create only one database, though every later call
         * still takes the lock briefly. applicationContext is used so the cached database holds no
         * reference to an Activity or other short-lived context passed in.
         */
        fun getInstance(context: Context): CommonRoomDatabase {
            synchronized(this) {
                // Room chains migrations from the stored version up to 50, but only 17 to 18
                // exists. A device on version 17 therefore still has no path from 18 to 50, and
                // fallbackToDestructiveMigration makes Room drop and recreate all tables, losing
                // cached rows, rather than throw.
                if (instance == null) instance = Room.databaseBuilder(
                    context.applicationContext,
                    CommonRoomDatabase::class.java,
                    "ZInvoice_room.db"
                )
                    .addMigrations(DatabaseMigrations.MIGRATION_17_18)
                    .fallbackToDestructiveMigration()
                    .build()
            }
            // instance is only assigned inside the block above and is not cleared here, so the
            // non-null assertion holds once that block has run.
            return instance!!
        }
    }
}
