/*
 * Passes the value unchanged to the callback on the calling coroutine.
 */
package cart.ui

suspend fun RetailCartFragment.notifyStateChange(value: Any?, onChange: (Any?) -> Unit) = onChange(value)
