package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zoho.invoice.base.BaseBottomSheetFragment
import item.ui.screen.RetailComposeLambda
import ewaybill.actions.EWayBillOptions

/**
 * The e-way bill print/download sheet: [title] is the action ("print_e_way_bill" or
 * "download_e_way_bill"), [subtitle] the invoice number the invoice-pdf option names. The choice
 * goes to [actionListener] as [EWayBillOptions]; the sheet then closes.
 */
class DismissibleDialog : BaseBottomSheetFragment() {
    var title: String? = null
    var subtitle: String? = null
    var actionListener: ((EWayBillOptions) -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The sheet in the app's theme, drawn by its content lambda.
            @Suppress("UNCHECKED_CAST")
            setContent(RetailComposeLambda(this@DismissibleDialog, 1) as @Composable () -> Unit)
        }

    /** The user confirmed a choice: [flag] (see getPrintOptionsWithAssociationFlag) goes to [actionListener]. */
    fun onOkClicked(flag: String) {
        actionListener?.invoke(EWayBillOptions.fromFlag(title ?: "", flag))
    }

    /** The user closed the sheet without choosing. */
    fun onCancelClicked() {
        dismiss()
    }
}
