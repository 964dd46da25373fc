package autocomplete.domain

import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.AutoCompleteData
import network.autocomplete.AutoCompleteApi
import result.Result
import retrofit2.HttpException

/**
 * Looks records up by the text typed in the auto-complete sheet: the entity picks the endpoint
 * (and, for contacts, the contact type), the text goes as search_text and the caller's
 * parameters go along.
 */
class AutoCompleteRepository @Inject constructor(
    private val api: AutoCompleteApi
) {

    /** Loading, then the matching records or the server's error. Cold: each collector searches again. */
    fun observeAutoComplete(
        entity: AutoCompleteEntity,
        text: String,
        requestParams: Map<String, String>
    ): Flow<Result<AutoCompleteData>> = flow {
        emit(Result.Loading)
        val (url, entityParams) = endpointOf(entity)
        val params = entityParams + requestParams + ("search_text" to text)
        val result = try {
            val response = api.searchAutoComplete(url, params)
            val results = response?.results.orEmpty().map { item ->
                AutoCompleteResult(item.objectId, item.text, entity)
            }
            Result.Success(AutoCompleteData(results))
        } catch (e: HttpException) {
            Result.Error(e.code(), e.message())
        } catch (e: Exception) {
            Result.Error(-1, e.message.orEmpty())
        }
        emit(result)
    }

    private fun endpointOf(entity: AutoCompleteEntity): Pair<String, Map<String, String>> = when (entity) {
        AutoCompleteEntity.Customer -> "autocomplete/contact" to mapOf("contact_type" to "customer")
        AutoCompleteEntity.Vendor -> "autocomplete/contact" to mapOf("contact_type" to "vendor")
        AutoCompleteEntity.Project -> "autocomplete/projects" to emptyMap()
        AutoCompleteEntity.LiabilityAccount -> "autocomplete/chartofaccounts" to mapOf("account_type" to "liability")
        AutoCompleteEntity.AccountGroupCode -> "autocomplete/accountgroupcodes" to emptyMap()
        is AutoCompleteEntity.ReportingTagOption -> "autocomplete/telrifen/${entity.tagId}/options" to emptyMap()
    }
}
