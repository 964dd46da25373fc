/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs an integer
 * with a host object, and onClick switches on that integer, then casts the host to the one type
 * that branch expects before acting on it. The Fragment constructor lets the caller pick any id.
 * The function constructor fixes the id at 12, so it always lands in the branch that invokes the
 * callback. Branches toggle or relabel the host's views, open a sheet or browser page, post a
 * fragment result and dismiss, or start a request through the host's presenter; neither field
 * changes after construction.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.compose.material.q1_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.constants.AppConstants
import tormeTor.ui.screen.TormeTorFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.common.barcodeScan.CameraPermissionFragment
import com.zoho.invoice.handler.common.GstinLookup
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.UnbilledItemsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.EditMileageFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.modules.transactions.common.create.handlers.ProgressListener
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import app.communication.ConfigureCommunicationFragment
import dashboard.BusinessDashboardFragment
import analytics.ModuleNavigator
import ui.screen.OrgAddressFragment
import ui.screen.ScreenCallback

// Click listener shared by several screens; [id] selects the action run on [context].
class ClickListenerDispatcher : View.OnClickListener {

    /**
     * Branch selector read by onClick; values 0 to 13 have their own branch and every other value
     * falls to the dashboard navigation.
     */
    val id: Int
    /**
     * Host the selected branch casts to its expected type; a host of any other type makes that
     * cast throw ClassCastException when the click arrives.
     */
    val context: Any

    constructor(id: Int, fragment: Fragment) {
        this.id = id
        context = fragment
    }

    /**
     * Used for the callback case: id is forced to 12, so this instance can only run the invoke
     * branch.
     */
    constructor(function: Function3<String, Boolean, String?, Unit>) {
        id = 12
        context = function
    }

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                (context as BottomSheetFragment).dismiss()
            }
            1 -> {
                // The tag lookup keeps repeated taps from stacking a second reason picker while
                // one is still attached to the child fragment manager.
                val fragment = context as TormeTorFragment
                if (fragment.childFragmentManager.findFragmentByTag(
                        "common_spinner_bottomsheet",
                    ) == null
                ) {
                    val reasonList = ArrayList<CommonSpinnerObj>()
                    // Converts each reason into a spinner row, using the reason id as row id and
                    // the name as text; null ids or names become empty strings instead of failing.
                    fragment.viewModel.reasons.value.forEach { reasonObj ->
                        val obj = CommonSpinnerObj()
                        obj.id = reasonObj.reasonId.orEmpty()
                        obj.primaryText = reasonObj.reasonName.orEmpty()
                        reasonList.add(obj)
                    }
                    // The current reason goes in as "selectedFilter" next to the "selection_by_id"
                    // flag, so the sheet receives the stored reason value to compare against row
                    // ids.
                    CommonSpinnerBottomSheet(null).apply {
                        arguments = Bundle().apply {
                            putString("title", fragment.getString(R.string.zb_select_a_reason))
                            putString(
                                "selectedFilter",
                                fragment.viewModel.cashTransactionData.reason,
                            )
                            putBoolean("selection_by_id", true)
                            putInt("toolbar_color_res", R.color.zr_item_list_bg_color)
                            putSerializable(AppConstants.dataKey, reasonList)
                            putBoolean("is_multi_line_allowed", true)
                        }
                    }.show(
                        fragment.childFragmentManager,
                        "common_spinner_bottomsheet",
                    )
                }
            }
            2 -> {
                val fragment = context as CameraPermissionFragment
                InvoiceUtil.openUrlInBrowser(
                    fragment.requireContext(),
                    fragment.getString(R.string.zb_google_ml_kit_user_terms),
                )
            }
            3 -> {
                // Resets the header to the total-count title, hides any subtitle, shows the
                // progress bar, then requests the transaction list again.
                val fragment = context as TransactionListFragment
                val binding = fragment.binding
                if (binding?.subtitleText?.visibility == View.VISIBLE) {
                    fragment.binding?.titleText?.setText(
                        fragment.getString(R.string.zb_total_count),
                    )
                    fragment.binding?.subtitleText?.visibility = View.GONE
                }
                if (fragment.binding?.progressBar?.visibility == View.GONE) {
                    fragment.binding?.titleText?.setText(
                        fragment.getString(R.string.zb_total_count),
                    )
                }
                fragment.setProgressVisible(true)
                val presenter = fragment.mPresenter
                val queryParams = q1_2.e(presenter.buildQueryParams(), "&response_option=2")
                // For entity type "items" the module path is nested under "items/transactions/";
                // for every other type the module path is used as is.
                val path =
                    if (presenter.entityType == "items") {
                        "items/transactions/" + APIUtil.getModulePath(presenter.getEntityId())
                    } else {
                        APIUtil.getModulePath(presenter.getEntityId())
                    }
                // This check tests the entity id, not the entity type; only the id
                // "manual_journals" adds the "&txn=true" parameter.
                val requestParams =
                    if (presenter.getEntityId() == "manual_journals") {
                        q1_2.e(queryParams, "&txn=true")
                    } else {
                        queryParams
                    }
                // Request code 620 is what the presenter's controller sends with this GET,
                // together with the path and parameters built above.
                presenter.mAPIRequestController.sendGETRequest(
                    620,
                    additionalParams = requestParams,
                    urlPath = path,
                )
            }
            4 -> {
                (context as ContactDetailsFragment).handleViewClick()
            }
            // Toggles the summary section: visible content is hidden and gets the drop-down arrow,
            // while hidden content is shown and gets the rotated arrow.
            5 -> {
                val fragment = context as ItemOtherDetailsFragment
                val binding = fragment.binding
                if (binding?.summarySection?.summaryContent?.visibility == View.VISIBLE) {
                    fragment.binding?.summarySection?.summaryContent?.visibility = View.GONE
                    fragment.binding?.summarySection?.arrowIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.mActivity,
                            R.drawable.ic_arrow_drop_down_single_line,
                        ),
                    )
                } else {
                    fragment.binding?.summarySection?.summaryContent?.visibility = View.VISIBLE
                    fragment.binding?.summarySection?.arrowIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.mActivity,
                            R.drawable.rotate_down_arrow_single_line,
                        ),
                    )
                }
            }
            6 -> {
                val fragment = context as TaxUpdateBottomSheet
                // Looks up the registration number typed in the tax sheet, trimmed of surrounding
                // spaces. The sheet is wrapped in a ProgressListener and set as the lookup's
                // listener before the fetch starts.
                val lookup = GstinLookup(fragment.mActivity, false)
                lookup.listener = ProgressListener(fragment)
                lookup.fetchGstinDetails(
                    fragment.gstInfoBinding?.taxRegNumberInput?.text?.toString()?.trim(),
                )
            }
            7 -> {
                // The checked entity ids and the entity go to the parent fragment manager under
                // "unbilled_items" before the sheet dismisses itself. A missing list fragment or
                // adapter sends a null id list.
                val fragment = context as UnbilledItemsFragment
                val bundle = Bundle().apply {
                    putStringArrayList(
                        "selected_entity_ids",
                        fragment.listFragment?.adapter?.checkedItems,
                    )
                    putString("entity", fragment.entity)
                }
                fragment.parentFragmentManager.setFragmentResult("unbilled_items", bundle)
                fragment.dismiss()
            }
            // Same expand and collapse toggle as branch 5, but the details container is animated
            // through FabAnimationUtil rather than switched directly.
            8 -> {
                val fragment = context as OtherDetailsFragment
                val binding = fragment.infoBinding
                if (binding?.detailsContainer?.visibility == View.VISIBLE) {
                    FabAnimationUtil.collapse(
                        fragment.infoBinding?.detailsContainer,
                    )
                    fragment.infoBinding?.arrowIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.mActivity,
                            R.drawable.ic_arrow_drop_down_single_line,
                        ),
                    )
                } else {
                    FabAnimationUtil.expand(
                        fragment.infoBinding?.detailsContainer,
                    )
                    fragment.infoBinding?.arrowIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.mActivity,
                            R.drawable.rotate_down_arrow_single_line,
                        ),
                    )
                }
            }
            9 -> {
                val fragment = context as InviteUserFragment
                // Any status other than "invited" selects the linked-account message, including a
                // null user, whose name is then passed to the string as null.
                val message =
                    if (fragment.mPresenter.user?.invitationStatus != "invited") {
                        fragment.getString(R.string.zf_mobile_associated_with_zoho_account, fragment.mPresenter.user?.name)
                    } else {
                        fragment.getString(R.string.zf_mobile_invitation_sent, fragment.mPresenter.user?.name)
                    }
                val balloon = fragment.createBalloon(
                    message,
                    0.75f,
                    R.color.zb_user_tooltip_bg,
                    R.color.white,
                    3000L,
                )
                // Showing is posted to the clicked view's queue, so the balloon is anchored below
                // that view after this click handler has returned.
                view!!.post { balloon.showAlignBottom(view) }
            }
            10 -> {
                val fragment = context as EditMileageFragment
                fragment.parentFragmentManager.setFragmentResult(
                    "edit_mileage_bs_tag",
                    Bundle().apply {
                        putString(
                            "mileage_rate_value_formatted",
                            fragment.binding?.rateInput?.text.toString(),
                        )
                        // Keep only digits and the decimal point
                        putString(
                            "mileage_rate_value",
                            fragment.binding?.rateInput?.text.toString().replace("[^0-9.]".toRegex(), ""),
                        )
                    },
                )
                fragment.dismiss()
            }
            11 -> {
                // Sends request code 130 with an empty string argument, then asks the presenter's
                // view to show its progress bar.
                val fragment = context as OrgAddressFragment
                val presenter = fragment.mPresenter
                presenter.mAPIRequestController.sendRequest(130, "")
                (presenter.mView as ScreenCallback?)?.showProgressBar(true)
            }
            12 -> {
                (context as Function3<String, Boolean, String?, Unit>).invoke("batches", false, null)
            }
            13 -> {
                (context as ConfigureCommunicationFragment).dismiss()
            }
            else -> {
                // Fallback for ids outside 0 to 13: the host must be a BusinessDashboardFragment,
                // and the click opens the "payments_received" module.
                ModuleNavigator.navigateToModule(
                    null,
                    "payments_received",
                    context as BusinessDashboardFragment,
                )
            }
        }
    }
}
