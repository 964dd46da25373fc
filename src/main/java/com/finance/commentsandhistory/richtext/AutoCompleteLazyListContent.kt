/*
 * Fills the mention suggestion list with one lazy item per user in the suggestion state, then adds
 * a loading row while the footer state reports loading. Each user row is drawn by
 * MentionSuggestionItem, which is given the user list, context, text field state, color and view
 * model; keys and content types come from the same list. The loading row is LazyItemContent kind
 * 0, which gets the modifier.
 */
package com.finance.commentsandhistory.richtext

import android.content.Context

import androidx.compose.animation.core.o0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

import com.finance.commentsandhistory.richtext.viewmodel.MentionSuggestionState
import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel
import com.finance.commentsandhistory.richtext.viewmodel.SuggestionListState

class AutoCompleteLazyListContent(
    val viewModel: MentionSuggestionState,
    val context: Context,
    val textFieldState: State<TextFieldValue>,
    val color: Color,
    val actions: RichTextViewModel,
    val footerState: State<SuggestionListState?>,
    val modifier: Modifier
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyScope: LazyListScope) {
        // The list is read once per invoke, so the item count and the key, content-type and row
        // lambdas all share this one reference.
        val userList = viewModel.users
        val keySelector = o0_2(5)
        lazyScope.items(
            userList.size,
            key = ItemKeyProvider(keySelector, userList),
            contentType = ItemContentTypeProvider(userList, 0),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                MentionSuggestionItem(
                    userList,
                    context,
                    textFieldState,
                    color,
                    actions
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )

        // Loading row shown below the suggestions while more are being fetched
        if (footerState.value?.isLoading == true) {
            // This row has no key or content type; its lambda key 1814470699 is the same one that
            // LazyItemContent kind 0 traces under.
            lazyScope.item(
                content = composableLambdaInstance(
                    1814470699,
                    true,
                    LazyItemContent(modifier, 0)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
    }
}
