package common.data.repo

import com.zoho.invoice.util.ApiResult
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * The print template's edit page, for the group, type and id in the map.
 */
internal suspend fun templateEditPageRequest(repo: RetailPrefetchRepo, queryMap: HashMap<String, String>): ResponseBody? {
    return repo.templateRepo.getTemplateEditPage(queryMap)
}

/**
 * The org meta for the given keys, sent in one request as a comma-separated list.
 */
internal suspend fun orgMetaRequest(repo: RetailPrefetchRepo, metaKeys: List<String>): ResponseBody? {
    val queryMap = hashMapOf("meta_keys" to metaKeys.joinToString(","))
    return repo.templateRepo.getOrgMeta(queryMap)
}

/**
 * Stores each value of the response's "org_meta" object in the org preferences under its own key,
 * where the sync migrations read them. Returns false when the body is missing or not the expected
 * JSON, and otherwise whether the values were written.
 */
internal fun applyOrgMeta(result: ApiResult.Success<ResponseBody?>, repo: RetailPrefetchRepo): Boolean {
    val body = result.value?.string() ?: return false
    val meta = try {
        JSONObject(body).optJSONObject("org_meta")
    } catch (e: JSONException) {
        null
    } ?: return false
    val editor = repo.preferences.edit()
    for (key in meta.keys()) {
        when (val value = meta.get(key)) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            JSONObject.NULL -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
    }
    return editor.commit()
}
