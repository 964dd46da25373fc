/*
 * Renders the cash transaction details screen each time the observed state reports loading as
 * true, reading the selected transaction from the fragment's view model. It first sets visibility,
 * the amount sign, captions and status colors. It then builds a list of MoreActions from the
 * status, the approver flag and feature permissions. That list is split into up to two header
 * buttons, an overflow list behind iconView and, in one case, a single footer icon. Header and
 * footer clicks share one dispatch by action id that edits, deletes or updates status through the
 * view model, while overflow picks go through CashTransactionClickListener. All view access goes
 * through fragment.binding with safe calls, so a missing binding skips those updates.
 */
package tormeTor.cashTransaction.ui.screen

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState

import tormetor.model.MoreActions

import com.zoho.erp.retail.R
import com.zoho.erp.retail.databinding.CashTransactionDetailActionButtonBinding
import com.zoho.invoice.util.StringUtils
import constants.StringConstants

import kotlinx.coroutines.flow.StateFlow

import util.InvoiceFeatureAccess

class ObserveUiStateBlock(private val fragment: CashTransactionDetailsFragment, private val flow: kotlinx.coroutines.flow.StateFlow<CashTransactionDetailsUiState>) {
    /**
     * invoke suspends in fragment.observeState, which is handed the isStateLoading selector;
     * everything below runs only when the selected value is true, and a false value does nothing.
     */
    suspend operator fun invoke() = fragment.observeState(flow, CashTransactionDetailsUiState::isStateLoading) { isLoading ->
        if(isLoading){
            // refreshDetails is read from the current uiState value, not from the selected
            // property, so the parent list refresh follows whatever that flag holds at this
            // emission.
            if (fragment.viewModel.uiState.value.refreshDetails) {
                fragment.refreshParentList()
            }

            // type and status are read once here and drive the captions and colors; a null
            // selectedTransaction leaves both null, which lands in the cash-out branch and the
            // default colors.
            val type = fragment.viewModel.selectedTransaction?.cashTransactionType
            val status = fragment.viewModel.selectedTransaction?.status
            // frameContainer is shown only for rejected transactions and hidden for every other
            // status, null included.
            if (status == "rejected") {
                fragment.binding?.frameContainer?.visibility = View.VISIBLE
            } else {
                fragment.binding?.frameContainer?.visibility = View.GONE
            }

            // Only the exact value cash_in gets a plus sign; any other type, null included, is
            // treated as cash out, e.g. an amountFormatted of 50.00 becomes "- 50.00".
            if (type == "cash_in") {
                fragment.binding?.totalText?.text = "+ ${fragment.viewModel.selectedTransaction?.amountFormatted}"
                if (status == "recorded") {
                    fragment.binding?.balanceText?.text = fragment.getString(R.string.zb_cash_in_recorded)

                } else {
                    fragment.binding?.balanceText?.text = fragment.getString(R.string.zb_request_for_cash_in)
                }
            } else {
                fragment.binding?.totalText?.text = "- ${fragment.viewModel.selectedTransaction?.amountFormatted}"
                if (status == "recorded") {
                    fragment.binding?.balanceText?.text = fragment.getString(R.string.zb_cash_out_recorded)
                } else {
                    fragment.binding?.balanceText?.text = fragment.getString(R.string.zb_request_for_cash_out)
                }
            }
            // The defaults are the cash-in colors, so a status outside the when branches, or null,
            // keeps green text on the base currency background.
            var statusTextColor = R.color.zb_green_button_color
            var statusBackgroundColor = R.color.zb_base_currency_text_bg
            when (status) {
                "recorded" -> {
                    // Recorded and approved share one rule: cash_in keeps the green pair, and any
                    // other type switches to the cash-out background with red text.
                    statusBackgroundColor = if (type == "cash_in") R.color.zb_base_currency_text_bg else R.color.zr_transaction_details_cash_out
                    statusTextColor = if (type == "cash_in") R.color.zb_green_button_color else R.color.zb_red_button_color
                }
                "rejected" -> {
                    statusBackgroundColor = R.color.zb_error_warning_bg
                    statusTextColor = R.color.zb_primary_text
                }
                "draft" -> {
                    statusBackgroundColor = R.color.zb_grey_bg_color
                    statusTextColor = R.color.zb_primary_text
                }
                "pending_approval" -> {
                    statusBackgroundColor = R.color.zr_payment_remaining_color
                    statusTextColor = R.color.zb_primary_text
                }
                "approved" ->{
                    statusBackgroundColor = if (type == "cash_in") R.color.zb_base_currency_text_bg else R.color.zr_transaction_details_cash_out
                    statusTextColor = if (type == "cash_in") R.color.zb_green_button_color else R.color.zb_red_button_color
                }
            }
            // The status text color goes to totalText, the amount, while nameText gets
            // statusFormatted; the background color fills the footer and, when detailContainer's
            // background is a GradientDrawable, starts a gradient that ends in grey.
            fragment.binding?.totalText?.setTextColor(ContextCompat.getColor(fragment.mActivity, statusTextColor))
            fragment.binding?.nameText?.text = fragment.viewModel.selectedTransaction?.statusFormatted
            fragment.binding?.footerView?.root?.setBackgroundColor(ContextCompat.getColor(fragment.mActivity, statusBackgroundColor))
            (fragment.binding?.detailContainer?.background as? GradientDrawable)?.colors = intArrayOf(
                ContextCompat.getColor(fragment.mActivity, statusBackgroundColor),
                ContextCompat.getColor(fragment.mActivity, R.color.zb_grey_bg_color)
            )

            // User name, initials and created time are set only when user is non-empty; otherwise
            // those views keep whatever text they already had.
            if (StringUtils.isNotEmpty(fragment.viewModel.selectedTransaction?.user)) {
                fragment.binding?.summaryView?.userNameText?.text = fragment.viewModel.selectedTransaction?.user
                // Initials are the first two characters, trimmed, so "A Smith" gives "A " and then
                // "A".
                fragment.binding?.summaryView?.initialsText?.text = fragment.viewModel.selectedTransaction?.user?.take(2)?.trim()
                fragment.binding?.summaryView?.createdTimeText?.text = fragment.viewModel.selectedTransaction?.createdTimeFormatted
            }
            //card view
            fragment.binding?.cardView?.visibility = if (!StringUtils.isNotEmpty(fragment.viewModel.selectedTransaction?.reason) && !StringUtils.isNotEmpty(fragment.viewModel.selectedTransaction?.notes)) View.GONE else View.VISIBLE

            // The card set just above hides only when both reason and notes are empty; inside it,
            // the reason row (dateText) and the notes row (titleText) toggle separately.
            fragment.binding?.itemsContainer?.visibility = if (StringUtils.isNotEmpty(fragment.viewModel.selectedTransaction?.reason)) View.VISIBLE else View.GONE
            fragment.binding?.dateText?.text = fragment.viewModel.selectedTransaction?.reason
            fragment.binding?.titleText?.text = fragment.viewModel.selectedTransaction?.notes
            fragment.binding?.statusContainer?.visibility = if (StringUtils.isNotEmpty(fragment.viewModel.selectedTransaction?.notes)) View.VISIBLE else View.GONE

            //Toolbar action,moreactions and bottom more actions
            val moreActionList = arrayListOf<MoreActions>()
            // The build order below decides which actions win header slots: ids 2 and 3 are
            // primary, id 0 (edit) is a secondary that can be promoted into the header, and id 1
            // (delete) is bottom-only.
            val cashTransactionType = fragment.viewModel.selectedTransaction?.cashTransactionType
            val status2 = fragment.viewModel.selectedTransaction?.status
            // Add or withdraw cash (id 2) appears for approved transactions, and for drafts when
            // the user is not an approver; its label depends on cash_in.
            if (status2 == "approved" || (status2 == "draft" && !fragment.viewModel.flags.isApprover)) {
                moreActionList.add(MoreActions(fragment.getString(if (cashTransactionType == "cash_in") R.string.zb_add_cash else R.string.zb_with_draw_cash), 2, R.drawable.ic_zr_record_payment, isPrimary = true, canShowInBottom = true))
            }

            // Submit (id 3) appears for drafts when the user is an approver and becomes Resubmit,
            // with its own icon, for rejected ones; since drafts split on isApprover, ids 2 and 3
            // never both appear.
            if (status2 == "rejected" || (status2 == "draft" && fragment.viewModel.flags.isApprover)) {
                moreActionList.add(MoreActions(fragment.getString(if (status2 == "rejected") R.string.zb_resubmit else R.string.zohoinvoice_android_timer_submit), 3, if (status2 == "rejected") R.drawable.ic_zr_resubmit else R.drawable.ic_zr_submit, isPrimary = true, canShowInBottom = true))
            }

            // && binds tighter than ||, so recorded qualifies only for non-approvers, while draft,
            // rejected and pending_approval qualify for anyone; the whole status test is also
            // gated on view permission for the type.
            if (InvoiceFeatureAccess.hasViewPermission(fragment.mActivity, cashTransactionType) && (status2 in arrayOf("draft", "rejected", "pending_approval") || status2 == "recorded" && !fragment.viewModel.flags.isApprover)) {
                moreActionList.add(MoreActions(fragment.getString(R.string.edit_action), 0, R.drawable.ic_zb_edit, isPrimary = false, canShowInBottom = true))
            }

            // Delete depends only on create permission, not on status, and is the only item built
            // with canShowInBottom false.
            if (InvoiceFeatureAccess.hasCreatePermission(fragment.mActivity, cashTransactionType)) {
                moreActionList.add(MoreActions(fragment.getString(R.string.zohoinvoice_android_common_delete), 1, R.drawable.ic_new_delete, isPrimary = false, canShowInBottom = false))
            }

            // Split the actions into header buttons, overflow actions and a single footer action
            val primaryActions = ArrayList<MoreActions>()
            val secondaryActions = ArrayList<MoreActions>()

            // These three filters split moreActionList by isPrimary and canShowInBottom, and each
            // filter keeps the build order.
            val primaryCandidates = moreActionList.filter { it.isPrimary }
            val secondaryCandidates = moreActionList.filter { !it.isPrimary && it.canShowInBottom }
            val bottomOnlyCandidates = moreActionList.filter { !it.isPrimary && !it.canShowInBottom }

            // Branches are tried top to bottom, and only the footer case returns an action.
            // Example: a draft seen by an approver with both permissions gives primary [submit],
            // secondary [edit] and bottom-only [delete]; case 2 puts submit and edit in the
            // header, delete in the overflow, and sets no footer.
            val bottomMoreAction = when {
                // Case 1: Two or more primary -> Add two to header, rest (primary and bottom) to secondary
                primaryCandidates.size >= 2 -> {
                    primaryActions.addAll(primaryCandidates.take(2))
                    secondaryActions.addAll(primaryCandidates.drop(2))
                    secondaryActions.addAll(secondaryCandidates)
                    secondaryActions.addAll(bottomOnlyCandidates)
                    null
                }

                // Case 2: Exactly one primary -> Take top secondary item for header
                primaryCandidates.size == 1 -> {
                    primaryActions.addAll(primaryCandidates.take(1))
                    primaryActions.addAll(secondaryCandidates.take(1))
                    secondaryActions.addAll(secondaryCandidates.drop(1))
                    secondaryActions.addAll(bottomOnlyCandidates)
                    null
                }

                // Case 3: No primary -> Take top two secondary items for header
                secondaryCandidates.isNotEmpty() -> {
                    primaryActions.addAll(secondaryCandidates.take(2))
                    secondaryActions.addAll(secondaryCandidates.drop(2))
                    secondaryActions.addAll(bottomOnlyCandidates)
                    null
                }

                // Case 4: No primary/secondary -> Assign single item to footer
                bottomOnlyCandidates.size == 1 -> bottomOnlyCandidates.first()

                // Default: No item for footer -> Add bottom items to secondary
                else -> {
                    // Since delete is the only bottom-only item, the footer case above covers e.g.
                    // a recorded transaction seen by an approver with create permission, and this
                    // branch is reached only when the list is empty.
                    secondaryActions.addAll(bottomOnlyCandidates)
                    null
                }
            }

            // Populate header
            if (primaryActions.isEmpty()) {
                fragment.binding?.infoContainer?.visibility = View.GONE
            } else {
                fragment.binding?.infoContainer?.visibility = View.VISIBLE
                // Old buttons are cleared first, so repeated loading emissions do not stack
                // duplicates in the header.
                fragment.binding?.headerContainer?.removeAllViews()

                // Each button is inflated against infoContainer for layout params without
                // attaching, then added to headerContainer at its index, so the header keeps the
                // order of primaryActions.
                primaryActions.forEachIndexed { index, action ->
                    val buttonBinding = CashTransactionDetailActionButtonBinding
                        .inflate(LayoutInflater.from(fragment.mActivity), fragment.binding?.infoContainer, false)
                    buttonBinding.icon.setImageResource(action.imageId)
                    buttonBinding.title.text = action.title
                    // An action keeps its own isPrimary flag in the header, so a promoted edit
                    // gets primary-text styling on white, while a true primary gets white on the
                    // themed actionButtonColor.
                    val isPrimary = action.isPrimary
                    val colorAttr = if (isPrimary) R.color.white else R.color.zb_primary_text
                    buttonBinding.title.setTextColor(ContextCompat.getColor(fragment.mActivity, colorAttr))
                    buttonBinding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.mActivity, if (isPrimary) R.color.white else R.color.zb_primary_text))
                    val ripple = buttonBinding.root.background as? RippleDrawable
                    val background = ripple?.getDrawable(0) as? GradientDrawable
                    // mutate gives this button its own drawable state, so setting its color does
                    // not recolor other buttons inflated from the same background resource.
                    background?.mutate()
                    if (background != null) {
                        val bgColorRes = if (isPrimary) {
                            val typedValue = TypedValue()
                            // The theme attribute is resolved to a resource id, which
                            // ContextCompat.getColor then reads as a color.
                            fragment.mActivity.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
                            typedValue.resourceId
                        } else R.color.white
                        background.setColor(ContextCompat.getColor(fragment.mActivity, bgColorRes))
                    }
                    buttonBinding.root.setOnClickListener {
                        // The flag is set in place on the current state's flags object before the
                        // chosen action runs.
                        fragment.viewModel.uiState.value.flags.isStateLoading = true
                        fragment.tryCatch {
                            // Ids map to actions: 0 navigates to the edit screen with type and id,
                            // 1 deletes, and 2 to 5 call updateStatus with record, submit, approve
                            // or reject; every branch except navigation shows progress first.
                            when (action.id) {
                                0 -> fragment.findNavController().navigate(CashTransactionDetailsFragmentDirections.toCashTransactionFragment(fragment.viewModel.selectedTransaction?.cashTransactionType, fragment.viewModel.selectedTransaction?.cashTransactionId))
                                1 -> {
                                    fragment.showProgress()
                                    fragment.viewModel.deleteCashTransaction()
                                }

                                2 -> {
                                    fragment.showProgress()
                                    fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_RECORD)
                                }

                                3 -> {
                                    fragment.showProgress()
                                    fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_SUBMIT)
                                }

                                4 -> {
                                    fragment.showProgress()
                                    fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_APPROVE)
                                }

                                5 -> {
                                    fragment.showProgress()
                                    fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_REJECT)
                                }
                            }
                        }
                    }
                    fragment.binding?.headerContainer?.addView(buttonBinding.root, index)
                }
            }

            // Single footer action icon
            if (bottomMoreAction != null) {
                // The footer icon repeats the header's id dispatch and is made visible only when
                // the when above returned an action.
                fragment.binding?.footerView?.actionIcon?.visibility = View.VISIBLE
                fragment.binding?.footerView?.actionIcon?.setImageResource(bottomMoreAction.imageId)
                fragment.binding?.footerView?.actionIcon?.setOnClickListener {
                    fragment.viewModel.uiState.value.flags.isStateLoading = true
                    fragment.tryCatch {
                        when (bottomMoreAction.id) {
                            0 -> fragment.findNavController().navigate(CashTransactionDetailsFragmentDirections.toCashTransactionFragment(fragment.viewModel.selectedTransaction?.cashTransactionType, fragment.viewModel.selectedTransaction?.cashTransactionId))
                            1 -> {
                                fragment.showProgress()
                                fragment.viewModel.deleteCashTransaction()
                            }

                            2 -> {
                                fragment.showProgress()
                                fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_RECORD)
                            }

                            3 -> {
                                fragment.showProgress()
                                fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_SUBMIT)
                            }

                            4 -> {
                                fragment.showProgress()
                                fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_APPROVE)
                            }

                            5 -> {
                                fragment.showProgress()
                                fragment.viewModel.updateStatus(StringConstants.ACTION_CASH_REJECT)
                            }
                        }
                    }
                }
            }

            // More actions button visibility and listener
            if (secondaryActions.isEmpty()) {
                // iconView opens the overflow, so it is hidden when nothing was left for
                // secondaryActions.
                fragment.binding?.iconView?.visibility = View.GONE
            } else {
                fragment.binding?.iconView?.visibility = View.VISIBLE
                // The popup is anchored on the detail container and is skipped when the binding is
                // gone. A picked action goes to the fragment's onActionSelected.
                fragment.binding?.iconView?.setOnClickListener {
                    // The listener captures this emission's secondaryActions list, and a later
                    // emission replaces it by setting a new listener.
                    fragment.tryCatch {
                        fragment.binding?.detailContainer?.let { container ->
                            CashTransactionClickListener(0, fragment, secondaryActions).onClick(container)
                        }
                    }
                }
            }
        }
    }
}
