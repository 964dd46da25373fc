/*
 * Routes a click from any view to one of thirteen branches, chosen by the integer type given at
 * construction and run against the target object, which is cast to the class that type expects.
 * One listener class thus serves many screens: whoever creates it pairs a target with a code, and
 * onClick does the cast and the call. Most codes make a single call, such as dismissing a sheet or
 * dialog or forwarding the clicked view. Codes 3, 9 and 11 run longer sequences: building and
 * showing a status filter sheet, saving and then validating an address, and returning
 * configuration data before closing. No state is kept between clicks beyond the two constructor
 * values.
 */
package ui.listeners

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import app.address.AddressFragment
import app.gallelia.GalleLiaFragment
import app.bottomsheet.BottomSheetFragment
import app.communication.ConfigureCommunicationFragment
import app.constants.AppConstants
import app.databinding.CloseSaveBinding
import app.databinding.SortBinding
import cart.ui.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.books.sdk.home.PlanExpiredActivity
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewListViewHolder
import com.zoho.invoice.modules.common.details.transactionList.StatusPicker
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.modules.common.list.TransactionBottomSheet
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.EditMileageFragment
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.launcher.CustomerNameChangeHandler

// Shared click listener; type selects which action runs on target.
class ClickRouter(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * Each click reads type and target fresh. A target that is not the class its code expects
     * fails with ClassCastException at the cast, before any part of the action runs.
     */
    override fun onClick(view: View) {
        // Codes 0 to 11 each have a branch. Any other value, negative ones included, falls to the
        // final branch, which treats target as an activity to finish.
        when (type) {
            // Only notifies the handler; the clicked view is not passed on.
            0 -> (target as CustomerNameChangeHandler).onNameChanged()
            // Dismisses the fragment itself; nothing is returned to its caller from this branch.
            1 -> (target as BottomSheetFragment).dismiss()
            // The clicked view is handed over together with the holder, unlike most branches here,
            // which ignore it.
            2 -> DetailsRecyclerViewListViewHolder.handleItemClick(target as DetailsRecyclerViewListViewHolder, view)

            // Builds a status filter sheet for the list. It picks status options from the
            // presenter's entity type, wraps them in a StatusPicker, inflates and binds the sort
            // layout by hand, wires the close and save controls, then shows the picker's dialog.
            3 -> {
                val fragment = target as TransactionListFragment
                // A fragment no longer attached to its host returns null here; then no picker is
                // built and the click does nothing at all.
                val context = fragment.context
                val statusPicker = if (context != null) {
                    // The option list depends on entityType. Every known type starts with an entry
                    // whose status code is empty and labelled All, while an unknown type gets an
                    // empty list. The preselected name falls back to All when statusName is null.
                    StatusPicker(fragment.mActivity, when (fragment.mPresenter.entityType) {
                        "salesorder" -> ArrayList<StatusDetails>().apply {
                            add(StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) })
                            add(StatusDetails().apply { status_code = "draft"; display_name = context.getString(R.string.invoice_draft) })
                            add(StatusDetails().apply { status_code = "partially_invoiced"; display_name = context.getString(R.string.zb_partially_invoiced) })
                            add(StatusDetails().apply { status_code = "invoiced"; display_name = context.getString(R.string.zb_quantity_invoiced) })
                            add(StatusDetails().apply { status_code = "closed"; display_name = context.getString(R.string.invoice_closed) })
                            add(StatusDetails().apply { status_code = "void"; display_name = context.getString(R.string.zohoinvoice_android_invoice_action_void) })
                            // The build's application ID decides between one confirmed entry and
                            // an open-plus-overdue pair. Both paths show the confirmed label first
                            // but send different status codes.
                            if (BuildConfig.APPLICATION_ID == "com.zoho.inventory") {
                                add(StatusDetails().apply { status_code = "confirmed"; display_name = context.getString(R.string.zb_confirmed) })
                            } else {
                                add(StatusDetails().apply { status_code = "open"; display_name = context.getString(R.string.zb_confirmed) })
                                add(StatusDetails().apply { status_code = "overdue"; display_name = context.getString(R.string.invoice_overdue) })
                            }
                            // Five shipping-related statuses are added only when the feature gate
                            // reports advanced inventory. Example: a build whose ID does not
                            // match, with the gate on, yields 6 + 2 + 5 = 13 options; a matching
                            // build with the gate off yields 6 + 1 = 7.
                            if (FeatureGates.isAdvancedInventoryEnabled()) {
                                add(StatusDetails().apply { status_code = "partially_shipped"; display_name = context.getString(R.string.zb_partially_shipped) })
                                add(StatusDetails().apply { status_code = "shipped"; display_name = context.getString(R.string.zb_shipped) })
                                add(StatusDetails().apply { status_code = "drop_shipped"; display_name = context.getString(R.string.zb_drop_shipped) })
                                add(StatusDetails().apply { status_code = "backordered"; display_name = context.getString(R.string.zb_backordered) })
                                add(StatusDetails().apply { status_code = "onhold"; display_name = context.getString(R.string.zb_on_hold) })
                            }
                        }
                        "invoices" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "draft"; display_name = context.getString(R.string.invoice_draft) },
                            StatusDetails().apply { status_code = "viewed"; display_name = context.getString(R.string.zb_status_client_viewed) },
                            StatusDetails().apply { status_code = "partially_paid"; display_name = context.getString(R.string.partially_paid) },
                            StatusDetails().apply { status_code = "unpaid"; display_name = context.getString(R.string.invoice_unpaid) },
                            StatusDetails().apply { status_code = "overdue"; display_name = context.getString(R.string.invoice_overdue) },
                            StatusDetails().apply { status_code = "paid"; display_name = context.getString(R.string.invoice_paid) },
                            StatusDetails().apply { status_code = "void"; display_name = context.getString(R.string.zohoinvoice_android_invoice_action_void) }
                        )
                        "estimates" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "draft"; display_name = context.getString(R.string.invoice_draft) },
                            StatusDetails().apply { status_code = "sent"; display_name = context.getString(R.string.invoice_sent) },
                            StatusDetails().apply { status_code = "viewed"; display_name = context.getString(R.string.zb_status_client_viewed) },
                            StatusDetails().apply { status_code = "accepted"; display_name = context.getString(R.string.zb_status_accepted) },
                            StatusDetails().apply { status_code = "invoiced"; display_name = context.getString(R.string.zb_quantity_invoiced) },
                            StatusDetails().apply { status_code = "declined"; display_name = context.getString(R.string.zb_declined) },
                            StatusDetails().apply { status_code = "expired"; display_name = context.getString(R.string.estimate_expired) }
                        )
                        "credit_notes" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "open"; display_name = context.getString(R.string.invoice_open) },
                            StatusDetails().apply { status_code = "closed"; display_name = context.getString(R.string.invoice_closed) },
                            StatusDetails().apply { status_code = "void"; display_name = context.getString(R.string.zohoinvoice_android_invoice_action_void) }
                        )
                        "delivery_challan" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "draft"; display_name = context.getString(R.string.invoice_draft) },
                            StatusDetails().apply { status_code = "open"; display_name = context.getString(R.string.invoice_open) },
                            StatusDetails().apply { status_code = "fulfilled"; display_name = context.getString(R.string.zb_android_status_delivered) },
                            StatusDetails().apply { status_code = "void"; display_name = context.getString(R.string.zb_returned) }
                        )
                        "recurring_invoices" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "active"; display_name = context.getString(R.string.zb_common_active) },
                            StatusDetails().apply { status_code = "stopped"; display_name = context.getString(R.string.zb_common_stopped) },
                            StatusDetails().apply { status_code = "expired"; display_name = context.getString(R.string.estimate_expired) }
                        )
                        "bills" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "open"; display_name = context.getString(R.string.invoice_open) },
                            StatusDetails().apply { status_code = "overdue"; display_name = context.getString(R.string.invoice_overdue) },
                            StatusDetails().apply { status_code = "unpaid"; display_name = context.getString(R.string.invoice_unpaid) },
                            StatusDetails().apply { status_code = "partially_paid"; display_name = context.getString(R.string.partially_paid) },
                            StatusDetails().apply { status_code = "paid"; display_name = context.getString(R.string.invoice_paid) },
                            StatusDetails().apply { status_code = "void"; display_name = context.getString(R.string.zohoinvoice_android_invoice_action_void) }
                        )
                        "expenses" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "unbilled"; display_name = context.getString(R.string.unbillable) },
                            StatusDetails().apply { status_code = "invoiced"; display_name = context.getString(R.string.zb_quantity_invoiced) },
                            StatusDetails().apply { status_code = "reimbursed"; display_name = context.getString(R.string.expense_filter_reimbursed) },
                            StatusDetails().apply { status_code = "billable"; display_name = context.getString(R.string.expense_billable) },
                            StatusDetails().apply { status_code = "non-billable"; display_name = context.getString(R.string.expense_filter_nonbillable) },
                            StatusDetails().apply { status_code = "with-receipt"; display_name = context.getString(R.string.zb_entity_status_with_receipt) },
                            StatusDetails().apply { status_code = "without-receipt"; display_name = context.getString(R.string.zb_entity_status_without_receipt) }
                        )
                        "retainer_invoices" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "draft"; display_name = context.getString(R.string.invoice_draft) },
                            StatusDetails().apply { status_code = "sent"; display_name = context.getString(R.string.invoice_sent) },
                            StatusDetails().apply { status_code = "paid"; display_name = context.getString(R.string.invoice_paid) },
                            StatusDetails().apply { status_code = "partially_drawn"; display_name = context.getString(R.string.retainer_invoice_partially_drawn) },
                            StatusDetails().apply { status_code = "drawn"; display_name = context.getString(R.string.retainer_invoice_drawn) },
                            StatusDetails().apply { status_code = "void"; display_name = context.getString(R.string.zohoinvoice_android_invoice_action_void) }
                        )
                        "projects" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "active"; display_name = context.getString(R.string.zb_common_active) },
                            StatusDetails().apply { status_code = "inactive"; display_name = context.getString(R.string.zb_common_inactive) }
                        )
                        "packages" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) },
                            StatusDetails().apply { status_code = "not_shipped"; display_name = context.getString(R.string.zb_not_shipped) },
                            StatusDetails().apply { status_code = "shipped"; display_name = context.getString(R.string.zb_shipped) },
                            StatusDetails().apply { status_code = "delivered"; display_name = context.getString(R.string.zb_android_status_delivered) }
                        )
                        "sales_receipt" -> arrayListOf(
                            StatusDetails().apply { status_code = ""; display_name = context.getString(R.string.zb_all) }
                        )
                        else -> ArrayList()
                    }, fragment.mPresenter.statusName ?: "All")
                } else null
                // The fragment becomes the picker's listener before the layout is built and the
                // sheet shown, so it is already in place when the user can choose an option.
                statusPicker?.listener = fragment
                if (statusPicker != null) {
                    val bottomSheet = statusPicker.dialog
                    val activity = statusPicker.activity
                    // Inflated without a parent, so the cast requires the layout's root element to
                    // be a LinearLayout; this root later becomes the dialog's content.
                    val root = activity.layoutInflater.inflate(R.layout.list_sort, null, false) as LinearLayout
                    // The three lookups run in the order body, item, title. The first id not found
                    // throws NullPointerException carrying that id's resource name, and no sheet
                    // is shown. The body view is only checked for presence and is not kept.
                    val sortBody = ViewBindings.findChildViewById<InsetAwareNestedScrollView>(root, R.id.sort_body_layout)
                    if (sortBody != null) {
                        val sortItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.sort_item_layout)
                        if (sortItem != null) {
                            val sortTitle = ViewBindings.findChildViewById<View>(root, R.id.sort_title_layout)
                            if (sortTitle != null) {
                                // The title view is bound as the close-and-save bar and, together
                                // with the root and the item layout, forms the SortBinding the
                                // picker uses from here on.
                                val closeSave = CloseSaveBinding.bind(sortTitle)
                                statusPicker.binding = SortBinding(root, sortItem, closeSave)
                                // The save control's text is replaced with the filter label before
                                // the status list is filled.
                                closeSave.saveText.text = activity.getText(R.string.zb_filter_label)
                                // Called only after binding has been assigned on the line above.
                                statusPicker.populateStatusList()
                                // Close and save get separate listener classes, each given the
                                // picker and its own code. The safe calls never skip here, because
                                // binding was assigned just above.
                                statusPicker.binding?.closeSave?.closeImage?.setOnClickListener(
                                    FragmentClickListener(statusPicker, 3)
                                )
                                statusPicker.binding?.closeSave?.saveText?.setOnClickListener(
                                    ClickDispatcher(
                                        statusPicker,
                                        4
                                    )
                                )
                                // The content is set before show, so the dialog opens already
                                // holding the bound layout.
                                statusPicker.binding?.root?.let { bottomSheet.setContentView(it) }
                                bottomSheet.show()
                            } else throw NullPointerException(
                                "Missing required view with ID: " +
                                        root.resources.getResourceName(
                                            R.id.sort_title_layout
                                        )
                            )
                        } else throw NullPointerException(
                            "Missing required view with ID: " +
                                    root.resources.getResourceName(
                                        R.id.sort_item_layout
                                    )
                        )
                    } else throw NullPointerException(
                        "Missing required view with ID: " +
                                root.resources.getResourceName(
                                    R.id.sort_body_layout
                                )
                    )
                }
            }

            // Dismisses the list bottom sheet that owns this listener.
            4 -> (target as TransactionBottomSheet).dismiss()
            // Forwards the clicked view, so the fragment decides what to do from which view was
            // tapped.
            5 -> (target as ContactCreateFragment).handleClick(view)
            // Dismisses a plain Material bottom sheet dialog rather than a fragment.
            6 -> (target as BottomSheetDialog).dismiss()
            // Asks the fragment's view model to send an event named for the approval history, with
            // a fixed second argument and no data from the clicked view.
            7 -> (target as OtherDetailsFragment)
                .getViewModel()
                .sendEvent("view_approval_history", "")
            // Closes the mileage editor without saving anything from this branch.
            8 -> (target as EditMileageFragment).dismiss()
            // Saves the edited address, then requests validation of the selected address and
            // finally shows the progress bar.
            9 -> {
                val fragment = target as AddressFragment
                // Which address is written follows the presenter's active flag; exactly one of the
                // two updates runs per click.
                if (fragment.mPresenter.isShippingAddressActive()) {
                    fragment.updateShippingAddress()
                } else {
                    fragment.updateBillingAddress()
                }
                // The request is built after the update, so the JSON comes from the presenter's
                // selected address as it stands then. If no address is selected, the json entry
                // holds null rather than being left out of the map.
                val localPresenter = fragment.mPresenter
                localPresenter.mAPIRequestController.sendRequest(
                    689,
                    dataHash = hashMapOf(
                        "json" to (localPresenter.getSelectedAddress()?.constructAddressForValidationJson()),
                    )
                )
                // The progress bar is shown only when the presenter still holds a view; with a
                // null view it is skipped, though the request has already been sent.
                val baseView = localPresenter.mView
                if (baseView != null) baseView.showProgressBar(true)
            }
            // Delegates entirely to the fragment's action button handler.
            10 -> (target as GalleLiaFragment).onActionButtonClick()
            11 -> {
                // Returns the fragment's configuration data to whatever listens on the result key,
                // then closes the fragment.
                val fragment = target as ConfigureCommunicationFragment
                val bundle = Bundle()
                // Stored as Serializable under the shared data key, so the receiver must read it
                // back with that same key and cast it to the expected type.
                bundle.putSerializable(AppConstants.dataKey, fragment.configureCommunicationClasses)
                // The result goes out before dismiss, while the fragment still has its parent
                // manager to deliver it through.
                fragment.setFragmentResult("configure_communication_channel_bottomsheet", bundle)
                fragment.dismiss()
            }

            else -> {
                // Catch-all for every type value without its own branch. The cast fails with
                // ClassCastException if target is not this activity.
                val planExpiredActivity = target as PlanExpiredActivity
                // Finishing the activity is the only action taken; no result is set before it
                // closes.
                planExpiredActivity.finish()
            }
        }
    }
}
