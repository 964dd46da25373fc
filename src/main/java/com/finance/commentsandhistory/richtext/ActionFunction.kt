/*
 * Turns the rich text of a comment field into an HTML string and submits it as a new comment,
 * acting as a one-argument callback whose behaviour is chosen by kind. For kind 0 the untyped
 * fields are cast to the screen state, the view model and the text field state, and the argument
 * is cast to the send-email flag. Compose span styles are copied onto an Android
 * SpannableStringBuilder, user mentions are swapped for tokens, and HtmlCompat renders the result,
 * whose paragraph tags are then stripped. The HTML and the flag go to the state's add-comment
 * callback, after which the view model's files and focus are cleared and an event is tracked.
 */
package com.finance.commentsandhistory.richtext

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel
import com.zoho.finance.util.TrackingUtils
import state.CommentsAndHistoryState

import kotlin.text.Regex

// Kinds 1 and others were the Stripe Terminal SDK's own lambdas (TerminalStatusManager,
// DefaultProxyRemoteReaderController) merged into this class; the SDK keeps its own, and nothing in
// the app builds this class with those kinds, so they are dropped.
class ActionFunction(
    val target: Any?,
    val actions: Any?,
    val kind: Int,
    val textState: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any other kind does nothing and still returns Unit; a kind-0 call whose fields hold
        // other types fails with ClassCastException at these casts.
        when (kind) {
            0 -> {
                val state = this.target as CommentsAndHistoryState
                val viewModel = this.actions as RichTextViewModel
                val textFieldState = this.textState as State<TextFieldValue>
                val isCheckedSendEmailValue = p1 as Boolean
                val annotatedString = textFieldState.value.annotatedString
                // Starts from the plain text only, so every style has to be re-added as a span
                // from spanStyles.
                val spannableString = SpannableStringBuilder(annotatedString.text)
                for (spanStyle in annotatedString.spanStyles) {
                    val item = spanStyle.item
                    val start = spanStyle.start
                    val end = spanStyle.end

                    val fontWeight = item.fontWeight
                    // Bold means a weight of at least 700: SemiBold (600) gets no span, while
                    // ExtraBold (800) does.
                    if (fontWeight != null && fontWeight.weight >= FontWeight.Bold.weight) {
                        spannableString.setSpan(
                            StyleSpan(
                                Typeface.BOLD
                            ),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    val fontStyle = item.fontStyle
                    if (fontStyle == FontStyle.Italic) {
                        spannableString.setSpan(
                            StyleSpan(
                                Typeface.ITALIC
                            ),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // A run that is both bold and italic ends up with three StyleSpans over the
                    // same range: BOLD, ITALIC and BOLD_ITALIC.
                    if (item.fontWeight != null && item.fontWeight!!.weight >= FontWeight.Bold.weight && fontStyle == FontStyle.Italic) {
                        spannableString.setSpan(
                            StyleSpan(
                                Typeface.BOLD_ITALIC
                            ),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    val textDecoration = item.textDecoration
                    // contains lets a combined decoration, such as Underline plus LineThrough,
                    // still yield an underline.
                    if (textDecoration != null && textDecoration.contains(TextDecoration.Underline)) {
                        spannableString.setSpan(
                            UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    val color = item.color
                    // Unspecified means the run keeps the default color, so no span is set; any
                    // other color is packed into an ARGB int.
                    if (color != Color.Unspecified) {
                        spannableString.setSpan(
                            ForegroundColorSpan(color.toArgb()),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The range 0 to length collects every string annotation, of any tag, across the
                // whole text.
                val annotations =  textFieldState.value.annotatedString.getStringAnnotations(
                    0, textFieldState.value.annotatedString.length
                )

                // Each mention's own range becomes the @[user#id] token before the HTML conversion
                // escapes its text, the last first so that earlier offsets still hold.
                for (annotation in annotations.sortedByDescending { it.start }) {
                    // For example, a mention at 3..8 whose item is 42 becomes @[user#42], which
                    // changes the length of the text after it.
                    if (annotation.tag == "USER_ID") {
                        // Annotation offsets index the plain text and must lie within it, or
                        // replace throws.
                        spannableString.replace(annotation.start, annotation.end, "@[user#${annotation.item}]")
                    }
                }
                // Paragraph-lines mode wraps each line in its own p element, so the two regexes
                // below leave just the line texts separated by newlines.
                var html = HtmlCompat.toHtml(spannableString, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                html = Regex("<p dir=\"ltr\">").replace(html, "")
                html = Regex("</p>").replace(html, "")
                // For example, the lines Hi and there become Hi, newline, there once the tags are
                // gone; the trim drops the trailing newline, so the result is Hi<br>there with no
                // trailing br.
                html = html.trim().replace("\n", "<br>")
                val trimmedHtml = html.trim()
                var finalHtml = trimmedHtml

                // If onAddComment is null nothing is submitted, yet the file list and focus are
                // still cleared and the event is still tracked.
                state.onAddComment?.invoke(finalHtml, isCheckedSendEmailValue)
                viewModel.clearFileList()
                viewModel.clearFocus()
                TrackingUtils.trackEvent("add_comment", "invoice_details")
            }
        }
        return Unit
    }
}
