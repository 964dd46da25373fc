/*
 * Dispatches a one-argument callback on caseIndex to a handler that writes into the object held in
 * target. The handlers fill a rich-text view model's mention suggestions, reset and update a
 * custom module view model, open an account spinner dialog, delegate to an expense fragment, set
 * an image's frame border, and dismiss a popup. Each handler casts p1 to what it expects and
 * returns Unit. No state is kept between calls beyond target.
 */
package androidx.compose.foundation.layout

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.finance.commentsandhistory.richtext.viewmodel.CommentRichTextViewModel
import com.finance.commentsandhistory.richtext.viewmodel.MentionSuggestionState
import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel
import com.finance.commentsandhistory.richtext.viewmodel.SuggestionListState
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model.CreateAccountSpinnerProps
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.view.AccountsSpinnerFragment
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CoaSpinnerSelection
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import components.PopupState
import java.util.ArrayList
import kotlin.Pair
import kotlin.Unit
import app.autocomplete.RichEditorAutoCompleteObject

/**
 * Runs one of several one-argument actions picked by caseIndex. Each case casts target and p1 to
 * the types it needs. Kinds 4 and 6 to 10 are the app's own; any other index throws.
 */
public class SwitchingFunction1(@JvmField val target: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // A null list sets the suggestion state to null rather than keeping the previous
            // suggestions.
            4 -> {
                val mentionUsers: ArrayList<RichEditorAutoCompleteObject>? = p1 as ArrayList<RichEditorAutoCompleteObject>?
                var obj: SuggestionListState?
                val richTextViewModel: RichTextViewModel = target as RichTextViewModel
                if (mentionUsers != null) {
                    // Sized to the input, so each mention yields exactly one row, in the same
                    // order.
                    var arrayList: ArrayList<CommentRichTextViewModel> =
                        ArrayList<CommentRichTextViewModel>(mentionUsers.size)
                    for (mentionUser in mentionUsers) {
                        // objectId is passed through as is and may stay null; only the other five
                        // fields are defaulted.
                        var objectId: String? = mentionUser.objectId
                        var text: String? = mentionUser.text
                        // Null text, email, zuid, photo URL and status each become an empty
                        // string. For example, a user with only an id yields a row with five empty
                        // strings.
                        if (text == null) {
                            text = ""
                        }
                        var str: String? = text
                        var email: String? = mentionUser.email
                        if (email == null) {
                            email = ""
                        }
                        var str1: String? = email
                        var zuid: String? = mentionUser.zuid
                        if (zuid == null) {
                            zuid = ""
                        }
                        var str2: String? = zuid
                        var photoUrl: String? = mentionUser.photoUrl
                        if (photoUrl == null) {
                            photoUrl = ""
                        }
                        var str3: String? = photoUrl
                        var status: String? = mentionUser.status
                        if (status == null) {
                            status = ""
                        }
                        // The arguments are passed in a different order from the reads: id, email,
                        // photo URL, text, zuid, status.
                        arrayList.add(
                            CommentRichTextViewModel(
                                objectId,
                                str1,
                                str3,
                                str,
                                str2,
                                status
                            )
                        )
                    }
                    // An empty input list still produces a state with an empty row list, which
                    // differs from null input.
                    obj = SuggestionListState(MentionSuggestionState(arrayList), false, null)
                } else {
                    obj = null
                }
                // The suggestion state is written before the loaded flag is raised.
                richTextViewModel.suggestionListState.value = obj
                richTextViewModel.suggestionsLoaded.value = true
                return Unit
            }

            // Clears the view model's state before storing the new value, which may be null.
            6 -> {
                val viewModel: CustomModuleDetailViewModel = target as CustomModuleDetailViewModel
                val value: String? = p1 as String?
                viewModel.clearState()
                viewModel.updateValue(value)
                return Unit
            }

            // Opens an AccountsSpinnerFragment under the tag "expenseSpinner"; the props it
            // receives depend on the selection subtype.
            7 -> {
                val fragmentManager: FragmentManager = target as FragmentManager
                var coaSpinnerSelection: CoaSpinnerSelection = p1 as CoaSpinnerSelection
                // The account-type spinner gets only SpinnerProps keyed "account_type_spinner",
                // carrying the selected type.
                if (coaSpinnerSelection is CoaSpinnerSelection.AccountTypeSpinner) {
                    val selectedAccountType = coaSpinnerSelection.selectedAccountType
                    val accountsSpinnerFragment = AccountsSpinnerFragment()
                    var pair: Pair<String, Any?> = "expenseSpinnerProps" to SpinnerProps(
                        "account_type_spinner",
                        selectedAccountType
                    )
                    accountsSpinnerFragment.setArguments(bundleOf(pair))
                    accountsSpinnerFragment.show(fragmentManager, "expenseSpinner")
                } else {
                    // Only the two known subtypes are handled; any other CoaSpinnerSelection
                    // throws.
                    if (coaSpinnerSelection !is CoaSpinnerSelection.ParentAccountSpinner) {
                        throw NoWhenBranchMatchedException()
                    }
                    val selectedParentAccount = coaSpinnerSelection.selectedParentAccount
                    val selectedAccountType = coaSpinnerSelection.selectedAccountType
                    val accountsSpinnerFragment2 = AccountsSpinnerFragment()
                    var pair2: Pair<String, Any?> = "expenseSpinnerProps" to SpinnerProps(
                        "parent_account_spinner",
                        selectedParentAccount
                    )
                    // The parent-account spinner also receives the selected account type under a
                    // second key, alongside the selected parent.
                    var pair3: Pair<String, Any?> =
                        "create_account_spinner_props" to CreateAccountSpinnerProps(selectedAccountType)
                    accountsSpinnerFragment2.setArguments(bundleOf(pair2, pair3))
                    accountsSpinnerFragment2.show(fragmentManager, "expenseSpinner")
                }
                return Unit
            }

            8 -> {
                // Ignores p1 and delegates to the fragment's static selection handler.
                ExpenseLineItemFragment.onSpinnerItemSelected(target as ExpenseLineItemFragment)
                return Unit
            }

            9 -> {
                var imageLoadState: ImageLoadState = p1 as ImageLoadState
                var imageView: ImageView = target as ImageView
                // On Loaded the enclosing frame gets the border drawable, and on Failed its
                // background is cleared. Any other state throws. A parent that is not a
                // FrameLayout is left untouched in both cases.
                if (imageLoadState == ImageLoadState.Loaded) {
                    var view: Any? = imageView.getParent()
                    (view as? FrameLayout)?.setBackground(
                        ContextCompat.getDrawable(
                            imageView.getContext(),
                            R.drawable.zb_image_border
                        )
                    )
                } else {
                    if (imageLoadState != ImageLoadState.Failed) {
                        throw NoWhenBranchMatchedException()
                    }
                    var view1: Any? = imageView.getParent()
                    (view1 as? FrameLayout)?.setBackground(null)
                }
                return Unit
            }

            10 -> {
                val popupState: PopupState = target as PopupState
                // Dismisses only when the popup is visible, so a call on a hidden popup does
                // nothing.
                if (popupState.isVisible.value as Boolean) {
                    popupState.dismiss()
                }
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
