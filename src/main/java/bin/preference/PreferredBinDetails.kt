/*
 * Preferred bin id and name, with mutable filter-selection and progress flags.
 */
package bin.preference

data class PreferredBinDetails(
    val binId: String? = null,
    val binName: String? = null,
    var prefBinFilterSelected: Boolean = true,
    var showProgress: Boolean = false
)
