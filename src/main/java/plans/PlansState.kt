package plans

import java.util.ArrayList
import java.util.TreeMap

/**
 * The plans the store sells, grouped by plan (key 0 first), and whether they are still loading.
 */
data class PlansState(
    @JvmField val plans: TreeMap<Int, ArrayList<PlanItem>>? = null,
    @JvmField var isLoading: Boolean = true,
)
