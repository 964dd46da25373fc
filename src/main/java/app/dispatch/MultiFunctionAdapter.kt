package app.dispatch

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.ImeAction

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import app.expense.state.ExpenseCreationState
import entity.AccountListEntity

// One of several unrelated single-argument functions, chosen by [kind].
// Kinds 0, 2, 5, 8, 9, 10 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
// Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
// in the app builds this class with them, so they are dropped.
// Kinds 1, 3, 4, 6, 7 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
// callable from the app); nothing in the app builds this class with them, so they are dropped.
class MultiFunctionAdapter(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type that kind expects, so a value of another type, or null,
     * throws ClassCastException. Any kind outside 0 to 15 goes to the AccountListEntity branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        11 -> (p1 as KeyboardActionScope).defaultKeyboardAction(ImeAction.Done)
        12 -> (p1 as ExpenseUIState).expenseData.expenseAccountName
        13 -> (p1 as ExpenseCreationState).baseState.isDetailsSavedOrDeleted
        14 -> {
            val scope = p1 as androidx.compose.ui.draw.CacheDrawScope

            // The same 50 px radius applies on both axes, so the left corners are circular.
            val cornerRadius = androidx.compose.ui.geometry.CornerRadius(50f)

            // Rounded rect path, only the left corners rounded
            val rectPath = androidx.compose.ui.graphics.Path().apply {
                addRoundRect(
                    androidx.compose.ui.geometry.RoundRect(
                        rect = androidx.compose.ui.geometry.Rect(
                            androidx.compose.ui.geometry.Offset.Zero,
                            androidx.compose.ui.geometry.Size(scope.size.width, scope.size.height)
                        ),
                        topLeft = cornerRadius,
                        bottomLeft = cornerRadius
                    )
                )
            }

            // Small triangle hanging below the bottom edge, near the right side
            val barWidth = 20f
            // The triangle starts 20 px in from the right edge. With width 200 it spans x 180 to
            // 198, which leaves 2 px before the edge.
            val startX = scope.size.width - barWidth
            val triangleHeight = 30f
            val trianglePath = androidx.compose.ui.graphics.Path().apply {
                reset()
                // The points are (startX, h), (startX, h + 30) and (startX + 18, h). This gives a
                // right angle at the top left, drawn entirely below the box.
                moveTo(startX, scope.size.height)
                lineTo(startX, scope.size.height + triangleHeight)
                lineTo(startX + 18f, scope.size.height)
                close()
            }

            // Both paths are built here in the cache scope and reused across draws until the size
            // or the state read here changes.
            // The tag is painted behind the content: the body in the templates' default accent blue,
            // the hanging fold in black, then the content on top.
            scope.onDrawWithContent {
                drawPath(rectPath, androidx.compose.ui.graphics.Color(0xFF2F81B7))
                drawPath(trianglePath, androidx.compose.ui.graphics.Color.Black)
                drawContent()
            }
        }
        // Only 'T' or 't' gives true. Every other character gives false.
        15 -> (p1 as Char).let { it == 'T' || it == 't' }
        else -> (p1 as AccountListEntity).accountName ?: ""
    }
}
