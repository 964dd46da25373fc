package androidx.compose.foundation

import android.widget.Toast
import androidx.camera.video.internal.config.b_2
import androidx.compose.animation.core.q0_2
import androidx.compose.animation.core.r0_2
import androidx.compose.animation.core.s0_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentManager
import api.ApiResult
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerState
import com.zoho.invoice.modules.transactions.common.details.DetailsComposableSingletons
import com.zoho.invoice.modules.transactions.common.details.TaxSummaryList.TaxSummaryIndexFunction
import com.zoho.invoice.modules.transactions.common.details.TaxSummaryList.TaxSummaryItemsContent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import selectors.KeySelector
import selectors.LabelSelector
import mapper.ListUtil

/**
 * Wraps one captured target in a one-argument callback, with kind choosing how the target and the
 * argument meet. Kind 5 passes text field values to a captured function. Kind 6 drives the opening
 * balance bottom sheet from an API result. Kind 7 refreshes chart of accounts spinner items from a
 * list. Kind 8 fills a lazy list with tax summary rows. Any other kind forwards a sales person
 * switch to the preference view model.
 */
class h0_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (TextFieldValue) -> Any?
                val textFieldValue = value as TextFieldValue
                // The wrapped function's own result is dropped, and Unit is returned.
                function.invoke(textFieldValue)
                Unit
            }
            6 -> {
                val fragment = target as AddOpeningBalanceBottomSheetFragment
                val result = value as ApiResult<*>
                // Loading only shows progress, and Error hides it and passes the code and message
                // to the activity's network error handling; in both cases the sheet stays open.
                if (result is ApiResult.Loading) {
                    fragment.showProgress(true)
                } else if (result is ApiResult.Error) {
                    fragment.showProgress(false)
                    val mActivity: BaseActivity = fragment.mActivity
                    mActivity.handleNetworkError(result.errorCode, result.errorMessage)
                } else {
                    // Any ApiResult subtype other than Loading, Error or Success ends here with an
                    // exception.
                    if (result !is ApiResult.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.showProgress(false)
                    // The payload may be null, and so may its message; either case just skips the
                    // toast, and the steps that post the result and dismiss still run.
                    val response = result.data as BaseJsonModel?
                    if (response != null) {
                        val message = response.message
                        if (message != null) {
                            Toast.makeText(fragment.mActivity, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // parentFragmentManager is read while the fragment is still attached, because
                    // the getter throws IllegalStateException after detach. The result is posted
                    // under "opening_balance_response" before dismiss().
                    val parentFragmentManager: FragmentManager = fragment.parentFragmentManager
                    val bundle = b_2.a("opening_balance_updated", true)
                    parentFragmentManager.setFragmentResult("opening_balance_response", bundle)
                    fragment.dismiss()
                }
                Unit
            }
            7 -> {
                val viewModel: ExpenseSpinnerState = target as ChartOfAccountsSpinnerViewModel
                val list = value as List<*>
                // The raw list is converted by ListUtil.toSpinnerList with five selector objects,
                // and the result replaces the spinner's items.
                viewModel.updateItems(
                    ListUtil.toSpinnerList(
                        list, q0_2(14), r0_2(12), KeySelector(14),
                        LabelSelector(15), s0_2(13)
                    )
                )
                Unit
            }
            8 -> {
                val list = target as List<*>
                val scope = value as LazyListScope
                // One row is emitted per list element. With a null key, rows are keyed by
                // position, and TaxSummaryIndexFunction supplies each row's content type.
                scope.items(
                    list.size, null, TaxSummaryIndexFunction(list),
                    { index -> TaxSummaryItemsContent(list, list).Content(index) }
                )
                // Added after all the rows, so this item always comes last, even when the list is
                // empty.
                scope.item { DetailsComposableSingletons.sheetContentLambda(this, currentComposer, 0) }
                Unit
            }
            else -> {
                // Reached by every kind other than 5 to 8.
                val handler = target as GeneralPreferenceViewHandler
                val enabled = value as Boolean
                handler.mViewModel.onEvent(GeneralPreferenceEvent.SalesPersonPreferenceChanged(enabled))
                Unit
            }
        }
}
