/*
 * A suspend function object that, when invoked, fetches custom module templates through the repo's
 * templateRepo, passing the stored map as parameters.
 */
package common.data.repo

import okhttp3.ResponseBody

internal class CustomModuleTemplatesApiResponse(@JvmField public val repo: RetailPrefetchRepo, @JvmField public val map: HashMap<String,String>) : suspend () -> ResponseBody? {
    public override suspend operator fun invoke(): ResponseBody? {
        return repo.templateRepo.getCustomModuleTemplates(map)
    }
}
