/*
 * Lists the custom modules from Room whose entity type has custom-function buttons in the
 * list-page utility menu. getRetailSpecificCMList runs on the injected IO dispatcher and calls
 * getCustomButtons once per module, so each module costs one accessor lookup. The preferences and
 * data helper are held for callers such as the click listener, which reads the connection type
 * through this repository.
 */
package customModule

import android.content.SharedPreferences
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.metaparams.CustomModule
import com.zoho.invoice.util.RetailSyncPreferences
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RetailCMRepo(
    val ioDispatcher: CoroutineDispatcher,
    val sharedPreferences: SharedPreferences,
    val dataHelper: RetailSyncPreferences,
    val databaseAccessor: DatabaseAccessor,
    val roomDatabase: CommonRoomDatabase
) {
    fun getCustomButtons(customModule: String): ArrayList<CustomButton>? {
        // The three pairs go to the accessor as its query data: the module as entity type, the
        // utility-menu page view and the custom-function action type.
        val queryMap = hashMapOf<String, Any>(
            "entity_type" to customModule,
            "page_view" to "list_page_utility_menu",
            "action_type" to "customfunction"
        )

        // The safe cast returns null when the result is not an ArrayList, and the element type is
        // not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return databaseAccessor.getObjectArrayFromDB(
            "customButtons",
            dataHash = queryMap
        ) as? ArrayList<CustomButton>
    }

    // Only modules that have custom function buttons in the list page utility menu.
    suspend fun getRetailSpecificCMList(): List<CustomModule> =
        withContext(ioDispatcher) {
            val modules = roomDatabase.customModuleDao().getCalvoTo()
            modules.filter { module ->
                val entityType = module.api_name ?: ""

                val customButtons = getCustomButtons(entityType)
                // The module is kept only when StringUtils.hasItems accepts the returned list,
                // which may be null.
                StringUtils.hasItems(customButtons)
            }
        }
}
