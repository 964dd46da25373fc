/*
 * Shows a bottom sheet locked in the expanded state that hosts a `RetailCashDenominationFragment`
 * and passes its result up to the sheet's own caller. `onCreateView` builds the binding by hand
 * and fails fast if a required view is missing. `onViewCreated` then applies insets, wires the
 * close button, relays the child's "denomination_result" and adds the child fragment once.
 * `binding` stays null unless every lookup succeeds, so later uses go through safe calls.
 */
package retail.denomination.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import app.databinding.DenominationBottomsheetBinding
import app.insets.WindowInsetsHelper
import com.google.android.material.card.MaterialCardView
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.base.BottomSheetMode
import payments.ui.RetailCashDenominationFragment
import ui.listeners.MultiClickListener

class RetailCashDenominationSheet : AdaptiveDialogFragment() {
    var binding: DenominationBottomsheetBinding? = null
    /**
     * Insets are not applied at the root; `onViewCreated` applies them to the fragment container
     * instead.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    val sheetMode: BottomSheetMode = BottomSheetMode.LOCK_EXPANDED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.denomination_bottomsheet, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bottom_sheet_fragment_container
        val bottom_sheet_fragment_container = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.bottom_sheet_fragment_container)
        // Each nested step sets `missingId` before its lookup, so the thrown message names the
        // first view not found; for example, if `close` is absent, the message names `R.id.close`.
        if (bottom_sheet_fragment_container != null) {
            missingId = R.id.bottom_sheet_root_view
            val bottom_sheet_root_view = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.bottom_sheet_root_view)
            if (bottom_sheet_root_view != null) {
                missingId = R.id.close
                val close = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.close)
                if (close != null) {
                    // The layout root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    val binding = rootView as RelativeLayout
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, R.id.title)
                    if (title != null) {
                        // The title and toolbar are only checked for presence; neither is passed
                        // into the binding.
                        missingId = R.id.zr_toolbar
                        val zr_toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.zr_toolbar)
                        if (zr_toolbar != null) {
                            this.binding = DenominationBottomsheetBinding(binding, bottom_sheet_fragment_container, bottom_sheet_root_view, close)
                            return binding
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
    }

    override fun onStart() {
        super.onStart()
        // The style is applied on every start; if `binding` is null, null is passed for both view
        // arguments.
        updateToolBarStyle(this.binding, this.binding?.bottomSheetRootView, true, R.color.zr_item_list_bg_color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Navigation bar, display cutout and keyboard insets are applied only on the bottom
            // edge, because left, top and right are turned off.
            WindowInsetsHelper.applyInsets(it.bottomSheetFragmentContainer, intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout(), WindowInsetsCompat.Type.ime()), applyLeft = false, applyTop = false, applyRight = false)
        }
        binding?.close?.setOnClickListener(MultiClickListener(this@RetailCashDenominationSheet, 9))
        // With this sheet as the lifecycle owner, the listener is removed when the sheet is
        // destroyed.
        childFragmentManager.setFragmentResultListener(
            "denomination_result",
            this@RetailCashDenominationSheet,
            object : FragmentResultListener {
                override fun onFragmentResult(key: String, bundle: Bundle) {
                    if (key == "denomination_result") {
                        // The child's bundle is posted again under the same key to this sheet's
                        // parent fragment manager, and then the sheet closes, so its caller gets
                        // the result directly.
                        setFragmentResult(
                            "denomination_result",
                            bundle
                        )
                        dismiss()
                    }
                }
            }
        )
        // The tag check stops a second child being added when the view is recreated and the
        // fragment manager has already restored the existing child.
        if (childFragmentManager.findFragmentByTag("retail_cash_denomination") == null) {
            val fragmentTransaction: androidx.fragment.app.FragmentTransaction = childFragmentManager.beginTransaction()
            val arguments = arguments
            val retailCashDenominationFragment = RetailCashDenominationFragment()
            // The sheet's own arguments are handed to the child; when the sheet has none, the
            // child gets none.
            if (arguments != null) {
                retailCashDenominationFragment.arguments = arguments
            }
            fragmentTransaction.replace(
                R.id.bottom_sheet_fragment_container,
                retailCashDenominationFragment,
                "retail_cash_denomination"
            ).commit()
        }
    }

    /**
     * The mode is always the fixed `LOCK_EXPANDED` value from `sheetMode`.
     */
    override val bottomSheetMode: BottomSheetMode get() {
        return sheetMode
    }
}
