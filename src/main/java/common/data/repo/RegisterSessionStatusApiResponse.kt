/*
 * A suspend function object that asks the repo's syncRepo for the status of the current register
 * session.
 */
package common.data.repo

import okhttp3.ResponseBody

internal class RegisterSessionStatusApiResponse(@JvmField public val repo: RetailPrefetchRepo) : suspend () -> ResponseBody? {
    public override suspend operator fun invoke(): ResponseBody? {
        val map: java.util.HashMap<String,String> = HashMap<String, String>()
        // The session id is read when invoke runs rather than at construction, so each call uses
        // the register repo's current session.
        map.put("session_id", repo.registerRepo.getSalesRegisterSessionId())
        return repo.syncRepo.getRegisterSessionStatus(map)
    }
}
