/*
 * Exposes the DAO's stored user roles as flows, each obtained on the IO dispatcher, and replaces a
 * failure to obtain a flow with a one-value fallback flow: null for the current role, an Error
 * result for the role list, and zero for the count.
 */
package com.zoho.invoice.modules.home.userAssociatedRoles

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.util.ApiResult
import mapper.ListUtil
import result.Result2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserAssociatedRolesDataSource @Inject constructor(
    private val repository: UserAssociatedRolesDao
) {

    /**
     * Only the call that creates the flow runs on IO inside the try; errors raised later during
     * collection are not caught here.
     */
    suspend fun getCurrentUserRole(): Flow<UserAssociatedRolesEntity?> = withContext(Dispatchers.IO) {
        try {
            repository.observeCurrentRole()
        } catch (e: Exception) {
            flow { emit(null) }
        }
    }

    suspend fun getUserRoles(): Flow<Result2<List<SpinnerListItem>>> = withContext(Dispatchers.IO) {
        try {
            repository.observeAll().map { list ->
                try {
                    // Null role names become empty strings.
                    Result2.Success(ListUtil.toSpinnerList(list, {""}, {""}, {it.roleID}, {it.roleName ?: ""}, {it.roleName ?: ""}), 1)
                } catch (e: Exception) {
                    Result2.Error(-1, e.message ?: "")
                }
            }
        } catch (e: Exception) {
            flow { emit(Result2.Error(-1, e.message ?: "")) }
        }
    }

    suspend fun getUserRolesSize(): Flow<Int> = withContext(Dispatchers.IO) {
        try {
            repository.observeCount()
        } catch (e: Exception) {
            flow { emit(0) }
        }
    }

    suspend fun switchUserRole(): ApiResult<Unit> {
        try {
            return withContext(Dispatchers.IO) {
                ApiResult.Success(Unit)
            }
        } catch (e: Exception) {
            return ApiResult.Failure(-1, e.message ?: "Error switching using role", null)
        }
    }

}
