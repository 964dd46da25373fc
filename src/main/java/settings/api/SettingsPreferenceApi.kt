package settings.api

import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import okhttp3.RequestBody
import settings.orgaddress.OrgAddressPreviewResponse
import ux.a_2
import ux.f
import ux.o
import ux.p

interface SettingsPreferenceApi {
    /**
     * Preview and save take a caller-built JSON body.
     */
    @o("settings/preferences/orgaddress/preview")
    suspend fun previewOrgAddress(@a_2 json: RequestBody): OrgAddressPreviewResponse

    /**
     * Reading and saving share one path and one response type.
     */
    @f("settings/preferences/general")
    suspend fun getGeneralPreferences(): GeneralPreferenceResponse

    @p("settings/preferences/general")
    suspend fun saveGeneralPreferences(@a_2 json: RequestBody): GeneralPreferenceResponse
}
