package vectortext

/**
 * How a TextView shows its compound drawables: the drawable resource of each side, their size (in
 * pixels, or as dimension resources, a shared size resource last), the tint, the padding between
 * text and drawables, the layout direction and the content description.
 */
data class VectorTextViewParams(
    val drawableStartRes: Int? = null,
    val drawableEndRes: Int? = null,
    val drawableTopRes: Int? = null,
    val drawableBottomRes: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val iconWidthRes: Int? = null,
    val iconHeightRes: Int? = null,
    val iconSizeRes: Int? = null,
    val tintColor: Int? = null,
    val compoundDrawablePadding: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val isRtl: Boolean = false,
    val contentDescription: String? = null,
)
