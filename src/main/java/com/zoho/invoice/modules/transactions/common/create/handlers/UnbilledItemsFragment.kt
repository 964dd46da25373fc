/*
 * Hosts a list of applied or unbilled bills or expenses inside a bottom sheet. onCreateView binds
 * a header and a container view by hand. onViewCreated reads the "entity" argument to choose the
 * title and wires the saveButton in footerBar. It also listens for "base_list" results from child
 * fragments. Finally it places a BaseListFragment in the container, passing on entity, contact_id
 * and selected_entity_ids. listFragment holds that fragment whether it was just created or found
 * again.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.databinding.DialogHeaderBinding
import app.databinding.FooterRowBinding
import app.bottomsheet.ClickListenerDispatcher
import cart.moreAction.FragmentResultDispatcher
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.adapter.BaseListFragment

class UnbilledItemsFragment : BaseBottomSheetFragment() {

    var binding: FooterRowBinding? = null
    var listFragment: BaseListFragment? = null
    var entity: String? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.unbilled_items_layout, container, false)
        // Binds the layout by hand and reports the first required view that is missing
        var missingId = R.id.title_layout
        val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
        if (titleLayout != null) {
            val headerBinding = DialogHeaderBinding.bind(titleLayout)
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.unbilled_items_view) != null) {
                val layout = view as LinearLayout
                binding = FooterRowBinding(layout, headerBinding)
                return layout
            }
            // missingId is set here only after the container check fails, so the message names
            // unbilled_items_view. If the header itself is absent, the message names title_layout.
            missingId = R.id.unbilled_items_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds views from the destroyed hierarchy, so it is dropped here;
        // onCreateView builds a new one.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        entity = arguments?.getString("entity")
        // An unknown or missing entity gives an empty title, but the entity is still passed to the
        // list fragment.
        val title = when (entity) {
            "pms_applied_bills" -> getString(R.string.pms_applied_bill_items)
            "contact_unbilled_bills" -> getString(R.string.unbilled_bill_items)
            "contact_unbilled_expenses" -> getString(R.string.zb_unbilled_expenses)
            else -> ""
        }
        binding?.footerBar?.titleText?.text = title

        binding?.footerBar?.saveButton?.text = getString(R.string.zohoinvoice_android_common_add)
        binding?.footerBar?.saveButton?.setOnClickListener(ClickListenerDispatcher(7, this))

        // The listener is tied to viewLifecycleOwner, so results are delivered only while the view
        // is started, and the listener is removed once that lifecycle is destroyed.
        childFragmentManager.setFragmentResultListener(
            "base_list",
            viewLifecycleOwner,
            FragmentResultDispatcher(2, this)
        )

        try {
            // The child fragment manager restores its fragments after recreation. Looking up the
            // tag first stops a second list fragment from being added and lets the existing one be
            // reused.
            if (childFragmentManager.findFragmentByTag("unbilled_items_list_fragment") == null) {
                val bundle = Bundle()
                bundle.putString("entity", entity)
                bundle.putString("contact_id", arguments?.getString("contact_id"))
                // contact_id and selected_entity_ids are copied exactly as they are, so each is
                // null when absent from this fragment's arguments.
                bundle.putStringArrayList("selected_entity_ids",arguments?.getStringArrayList("selected_entity_ids"))
                listFragment = BaseListFragment().apply { arguments = bundle }
                childFragmentManager.beginTransaction().replace(R.id.unbilled_items_view, listFragment!!, "unbilled_items_list_fragment").commit()
            } else
                listFragment = childFragmentManager.findFragmentByTag("unbilled_items_list_fragment") as? BaseListFragment
        } catch (exception: Exception) {
            // Any exception while setting up the list is recorded as a non-fatal only when the app
            // delegate exists and Apptics is enabled; otherwise it is ignored.
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled)
                AppticsNonFatals.recordNonFatalException(exception, null)
        }
    }
}
