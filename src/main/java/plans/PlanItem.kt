package plans

/**
 * One plan as the subscription screens show it: its code, the store's price (in micro-units, for
 * the plan's billing period) and the store's formatted price, and the card's title, colours,
 * description and feature lines (each a feature's string resource id, as text, and its description).
 */
data class PlanItem(
    @JvmField val planCode: String? = null,
    @JvmField val price: Float? = null,
    @JvmField val displayPrice: String? = null,
    @JvmField val titleRes: Int? = null,
    @JvmField val titleColorRes: Int? = null,
    @JvmField val backgroundColorRes: Int? = null,
    @JvmField val description: String? = null,
    @JvmField val features: List<Pair<String, String>>? = null,
)
