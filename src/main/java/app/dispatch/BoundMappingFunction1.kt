/*
 * A one-argument function pairs a target bound at construction with the argument of each call, and
 * the selector picks what the pair does. Depending on the selector, it shrinks a text size while
 * text is cut off, appends options to a view model's flow, filters, sorts and publishes expense
 * items, writes an int state, builds paging query parameters, matches contact persons by id, or
 * shows an exit confirmation dialog. Most branches return Unit. Selector 10 returns a map and
 * selector 11 returns a Boolean.
 */
package app.dispatch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import taxgroup.ActivityBackHandler
import app.sort.SortUtils
import expense.visibility.ExpenseItemBase

/**
 * target is bound once at construction, and p1 varies per call. Both are cast to the types the
 * selected branch expects.
 * Kinds 0, 1, 2, 3, 4, 5 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 */
class BoundMappingFunction1(
    val target: Any?,
    val selector: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            6 -> {
                val state = target as MutableState<TextUnit>
                val layoutResult = p1 as TextLayoutResult
                // Only the last line is checked for an ellipsis. Each layout that still ends cut
                // off scales the size by 0.9, so 20.sp becomes 18.sp and then 16.2.sp on the next
                // such layout.
                if (layoutResult.isLineEllipsized(layoutResult.lineCount - 1)) {
                    val current = state.value
                    state.value = current * 0.9f
                }
                Unit
            }
            7 -> {
                val viewModel = target as CustomFieldCreationViewModel
                // A null list is treated as empty, so the update then leaves the options
                // unchanged.
                val list = p1 as ArrayList<Any?>?
                val flow = viewModel.optionList as MutableStateFlow<List<Any?>>
                // update retries its lambda until the compare-and-set succeeds. New items always
                // go after the ones already in the flow.
                flow.update { currentList -> currentList + (list ?: emptyList<Any?>()) }
                Unit
            }
            8 -> {
                val viewModel = target as ExpenseSpinnerViewModel
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<ExpenseItemBase>
                @Suppress("UNCHECKED_CAST")
                viewModel.publish(SortUtils.sortPrimary(viewModel.filterExcludedItems(list)) as List<ExpenseItemBase>)
                Unit
            }
            9 -> {
                (target as MutableIntState).intValue = p1 as Int
                Unit
            }
            10 -> {
                val emptyMessage = target as String?
                val page = p1 as Int
                // For page 3, the map holds page=3, per_page=1000 and formatneeded=true.
                // last_modified_time is added only when StringUtils.isNotEmpty accepts the bound
                // string, and the !! relies on that check.
                val params = HashMap<String, String>().apply {
                    put("page", page.toString())
                    put("per_page", "1000")
                    put("formatneeded", "true")
                    if (StringUtils.isNotEmpty(emptyMessage)) {
                        put("last_modified_time", emptyMessage!!)
                    }
                }
                params
            }
            11 -> {
                val contactPerson = target as ContactPerson
                val item = p1 as ContactPerson
                // The == check on ids means two persons that both lack an id also count as a
                // match.
                item.contact_person_id == contactPerson.contact_person_id
            }
            else -> {
                // Every selector other than 6 to 11 lands here, so the target must then be an
                // ActivityBackHandler.
                val handler = target as ActivityBackHandler
                handler.mActivity.showExitConfirmationDialog(handler.exitMessage)
                Unit
            }
        }
    }
}
