package stripe.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import model.AttachmentsInput
import com.finance.attachments.ui.AttachmentLimitPolicy
import com.finance.attachments.ui.AttachmentsState
import com.finance.attachments.ui.AttachmentUIState
import com.finance.attachments.ui.IndexedItemContent
import com.finance.attachments.ui.ItemAccessLambda
import com.finance.attachments.ui.PreviewBottomBarAddButton
import com.stripe.logwriter.AndroidLog
import com.stripe.logwriter.LogWriter

/**
 * arity picks the branch. 0 logs with p1, p2 and p3 as source, message and cause. Any other value
 * builds the attachments list, so p1, p2 and p3 must hold the types that branch casts to.
 */
class DispatchLambda(private val p1: Any?, private val p2: Any?, private val arity: Int, private val p3: Any?): Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (arity) {
            0 -> {
                val source = p1 as String
                val message = p2 as String
                val cause = p3 as Throwable
                AndroidLog.g(source, message, cause, arg as LogWriter)
            }
            else -> {
                val input = p1 as AttachmentsInput
                val state = p2 as AttachmentsState
                val policy = p3 as AttachmentLimitPolicy
                val scope = arg as LazyListScope
                val attachments = input.attachments
                // One row per attachment. An empty list adds no rows, but the add button below is
                // still added.
                @Suppress("UNCHECKED_CAST")
                val rowContent = IndexedItemContent(attachments as List<AttachmentUIState>, state)
                scope.items(attachments.size, null, ItemAccessLambda(attachments, 0),
                    { index -> with(rowContent) { Content(index) } })
                // The add button is always the single last item, after every attachment row.
                val addButton = PreviewBottomBarAddButton(policy, state)
                scope.item(content = { with(addButton) { Content() } })
                Unit
            }
        }
    }
}
