/*
 * Draws each row of the mention list from the user at that index and turns a tap into a new editor
 * value. The click reads the editor's value from textFieldState when the tap happens, not when the
 * row was drawn. It builds the new value with withMention and passes it to
 * RichTextViewModel.onValueChange with fromSuggestion true. Because the new text differs and
 * already carries the USER_ID annotation, that method keeps the value as given and clears the
 * mention query.
 */
package com.finance.commentsandhistory.richtext

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.finance.commentsandhistory.richtext.viewmodel.CommentRichTextViewModel
import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel

/**
 * One row of the mention list: the user's name (in [color]) and email. Picking it replaces the
 * "@query" being typed before the cursor with the name, annotated as USER_ID with the user's id
 * (what the posted comment turns into its @[user#id] token). Run as the list's item content
 * (scope, index).
 */
class MentionSuggestionItem(
    private val users: List<CommentRichTextViewModel>,
    private val context: Context,
    private val textFieldState: State<TextFieldValue>,
    private val color: Color,
    private val actions: RichTextViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val user = users[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { actions.onValueChange(withMention(textFieldState.value, user), true) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(text = user.content, color = color)
            // The email line is left out for users with an empty email, so those rows show only
            // the name.
            if (user.email.isNotEmpty()) {
                Text(text = user.email, color = Color.Gray)
            }
        }
    }

    private fun withMention(value: TextFieldValue, user: CommentRichTextViewModel): TextFieldValue {
        val text = value.annotatedString
        // The cursor is clamped to the text's length so that the subSequence calls below stay in
        // range.
        val cursor = value.selection.end.coerceIn(0, text.length)
        // Example: with "Hi @jo" and the cursor at 6, the last '@' before it is at 3. When there
        // is no '@', at equals the cursor, so the mention is inserted there and nothing is
        // replaced.
        val at = text.text.lastIndexOf('@', cursor - 1).takeIf { it >= 0 } ?: cursor
        val mention = "@" + user.content
        val updated: AnnotatedString = buildAnnotatedString {
            append(text.subSequence(0, at))
            // The annotation carries the user's objectId, or zuid when objectId is null.
            pushStringAnnotation("USER_ID", user.objectId ?: user.zuid)
            append(mention)
            pop()
            append(" ")
            append(text.subSequence(cursor, text.length))
        }
        // Continuing the example, the text becomes "Hi @John " and the cursor lands at 3 + 5 + 1 =
        // 9, after the added space.
        return TextFieldValue(updated, TextRange(at + mention.length + 1))
    }
}
