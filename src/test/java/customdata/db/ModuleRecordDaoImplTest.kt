/*
 * Stores custom module records in an in-memory Room database and reads them through the paging
 * source the DAO returns for one module and organization. The first page of two comes from a
 * refresh, then the next page from an append keyed by the first page's nextKey.
 */
package customdata.db

import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.finance.module.custommodule.database.CustomModuleDatabase
import customentity.CustomModuleRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The custom-module records stored for offline use, read back page by page through the DAO's
 * paging source: one module of one organization, in the records' sort order.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleRecordDaoImplTest {

    /**
     * Positional arguments: organization, record id, module, two nulls, the name twice, status
     * active, a null, and the sort index used for ordering.
     */
    private fun record(org: String, id: String, module: String, name: String?, sortIndex: Int) =
        CustomModuleRecord(org, id, module, null, null, name, name, "active", null, sortIndex)

    @Test
    fun aModulePageHoldsOnlyThatModulesRecordsOfTheOrganizationInSortOrder() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CustomModuleDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            val dao = db.customModuleRecordDao()
            runBlocking {
                // Of the five records only r1, r2 and r3 are org1 in cm_token; by sort index 0, 1,
                // 2 they page as r1, r2, then r3, while r9 and the org2 record are filtered out.
                dao.insertAll(arrayListOf(
                    record("org1", "r3", "cm_token", "Third", 2), record("org1", "r1", "cm_token", "First", 0),
                    record("org1", "r9", "cm_visit", "Other module", 1), record("org2", "r2", "cm_token", "Other org", 1),
                    record("org1", "r2", "cm_token", null, 1),
                ))
                val page = dao.getSortedByModule("cm_token", "org1")
                    .load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
                assertEquals(listOf("r1", "r2"), page.data.map { it.moduleRecordId })
                assertEquals(null, page.data[1].recordName)
                val next = dao.getSortedByModule("cm_token", "org1")
                    .load(PagingSource.LoadParams.Append(page.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
                assertEquals(listOf("r3"), next.data.map { it.moduleRecordId })
            }
        } finally {
            db.close()
        }
    }
}
