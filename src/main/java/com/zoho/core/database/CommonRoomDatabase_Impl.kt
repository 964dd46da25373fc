/*
 * Implements CommonRoomDatabase in the form Room generates: each DAO accessor hands out one
 * implementation object, created on first request with this database passed in and reused
 * afterwards. The same thirty table names feed clearAllTables, which empties them, and the
 * invalidation tracker, which tells observers when they change. The open delegate starts that
 * tracker once a connection is opened. Auto-migrations, their specs and per-DAO type converter
 * requirements are all empty, so migration is left to the builder in CommonRoomDatabase.
 */
package com.zoho.core.database

import app.account.db.AccountListDao
import app.account.db.AccountListDaoImpl
import app.account.db.ChartOfAccountTypeDao
import app.account.db.ChartOfAccountTypeDaoImpl
import app.address3.AddressDao
import app.address3.AddressDaoImpl
import app.billing.dao.ExpenseDao
import app.billing.dao.ExpenseDaoImpl
import app.billing.dao.ExpenseLineItemDao
import app.billing.dao.ExpenseLineItemDaoImpl
import app.dao.CommonSpinnerDao
import app.dao.CommonSpinnerValueDaoImpl
import app.dao.EWayBillLineItemDao
import app.dao.EWayBillLineItemDaoImpl
import app.dao.TransporterDao
import app.dao.TransporterDaoImpl
import app.database.schema.RoomSchemaOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao_Impl
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesDao
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesDao_Impl
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ModuleReportingTagDetailsDao
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ModuleReportingTagDetailsDao_Impl
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao2
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao2_Impl
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao4
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao4_Impl
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDaoImpl
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDetailsDao
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDetailsDao_Impl
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDependentsDao
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDependentsDao_Impl
import com.zoho.invoice.modules.taxInfo.TaxInfoDao
import com.zoho.invoice.modules.taxInfo.TaxInfoDao_Impl
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao_Impl
import adapters.AdapterDao
import adapters.AdapterDao_Impl
import adapters.AdapterHelper
import adapters.AdapterHelper_Impl
import kotlin.Lazy
import kotlin.reflect.KClass
import statedb.StateDao
import statedb.StateDao_Impl
import tax.database.TaxDao
import tax.database.TaxDaoImpl
import cache.CacheDao
import cache.CacheDao_Impl
import appdb.AppDao
import appdb.AppDao_Impl

/**
 * Room.databaseBuilder in CommonRoomDatabase.getInstance creates this subclass, so reaching it
 * through that singleton keeps one set of DAOs and one invalidation tracker per process.
 */
class CommonRoomDatabase_Impl: CommonRoomDatabase() {
    /**
     * Each field uses Kotlin's default lazy mode, which is synchronized, so concurrent first calls
     * to an accessor still construct a single DAO. The DAO receives this database, so its queries
     * run on this instance's connections and tracker.
     */
    private val _cacheDao: Lazy<CacheDao> = lazy { CacheDao_Impl(this) }
    private val _commonSpinnerDao: Lazy<CommonSpinnerDao> = lazy { CommonSpinnerValueDaoImpl(this) }
    private val _addressDao: Lazy<AddressDao> = lazy { AddressDaoImpl(this) }
    private val _stateDao: Lazy<StateDao> = lazy { StateDao_Impl(this) }
    private val _transporterDao: Lazy<TransporterDao> = lazy { TransporterDaoImpl(this) }
    private val _eWayBillLineItemDao: Lazy<EWayBillLineItemDao> = lazy { EWayBillLineItemDaoImpl(this) }
    private val _adapterHelper: Lazy<AdapterHelper> = lazy { AdapterHelper_Impl(this) }
    private val _adapterDao: Lazy<AdapterDao> = lazy { AdapterDao_Impl(this) }
    private val _currencyDao: Lazy<CurrencyDao> = lazy { CurrencyDao_Impl(this) }
    private val _taxDao: Lazy<TaxDao> = lazy { TaxDaoImpl(this) }
    private val _expenseDao: Lazy<ExpenseDao> = lazy { ExpenseDaoImpl(this) }
    private val _expenseLineItemDao: Lazy<ExpenseLineItemDao> = lazy { ExpenseLineItemDaoImpl(this) }
    private val _reportingTagOptionDao: Lazy<ReportingTagDao2> = lazy { ReportingTagDao2_Impl(this) }
    private val _reportingTagDao: Lazy<ModuleReportingTagDetailsDao> = lazy { ModuleReportingTagDetailsDao_Impl(this) }
    private val _reportingTagDependentsDao: Lazy<ReportingTagDependentsDao> = lazy { ReportingTagDependentsDao_Impl(this) }
    private val _moduleReportingTagDetailsDao: Lazy<ReportingTagDao4> = lazy { ReportingTagDao4_Impl(this) }
    private val _telriFenDao: Lazy<ReportingTagDao> = lazy { ReportingTagDaoImpl(this) }
    private val _reportingTagDetailsDao: Lazy<ReportingTagDetailsDao> = lazy { ReportingTagDetailsDao_Impl(this) }
    private val _chartOfAccountTypeDao: Lazy<ChartOfAccountTypeDao> = lazy { ChartOfAccountTypeDaoImpl(this) }
    private val _accountListDao: Lazy<AccountListDao> = lazy { AccountListDaoImpl(this) }
    private val _appDao: Lazy<AppDao> = lazy { AppDao_Impl(this) }
    private val _taxRegistrationDao: Lazy<TaxRegistrationDao> = lazy { TaxRegistrationDao_Impl(this) }
    private val _userAssociatedRolesDao: Lazy<UserAssociatedRolesDao> = lazy { UserAssociatedRolesDao_Impl(this) }
    private val _taxInfoDao: Lazy<TaxInfoDao> = lazy { TaxInfoDao_Impl(this) }
    /**
     * Backs customModuleDao(), and CalvoToDao is also a key in the type converter map below.
     */
    private val _calvoToDao: Lazy<CalvoToDao> = lazy { CalvoToDao_Impl(this) }

    /**
     * Reading value builds the DAO on the first call and returns that same object on every later
     * call; the other accessors below work the same way.
     */
    override fun getAccountListDao(): AccountListDao {
        return this._accountListDao.value
    }

    override fun getChartOfAccountTypeDao(): ChartOfAccountTypeDao {
        return this._chartOfAccountTypeDao.value
    }

    override fun getAddressDao(): AddressDao {
        return this._addressDao.value
    }

    /**
     * Deletes all rows from the thirty listed tables but keeps the tables themselves. Passing true
     * tells Room there may be foreign keys, so it defers their checks to the end of the clearing
     * transaction and the order of names need not follow parent-child links. A table left out of
     * this list keeps its rows after a clear.
     */
    override fun clearAllTables() {
        super.performClear(true, "dashboard_api_response", "common_spinner_value", "Address", "states", "Transporters", "EWayBillLineItemTable", "support_panel_tickets", "remote_keys", "currency", "tax", "tax_group_detail", "expense_account", "paid_through_account", "expense_line_item", "reporting_tag", "reporting_tag_option", "reporting_tag_dependents", "module_reporting_tag_details", "employee", "tax_exemption", "exchange_rate", "chart_of_account_type", "account_list_entity", "custom_modules", "tax_treatment", "tax_registration", "user_associated_roles", "tax_info", "place_of_supply", "expense_states")
    }

    /**
     * onOpen first lets RoomSchemaOpenDelegate do its own open work on the connection and only
     * then starts the invalidation tracker there. Without that call, observers of these tables
     * would get no change notifications.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return object : RoomSchemaOpenDelegate(this) {
            override fun onOpen(connection: SQLiteConnection) {
                super.onOpen(connection)
                internalInitInvalidationTracker(connection)
            }
        }
    }

    /**
     * Both maps stay empty because no table has shadow tables and no view is declared, so each
     * listed name is tracked as a plain table. For example, an insert into tax marks tax as
     * changed, and any observed query that reads tax runs again.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "dashboard_api_response", "common_spinner_value", "Address", "states", "Transporters", "EWayBillLineItemTable", "support_panel_tickets", "remote_keys", "currency", "tax", "tax_group_detail", "expense_account", "paid_through_account", "expense_line_item", "reporting_tag", "reporting_tag_option", "reporting_tag_dependents", "module_reporting_tag_details", "employee", "tax_exemption", "exchange_rate", "chart_of_account_type", "account_list_entity", "custom_modules", "tax_treatment", "tax_registration", "user_associated_roles", "tax_info", "place_of_supply", "expense_states")
    }

    /**
     * Returns no auto-migrations, so upgrades depend only on the 17 to 18 migration added in the
     * builder and on the destructive fallback.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return arrayListOf()
    }

    /**
     * Empty because no auto-migration exists that could need a spec class.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return linkedSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // No DAO needs a type converter of its own
        val map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        map.put(CacheDao::class, emptyList())
        map.put(CommonSpinnerDao::class, emptyList())
        map.put(AddressDao::class, emptyList())
        map.put(StateDao::class, emptyList())
        map.put(TransporterDao::class, emptyList())
        map.put(EWayBillLineItemDao::class, emptyList())
        map.put(AdapterHelper::class, emptyList())
        map.put(AdapterDao::class, emptyList())
        map.put(CurrencyDao::class, emptyList())
        map.put(TaxDao::class, emptyList())
        map.put(ExpenseDao::class, emptyList())
        map.put(ExpenseLineItemDao::class, emptyList())
        map.put(ReportingTagDao2::class, emptyList())
        map.put(ModuleReportingTagDetailsDao::class, emptyList())
        map.put(ReportingTagDependentsDao::class, emptyList())
        map.put(ReportingTagDao4::class, emptyList())
        map.put(ChartOfAccountTypeDao::class, emptyList())
        map.put(AccountListDao::class, emptyList())
        map.put(AppDao::class, emptyList())
        map.put(TaxRegistrationDao::class, emptyList())
        map.put(UserAssociatedRolesDao::class, emptyList())
        map.put(TaxInfoDao::class, emptyList())
        map.put(CalvoToDao::class, emptyList())
        return map
    }

    override fun getTaxDao(): TaxDao {
        return this._taxDao.value
    }

    override fun getAppDao(): AppDao {
        return this._appDao.value
    }

    override fun getCurrencyDao(): CurrencyDao {
        return this._currencyDao.value
    }

    override fun getExpenseDao(): ExpenseDao {
        return this._expenseDao.value
    }

    override fun getExpenseLineItemDao(): ExpenseLineItemDao {
        return this._expenseLineItemDao.value
    }

    override fun getEWayBillLineItemDao(): EWayBillLineItemDao {
        return this._eWayBillLineItemDao.value
    }

    /**
     * Returns the ModuleReportingTagDetailsDao held in _reportingTagDao; callers who want
     * ReportingTagDao4 use getModuleReportingTagDetailsDao instead.
     */
    override fun getReportingTagDao(): ModuleReportingTagDetailsDao {
        return this._reportingTagDao.value
    }

    override fun getReportingTagOptionDao(): ReportingTagDao2 {
        return this._reportingTagOptionDao.value
    }

    override fun getReportingTagDependentsDao(): ReportingTagDependentsDao {
        return this._reportingTagDependentsDao.value
    }

    override fun getCommonSpinnerDao(): CommonSpinnerDao {
        return this._commonSpinnerDao.value
    }

    override fun getStateDao(): StateDao {
        return this._stateDao.value
    }

    override fun getTaxInfoDao(): TaxInfoDao {
        return this._taxInfoDao.value
    }

    override fun getTaxRegistrationDao(): TaxRegistrationDao {
        return this._taxRegistrationDao.value
    }

    /**
     * Served by _telriFenDao, whose type is ReportingTagDao, despite the different field name.
     */
    override fun reportingTagDao(): ReportingTagDao {
        return this._telriFenDao.value
    }

    override fun reportingTagDetailsDao(): ReportingTagDetailsDao {
        return this._reportingTagDetailsDao.value
    }

    override fun getModuleReportingTagDetailsDao(): ReportingTagDao4 {
        return this._moduleReportingTagDetailsDao.value
    }

    override fun getTransporterDao(): TransporterDao {
        return this._transporterDao.value
    }

    override fun getUserAssociatedRolesDao(): UserAssociatedRolesDao {
        return this._userAssociatedRolesDao.value
    }

    override fun customModuleDao(): CalvoToDao {
        return this._calvoToDao.value
    }

    companion object {
        /** The schema version this implementation creates and validates (CommonRoomDatabase's version). */
        const val schemaVersion: Int = 50
    }
}
