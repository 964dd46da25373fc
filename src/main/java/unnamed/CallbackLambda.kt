package unnamed

import androidx.window.embedding.k0_2
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import components.SheetValue

/**
 * One of several small callbacks over two captured values, chosen by [kind]. Kind 4 dismisses the
 * custom-module detail screen's additional-params sheet: [first] is the sheet state, [second] the
 * detail view model, whose pending action state is cleared once the sheet has closed.
 */
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            4 -> {
                val sheetState = first as BottomSheetState2
                val viewModel = second as CustomModuleDetailViewModel
                // Stored before the sheet is set to Hidden, as the sheet's list callback does.
                @Suppress("UNCHECKED_CAST")
                sheetState.swipeToCloseLambda = k0_2(viewModel, 4) as () -> Unit
                sheetState.valueState.value = SheetValue.Hidden
            }
        }
    }
}
