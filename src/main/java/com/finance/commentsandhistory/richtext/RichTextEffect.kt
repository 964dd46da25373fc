package com.finance.commentsandhistory.richtext

import androidx.compose.runtime.DisposableEffectResult
import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel

/**
 * What the editor's DisposableEffect returns: when the editor leaves the screen its focus is
 * dropped and the mention list is closed.
 */
class RichTextEffect(private val viewModel: RichTextViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearFocus()
        viewModel.suggestionListState.value = null
    }
}
