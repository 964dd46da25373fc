package stripe.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import model.AttachmentsInput
import com.finance.attachments.ui.AttachmentLimitPolicy
import com.finance.attachments.ui.AttachmentsState
import com.finance.attachments.ui.AttachmentUIState
import com.finance.attachments.ui.IndexedItemContent
import com.finance.attachments.ui.ItemAccessLambda
import com.finance.attachments.ui.PreviewBottomBarAddButton

/**
 * Builds the attachments list of the preview's bottom bar, so p1, p2 and p3 must hold the types that branch casts
 * to (the attachments, their state and the limit policy).
 */
class DispatchLambda(private val p1: Any?, private val p2: Any?, private val arity: Int, private val p3: Any?): Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (arity) {
            // Arity 0 (the Stripe SDK's log writer, AndroidLog under an obfuscated name) only the library's own code
            // could run; it was dropped, and every arity builds the attachments list.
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
