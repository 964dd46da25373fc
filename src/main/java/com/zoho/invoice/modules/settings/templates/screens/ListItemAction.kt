package com.zoho.invoice.modules.settings.templates.screens

/**
 * Kind 0 looks up the item at the given index and yields no value. The other kind was
 * kotlin-reflect's own signature-builder lambda (declaring [value] as a function on a
 * SignatureBuilder scope) merged into this class; the library keeps its own and nothing in the app
 * builds this class with it, so it is dropped.
 */
class ListItemAction(
    val value: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(finger: Any?): Any? {
        // Kind 0 needs a Number index and a List value; a non-numeric argument throws
        // ClassCastException and an out-of-range index throws IndexOutOfBoundsException.
        val index = (finger as Number).toInt()
        (value as List<*>)[index]
        return null
    }
}
