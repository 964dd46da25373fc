/*
 * Downloads the organization's units and unit conversions, replaces the locally stored rows in one
 * content-provider batch, and answers conversion and decimal-place lookups from an in-memory
 * UnitCache. fetchUnits emits Loading, then Success or Error. On success it sets cachedUnits to
 * null, so the next loadUnitCache call rereads both tables. All reads and deletes are scoped to
 * the current org ID.
 */
package item.data.repo

import android.content.ContentProviderOperation
import androidx.core.database.getStringOrNull
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.ItemUnitList
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.callOnDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result2
import api2.ApiService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetailUnitRepo @Inject constructor(
    private val mApiService: ApiService,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: ItemSyncRepository
) {

    /**
     * Read by loadUnitCache and cleared from the fetch flow, possibly on different threads. Null
     * means the next lookup queries the database.
     */
    @Volatile
    var cachedUnits: UnitCache? = null

    fun fetchUnits(): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)
        when (val result = callOnDispatcher(ioDispatcher) {
            mApiService.getUnitList(
                HashMap<String, String>().apply {
                    this["formatneeded"] = "true"
                    this["include_unit_conversions"] = "true"
                }
            )
        }) {
            is ApiResult.Success -> {
                val body = result.value?.string().orEmpty()
                val responseBean = BaseAppDelegate.gson.fromJson(body, ItemUnitList::class.java)
                val units = responseBean.units
                val databaseAccessor = context.databaseAccessor
                // Without a units list the stored rows stay untouched, but the success flag is
                // still set and the cache is still dropped.
                if (units != null) {
                    // Replace the stored units and conversions of the current organization
                    val contentResolver = databaseAccessor.mContext.contentResolver
                    val orgId = databaseAccessor.mOrgID
                    val operations = ArrayList<ContentProviderOperation>()
                    // The deletes run before the inserts in the same batch. Rows missing from the
                    // response are removed, and the newly inserted rows are not.
                    operations.add(
                        ContentProviderOperation.newDelete(RetailContract.Units2.contentUri)
                            .withSelection("companyID=?", arrayOf(orgId))
                            .build()
                    )
                    operations.add(
                        ContentProviderOperation.newDelete(RetailContract.UnitsConversions.contentUri)
                            .withSelection("companyID=?", arrayOf(orgId))
                            .build()
                    )
                    operations.addAll(CommonPersistHelper.createUnitOperations(orgId, units))
                    CommonPersistHelper.applyBatchOperations(contentResolver, operations)
                }
                context.syncPrefs.setBoolean("units_fetch_success", true)
                // Drop the cache so the next lookup reloads from the database
                cachedUnits = null
                emit(Result2.Success(Unit, 2))
            }

            is ApiResult.Failure -> {
                TrackingUtils.trackEventWithProperties(
                    "units_fetch_api_failure",
                    "initial_api_failures",
                    HashMap<String, String?>().apply {
                        this["error"] = result.errorMessage
                        this["error_code"] = result.code.toString()
                    }
                )
                emit(Result2.Error(result.code, result.errorMessage))
            }
        }
    }

    /**
     * A null or blank conversion id returns null before the cache is touched, so no query runs.
     * Otherwise the first conversion with a matching id among those for the base unit and group
     * pair is returned.
     */
    fun findUnitConversion(
        baseUnitId: String?,
        unitGroupId: String?,
        unitConversionId: String?
    ): UnitConversions? {
        if (unitConversionId.isNullOrBlank()) return null
        return loadUnitCache().getConversions(baseUnitId, unitGroupId)
            .find { it.unit_conversion_id == unitConversionId }
    }

    /**
     * If two threads call this while the field is null, each may build a cache, and the later
     * assignment wins.
     */
    fun loadUnitCache(): UnitCache {
        return cachedUnits ?: UnitCache(
            byUnitAndGroup = loadUnitConversions(),
            decimalPlaces = loadQuantityDecimalPlaces()
        ).also { cachedUnits = it }
    }

    /**
     * Rows with a null or blank base unit id or unit group id are skipped. For example, rows
     * (u1,g1), (u1,g1) and (u1,g2) give two keys: the first maps to two conversions and the second
     * to one. A null cursor yields an empty map.
     */
    private fun loadUnitConversions(): Map<Pair<String, String>, List<UnitConversions>> {
        val cursor = context.databaseAccessor.getRows(
            RetailContract.UnitsConversions.contentUri,
            null,
            "companyID=?",
            arrayOf(context.databaseAccessor.mOrgID),
            null
        ) ?: return emptyMap()

        return cursor.use {
            val baseUnitIdIndex = it.getColumnIndex("base_unit_id")
            val unitGroupIdIndex = it.getColumnIndex("unit_group_id")
            val conversions = HashMap<Pair<String, String>, MutableList<UnitConversions>>()
            while (it.moveToNext()) {
                val baseUnitId = it.getStringOrNull(baseUnitIdIndex)?.takeIf(String::isNotBlank) ?: continue
                val unitGroupId = it.getStringOrNull(unitGroupIdIndex)?.takeIf(String::isNotBlank) ?: continue
                conversions.getOrPut(baseUnitId to unitGroupId) { mutableListOf() }
                    .add(UnitConversions(it))
            }
            conversions
        }
    }

    /**
     * Decimal places are read as text. A null or non-integer value such as "2.5" maps to null, and
     * the unit id still stays a key. A repeated unit id keeps the later row's value.
     */
    private fun loadQuantityDecimalPlaces(): Map<String, Int?> {
        val cursor = context.databaseAccessor.getRows(
            RetailContract.Units2.contentUri,
            null,
            "companyID=?",
            arrayOf(context.databaseAccessor.mOrgID),
            null
        ) ?: return emptyMap()

        return cursor.use {
            // Unlike the conversion query, a missing column throws here instead of giving -1.
            val unitIdIndex = it.getColumnIndexOrThrow("unit_id")
            val quantityDecimalPlaceIndex = it.getColumnIndexOrThrow("quantity_decimal_place")
            buildMap<String, Int?> {
                while (it.moveToNext()) {
                    val unitId = it.getStringOrNull(unitIdIndex)?.takeIf(String::isNotBlank) ?: continue
                    put(unitId, it.getStringOrNull(quantityDecimalPlaceIndex)?.toIntOrNull())
                }
            }
        }
    }

    class UnitCache(
        private val byUnitAndGroup: Map<Pair<String, String>, List<UnitConversions>>,
        val decimalPlaces: Map<String, Int?>
    ) {
        fun getConversions(baseUnitId: String?, unitGroupId: String?): List<UnitConversions> {
            // Blank ids and an unknown pair both give an empty list, never null.
            if (baseUnitId.isNullOrBlank() || unitGroupId.isNullOrBlank()) return emptyList()
            return byUnitAndGroup[baseUnitId to unitGroupId].orEmpty()
        }
    }
}
