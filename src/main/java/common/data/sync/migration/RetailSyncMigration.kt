package common.data.sync.migration

import android.content.SharedPreferences
import com.zoho.invoice.util.AppUtils

/**
 * A change to the offline data set that needs some entities fetched again. Each migration names the
 * org meta keys it depends on, decides from the org preferences whether it applies, and lists the
 * entities whose fetched state (last-fetched time and page cursors) is dropped so they are refetched.
 */
enum class RetailSyncMigration(
    val key: String,
    val metaKeys: List<String>,
    val entities: List<Entity>,
    private val appliesTo: (SharedPreferences) -> Boolean,
) {
    BATCH_PRICE(
        key = "batch_price",
        metaKeys = listOf("is_batch_price_enabled"),
        entities = listOf(Entity.ITEMS, Entity.BATCHES),
        appliesTo = { prefs -> AppUtils.checkBatchPriceMigration(prefs) },
    );

    fun applies(prefs: SharedPreferences): Boolean = appliesTo(prefs)

    /** An entity of the offline data set: its last-fetched time key and its page cursor keys. */
    enum class Entity(val lastFetchedKey: String, val cursorKeys: List<String>) {
        ITEMS("items_last_fetched_timestamp", listOf("items", "deleted_items")),
        BATCHES("batches_last_fetched_timestamp", listOf("batches", "deleted_batches")),
    }
}
