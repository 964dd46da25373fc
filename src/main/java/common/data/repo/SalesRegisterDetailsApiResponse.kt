/*
 * A suspend function object that fetches details for one sales register through the repo's
 * syncRepo, sending the stored registerId as salesregister_id.
 */
package common.data.repo

import okhttp3.ResponseBody

internal class SalesRegisterDetailsApiResponse(@JvmField public val registerId: String, @JvmField public val repo: RetailPrefetchRepo) : suspend () -> ResponseBody? {
    public override suspend operator fun invoke(): ResponseBody? {
        // A new map is built on every invocation, so repeated calls neither share nor accumulate
        // entries.
        val map: java.util.HashMap<String,String> = HashMap<String, String>()
        map.put("formatneeded", "true")
        map.put("salesregister_id", registerId)
        return repo.syncRepo.getSalesRegisterDetails(map)
    }
}
