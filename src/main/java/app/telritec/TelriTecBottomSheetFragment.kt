/*
 * Builds a bottom sheet by inflating its layout and checking that every required child view
 * exists, stopping with an exception naming the first one that is missing. The found views are
 * wrapped in a binding. onViewCreated then uses it to show or hide the draft checkboxes by feature
 * access, fill in the note text and attach listeners. The binding lives only from onCreateView
 * until onDestroyView, and every later access uses safe calls. The invoice checkbox's listener
 * calls back into updateCheckedButtonColors, so that checkbox's colors follow its checked state.
 */
package app.telritec

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.databinding.TelriTecBottomsheetBinding

import app.listeners.ClickActionHandler

import barcodeScan.ClickDispatcher

import com.google.android.material.card.MaterialCardView
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.contact.create.contact.FragmentCheckListener
import com.zoho.invoice.util.PreferenceUtil
import ui.listeners.DispatchClickListener2
import util.InvoiceFeatureAccess

class TelriTecBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Null before the view is created and after it is destroyed, so each use must go through a
     * safe call.
     */
    var binding: TelriTecBottomsheetBinding? = null


    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * The lookups run in a fixed order and each one is nested inside the success of the one before
     * it. Four views (recurringTransactions, terms_and_conditions_layout,
     * transaction_details_update_card, update_tax_details_layout) are only checked for presence
     * and are not passed to the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.edit_tax_warning_bottomsheet, container, false)
        // Each required child is looked up in turn; missingId holds the one that could not be found
        var missingId = R.id.accept_all
        val acceptAll = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.accept_all)
        if (acceptAll != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
            if (close != null) {
                missingId = R.id.draftInvoice
                val draftInvoice = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.draftInvoice)
                if (draftInvoice != null) {
                    missingId = R.id.draftSo
                    val draftSo = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.draftSo)
                    if (draftSo != null) {
                        missingId = R.id.please_note_text
                        val pleaseNoteText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.please_note_text)
                        if (pleaseNoteText != null) {
                            missingId = R.id.recurringTransactions
                            if (ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.recurringTransactions) != null) {
                                missingId = R.id.save
                                val save = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.save)
                                if (save != null) {
                                    missingId = R.id.terms_and_conditions
                                    val termsAndConditions = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.terms_and_conditions)
                                    if (termsAndConditions != null) {
                                        missingId = R.id.terms_and_conditions_layout
                                        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.terms_and_conditions_layout) != null) {
                                            missingId = R.id.transaction_details_update_card
                                            if (ViewBindings.findChildViewById<CardView>(view, R.id.transaction_details_update_card) != null) {
                                                missingId = R.id.update_tax_details_layout
                                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.update_tax_details_layout) != null) {
                                                    // The root of the inflated layout must be a
                                                    // LinearLayout, or this cast throws
                                                    // ClassCastException.
                                                    val layout = view as LinearLayout
                                                    binding = TelriTecBottomsheetBinding(layout, acceptAll, close, draftInvoice, draftSo,
                                                        pleaseNoteText, save, termsAndConditions)
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. For example, if draftSo is
        // absent, missingId was set to R.id.draftSo just before its lookup, so the message names
        // that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone keeps it from holding views that are no
        // longer shown. Any later call through binding then does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The draft invoice option is shown only when the "invoices" feature is enabled.
        binding?.draftInvoice?.visibility = if(InvoiceFeatureAccess.isFeatureEnabled("invoices")) View.VISIBLE else View.GONE

        // Either condition is enough to show the sales order option: the "salesorder" feature
        // flag, or a stored version that supports sales orders.
        val isSOEnablle = InvoiceFeatureAccess.isFeatureEnabled("salesorder") || PreferenceUtil.supportsSalesOrders(PreferenceUtil.getVersion(mActivity))
        binding?.draftSo?.visibility = if(isSOEnablle) View.VISIBLE else View.GONE

        // The app name is passed as the format argument of the note string.
        binding?.pleaseNoteText?.text = getString(R.string.zb_tax_create_please_note_desc, getString(R.string.app_name))

        // Only draftInvoice recolors itself through this fragment's updateCheckedButtonColors.
        // draftSo gets a different listener type.
        binding?.draftInvoice?.setOnCheckedChangeListener(TelriTecCheckedListener(this))
        binding?.draftSo?.setOnCheckedChangeListener(FragmentCheckListener(1, this))

        binding?.termsAndConditions?.setOnClickListener(ClickDispatcher(this, 12))
        binding?.save?.setOnClickListener(DispatchClickListener2(this, 13))
        binding?.close?.setOnClickListener(ClickActionHandler(this, 13))
    }

    /**
     * When the button is checked, its background takes the theme's accent color and its text turns
     * white. When unchecked, the background is white and the text uses common_value_color. The
     * theme comes from the "app_theme" key in "UserPrefs". If that key is absent it counts as
     * "grey_theme" and gives accent_color, and any other stored value gives colorAccent.
     */
    fun updateCheckedButtonColors(button : CompoundButton, checked : Boolean){
        val colorResId = if (checked) {
            val themeType = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("app_theme", "grey_theme")

            when (themeType) {
                "bankbiz_theme" -> R.color.bankbiz_primary_color
                "grey_theme" -> R.color.accent_color
                else -> R.color.colorAccent
            }
        } else {
            R.color.white
        }
        val textColorResId = if (checked) {
            R.color.white
        } else {
            R.color.common_value_color
        }
        // ColorStateList.valueOf gives one tint for every state, so the color set here stays the
        // same until the next checked-state change.
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, colorResId))
        button.setTextColor(ContextCompat.getColor(mActivity, textColorResId))
    }




}
