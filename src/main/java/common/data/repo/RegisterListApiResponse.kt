/*
 * A suspend function object that fetches the sales register list through the repo's syncRepo,
 * building a fresh parameter map on each call.
 */
package common.data.repo

import com.zoho.invoice.util.StringUtils
import okhttp3.ResponseBody

internal class RegisterListApiResponse(@JvmField public val deviceID: String?, @JvmField public val repo: RetailPrefetchRepo) : suspend () -> ResponseBody? {
    public override suspend operator fun invoke(): ResponseBody? {
        val map: java.util.HashMap<String,String> = HashMap<String, String>()
        // The device id is only sent when it is set
        if (StringUtils.isNotEmpty(deviceID)) {
            map.put("offline_device_id", deviceID.takeIf { it != null }  ?: "")
        }
        // When the device id check fails, the map stays empty and the request is sent with no
        // offline_device_id entry.
        return repo.syncRepo.getSalesRegisters(map)
    }
}
