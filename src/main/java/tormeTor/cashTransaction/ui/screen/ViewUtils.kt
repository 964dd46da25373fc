package tormeTor.cashTransaction.ui.screen

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import tormetor.model.MoreActions

/** Views the cash transaction details screen builds on demand. */
object ViewUtils {

    /**
     * Shows [actions] in a popup menu anchored on [anchor], one entry per action titled by it. A
     * picked action goes to [onActionSelected]; without one the menu only lists them. A failure
     * while handling the pick is shown through [showMessage].
     */
    fun showCashTransactionItemPopup(
        showMessage: (String) -> Unit,
        context: Context,
        anchor: View,
        actions: List<MoreActions>,
        onActionSelected: ((MoreActions) -> Unit)?,
    ) {
        val popup = PopupMenu(context, anchor)
        actions.forEach { popup.menu.add(0, it.id, 0, it.title) }
        popup.setOnMenuItemClickListener { item ->
            val action = actions.firstOrNull { it.id == item.itemId } ?: return@setOnMenuItemClickListener false
            try {
                onActionSelected?.invoke(action)
            } catch (e: Exception) {
                showMessage(e.message.orEmpty())
            }
            true
        }
        popup.show()
    }
}
