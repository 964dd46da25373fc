/*
 * Immutable data class describing one action entry with its display and placement flags.
 */
package tormetor.model

data class MoreActions(
    val title: String,
    val id: Int,
    val imageId: Int,
    val isPrimary: Boolean,
    val canShowInBottom: Boolean,
)
