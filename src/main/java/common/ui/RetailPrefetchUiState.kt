/*
 * Holds the prefetch screen's progress counters and its one-off event, success and error messages.
 */
package common.ui

data class RetailPrefetchUiState(
    val totalProgress: Int? = null,
    val currentProgress: Int = -1,
    val currentProgressModule: Int? = -1,
    val event: String? = null,
    val successMessage: String? = null,
    val errorMessage: String? = null
)
