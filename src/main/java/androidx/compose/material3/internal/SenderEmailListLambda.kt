/*
 * Fills a LazyListScope with a header item and then one SelectUserItem row for each entry of a
 * Users list. Every row gets the same string, selection callback and action. The list constructor
 * sets caseIndex to 1 and stores the list and the string in first and second, and invoke casts
 * them back from there.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.lazy.LazyListScope
import email.Users
import com.zoho.modules.settings.senderEmailPreference.ui.SelectUserItem
import com.zoho.modules.settings.senderEmailPreference.ui.SettingsGroupContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

public class SenderEmailListLambda : Function1<Any?, Any?> {
    private val first: Any?
    private val second: Any?
    private val caseIndex: Int
    private val callback: Function1<*, *>
    private val action: Function0<*>

    public constructor(list: List<*>, intOrString: String, content: Function1<*, *>, action: Function0<*>) {
        first = list
        second = intOrString
        callback = content
        this.action = action
        caseIndex = 1
    }
    public constructor(action: Function0<*>, callback: Function1<*, *>, committedValues: Function1<*, *>, onFinished: Function0<*>) {
        this.callback = callback
        this.action = action
        this.second = onFinished
        this.first = committedValues
        caseIndex = 0
    }
    public override fun invoke(p0: Any?): Any? = when (caseIndex) {
        // Case 0 (library internals under obfuscated names: AnchoredDraggableState) only the
        // libraries' own code could run; it was dropped.
        else -> {
            val list = first as List<*>
            val string = second as String
            val lazyListScope = p0 as LazyListScope
            lazyListScope.item(content = SettingsGroupContent.headerItem)
            // The row count is list.size, so an empty list yields only the header. Each row
            // receives the whole list together with its own index.
            lazyListScope.items(list.size) { index -> SelectUserItem(list as List<Users>, string, callback as (Users) -> Unit, action as () -> Unit).invoke(this, index) }
            Unit
        }
    }
}
