package item.data.repo

/**
 * The query of one page of an item's serial numbers at a location: the transacted-out ones when
 * [isTransactedOut], else the available ones.
 */
class CrashTrackingCheckListener(
    private val isTransactedOut: Boolean,
    private val itemId: String?,
    private val locationId: String?,
) : (Int) -> HashMap<String, String> {
    override fun invoke(page: Int): HashMap<String, String> = hashMapOf(
        "page" to page.toString(),
        "per_page" to "1000",
    ).apply {
        if (isTransactedOut) put("show_transacted_out", "true")
        if (!itemId.isNullOrEmpty()) put("item_id", itemId)
        if (!locationId.isNullOrEmpty()) put("location_id", locationId)
    }
}
