package com.finance.commentsandhistory.richtext

/**
 * Content type of the mention list's row at an index. Kind 0: every row is of one type (null,
 * the lazy list's default), so rows are reused for one another.
 */
class ItemContentTypeProvider(
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> null
        else -> items[index]?.javaClass
    }
}
