/*
 * Serves the custom module list in two streams. Records come page by page through a Paging pager.
 * Each page is loaded by a RecordsSource through the shared remote wrapper, and pages are numbered
 * from 1 and sized by PAGE_SIZE. The module's custom views come as a flow that emits Loading and
 * then one Success or Error.
 */
package com.zoho.finance.module.custommodule.list.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zoho.finance.module.custommodule.list.data.source.remote.CustomModuleRemoteApi
import com.zoho.finance.module.custommodule.list.data.source.remote.CustomModuleRemoteDataSourceWrapper
import com.zoho.invoice.util.ApiResult
import customentity.CustomModuleRecord
import dto.CustomViewsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.UiResult
import javax.inject.Inject

/**
 * The custom module list's records, page by page from the server (narrowed by the list's search,
 * filter and sort values), and the module's custom views for the filter menu.
 */
class CustomModuleListRepositoryImpl @Inject constructor(
    private val api: CustomModuleRemoteApi,
) : CustomModuleListRepository {

    private val remote = CustomModuleRemoteDataSourceWrapper(api)

    /**
     * The pager calls this factory again on each invalidation, so every refresh gets a new
     * RecordsSource with the same module and filters.
     */
    override fun getRecords(moduleName: String, filters: Map<String, String>): Flow<PagingData<CustomModuleRecord>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { RecordsSource(moduleName, filters) }.flow

    override fun observeRecord(customModuleId: String): Flow<UiResult<CustomViewsResponse>> = flow {
        emit(UiResult.Loading)
        emit(
            try {
                // The views of this module, asked by its api name (the form the list request uses).
                val response = api.getCustomViews(mapOf("entity" to customModuleId))
                // A null response becomes an Error with code -1 and no message, as does a thrown
                // exception, but that one carries its message.
                if (response != null) UiResult.Success(response) else UiResult.Error(-1, null)
            } catch (e: Exception) {
                UiResult.Error(-1, e.message)
            }
        )
    }

    /**
     * Inner, so each source reaches the repository's remote wrapper.
     */
    private inner class RecordsSource(
        val moduleName: String,
        val filters: Map<String, String>,
    ) : PagingSource<Int, CustomModuleRecord>() {
        /**
         * With no refresh key, a refresh always restarts from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, CustomModuleRecord>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomModuleRecord> {
            val page = params.key ?: 1
            return when (val result = remote.fetchEntityList(moduleName, page, PAGE_SIZE, filters.toMutableMap())) {
                is ApiResult.Success -> {
                    val records = result.value?.records.orEmpty()
                    // Without the server's page flag, a full page means there may be more. For
                    // example, 25 records lead to page+1, while 10 end the list.
                    val hasMore = result.value?.pageContext?.has_more_page ?: (records.size >= PAGE_SIZE)
                    // Page 1 has no previous key, so the list only pages forward from its start.
                    LoadResult.Page(records, if (page == 1) null else page - 1, if (hasMore) page + 1 else null)
                }
                is ApiResult.Failure -> LoadResult.Error(Exception(result.errorMessage))
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
