package com.finance.commentsandhistory.richtext.viewmodel

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The comment editor: its text (a [TextFieldValue] whose annotated string carries the styles and
 * the USER_ID annotations of mentions), the formatting toolbar's state, the files attached to the
 * comment and the mention list fed from the users the screen passes in.
 */
class RichTextViewModel : ViewModel() {

    val state = MutableStateFlow(RichTextState())

    val textFieldValue = MutableStateFlow(TextFieldValue())

    /** The mention list; null when the screen has no users to offer. */
    val suggestionListState = MutableStateFlow<SuggestionListState?>(null)

    /** Set once the screen has delivered the users (even none). */
    val suggestionsLoaded = MutableStateFlow(false)

    /** The word typed after an "@" at the cursor, or null when the cursor is not in a mention. */
    val mentionQuery = MutableStateFlow<String?>(null)

    val files = MutableStateFlow<List<File>>(emptyList())

    /** False asks the screen to take the focus (and the keyboard) off the editor. */
    val isFocused = MutableStateFlow(false)

    fun onEvent(event: RichTextEvent) {
        when (event) {
            is RichTextEvent.Toggle -> state.value = state.value.copy(isToggled = event.isToggled)
        }
    }

    /**
     * The editor's new value. When only the cursor or composition moved, the current annotated
     * string is kept so styles and mention annotations survive. [fromSuggestion] is true when a
     * picked mention wrote the value: no mention is being typed then.
     */
    fun onValueChange(value: TextFieldValue, fromSuggestion: Boolean) {
        val current = textFieldValue.value
        textFieldValue.value = when {
            value.text == current.text -> current.copy(selection = value.selection, composition = value.composition)
            // An edit hands back plain text: the mentions still in it keep their annotations.
            value.annotatedString.getStringAnnotations(MENTION_TAG, 0, value.text.length).isEmpty() ->
                value.copy(annotatedString = withMentionsOf(current.annotatedString, value.text))
            else -> value
        }
        isFocused.value = true
        mentionQuery.value = if (fromSuggestion) null else mentionQueryAt(value.text, value.selection)
    }

    fun clearFileList() {
        files.value = emptyList()
    }

    fun clearFocus() {
        isFocused.value = false
        mentionQuery.value = null
    }

    private fun withMentionsOf(previous: AnnotatedString, text: String): AnnotatedString {
        val builder = AnnotatedString.Builder(text)
        var from = 0
        for (mention in previous.getStringAnnotations(MENTION_TAG, 0, previous.length)) {
            val mentionText = previous.text.substring(mention.start, mention.end)
            val start = text.indexOf(mentionText, from)
            if (start < 0) continue
            builder.addStringAnnotation(MENTION_TAG, mention.item, start, start + mentionText.length)
            from = start + mentionText.length
        }
        return builder.toAnnotatedString()
    }

    private fun mentionQueryAt(text: String, selection: TextRange): String? {
        if (!selection.collapsed) return null
        val end = selection.end.coerceIn(0, text.length)
        val start = text.lastIndexOf('@', end - 1)
        if (start < 0) return null
        if (start > 0 && !text[start - 1].isWhitespace()) return null
        val query = text.substring(start + 1, end)
        return if (query.any { it.isWhitespace() }) null else query
    }

    private companion object {
        /** Annotation tag of a mention; its item is the user's id. */
        const val MENTION_TAG = "USER_ID"
    }
}
