/*
 * Fills a shared dialog's state from five arguments and then shows it. The arguments are the
 * message, the first button text, an optional second button text and the two click actions. Each
 * action is wrapped together with isDialogVisible before it is stored, and visibility is switched
 * on only after every other field is written.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.text.contextmenu.internal.w
import androidx.compose.runtime.MutableState
import lambdas.ComposableFunction5

class DialogStateSetter(val dialogText: MutableState<String>, val firstButtonText: MutableState<String>, val secondButtonText: MutableState<String?>, val onFirstButtonClick : MutableState<() -> Unit>, val onSecondButtonClick : MutableState<() -> Unit>, val isDialogVisible: MutableState<Boolean>) : ComposableFunction5 {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any): Any {
        dialogText.value = p1 as String
        firstButtonText.value = p2 as String
        // The second button text may be absent
        secondButtonText.value = p3 as String?
        onFirstButtonClick.value = androidx.compose.foundation.pager.o(4, p4 as Function0<Unit>, isDialogVisible)
        onSecondButtonClick.value = w(3, p5 as Function0<Unit>, isDialogVisible) as () -> Unit
        // Set last, so the dialog becomes visible only once its text and actions are already in
        // place.
        isDialogVisible.value = true
        return Unit
    }
}
