package com.finance.commentsandhistory.richtext

/** Key of the mention list's row at an index: [keySelector] applied to that entry of [items]. */
class ItemKeyProvider(
    private val keySelector: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index]) ?: index
}
