/*
 * Holds a UI event with its source, position and result messages.
 */
package vellaTor.viewmodel

data class VellaTorUiState(
    val event: String? = null,
    val position: Int = -1,
    val source: String? = null,
    val successMessage: String? = null,
    val errorMessage: String? = null
)
