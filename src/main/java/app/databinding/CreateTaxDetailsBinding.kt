/*
 * Holds typed references to the views of the tax create/edit layout, each looked up by id once,
 * when the binding is built. The companion's inflate inflates the layout without attaching it,
 * adds it to the parent only when asked, and hands the root to bind. bind casts the root and runs
 * the private constructor. Each nested holder gets one container view and finds its own children
 * inside it, and the outer property initializers create those holders in declaration order.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.zoho.erp.retail.R

/**
 * Views of the tax create/edit screen (create_tax_details): the tax details form, the VAT accounts
 * pair, the compound/primary section, the optional rows and the tax-return content group.
 */
class CreateTaxDetailsBinding private constructor(private val rootView: LinearLayout) : ViewBinding {

    /** The authority (US) or agency (Canada) input inside the details form. */
    class CylaRelLayout(val root: View) {
        /**
         * Resolved against the container passed in, not the screen root, so this id only has to
         * exist inside that container.
         */
        val cylaRelText: AutoCompleteTextView = root.findViewById(R.id.cyla_rel_text)
    }

    /**
     * Wraps the details form container; every field below is searched for within that container
     * alone.
     */
    class TaxDetailsLayout(val root: View) {
        val taxNameInput: EditText = root.findViewById(R.id.tax_name_input)
        val taxTypeSpinner: Spinner = root.findViewById(R.id.tax_type_spinner)
        val taxPercentageInput: EditText = root.findViewById(R.id.tax_percentage_input)
        /**
         * The nested holder gets the cyla_rel_container view as its root and finds cyla_rel_text
         * beneath it.
         */
        val cylaRelLayout: CylaRelLayout = CylaRelLayout(root.findViewById(R.id.cyla_rel_container))
        val euMemberStateLayout: LinearLayout = root.findViewById(R.id.eu_member_state_layout)
        val euMemberStateSpinner: Spinner = root.findViewById(R.id.eu_member_state_spinner)
        val digitalServiceCheckbox: CheckBox = root.findViewById(R.id.digital_service_checkbox)
        val countryInput: AutoCompleteTextView = root.findViewById(R.id.country_input)
        val taxFactorSpinner: Spinner = root.findViewById(R.id.tax_factor_spinner)
        val trackVatCheckbox: CheckBox = root.findViewById(R.id.track_vat_checkbox)
        val trackVatLayout: LinearLayout = root.findViewById(R.id.track_vat_layout)
        val trackVatSpinner: Spinner = root.findViewById(R.id.track_vat_spinner)
    }

    class VatAccounts(val root: View) {
        val salesAccountSpinner: Spinner = root.findViewById(R.id.sales_account_spinner)
        val purchaseAccountSpinner: Spinner = root.findViewById(R.id.purchase_account_spinner)
    }

    /** Two mutually exclusive views switched by a check box. */
    class Section(val root: View) {
        val primaryView: View = root.findViewById(R.id.section_primary_view)
        val secondaryView: View = root.findViewById(R.id.section_secondary_view)
    }

    class Rows(val root: View) {
        val retentionRow: View = root.findViewById(R.id.retention_row)
        val firstRow: View = root.findViewById(R.id.first_row)
        val lastRow: View = root.findViewById(R.id.last_row)
    }

    class Content(val root: View) {
        val checkedGroup: View = root.findViewById(R.id.checked_group)
        val uncheckedGroup: View = root.findViewById(R.id.unchecked_group)
        val selectionDetails: View = root.findViewById(R.id.selection_details)
        val optionSpinner: Spinner = root.findViewById(R.id.option_spinner)
    }

    val toolbar: Toolbar = rootView.findViewById(R.id.simple_toolbar)
    val progressBar: ProgressBar = rootView.findViewById(R.id.loading_spinner)
    val formLayout: View = rootView.findViewById(R.id.tax_form_layout)
    val taxDetailsLayout: TaxDetailsLayout = TaxDetailsLayout(rootView.findViewById(R.id.tax_details_layout))
    val vatAccountsLayout: LinearLayout = rootView.findViewById(R.id.vat_accounts_layout)
    /**
     * Uses the LinearLayout found on the line above as the holder's root, so both properties point
     * at the same view. Kotlin runs property initializers in textual order, so vatAccountsLayout
     * must stay declared before this line.
     */
    val vatAccounts: VatAccounts = VatAccounts(vatAccountsLayout)
    val section: Section = Section(rootView.findViewById(R.id.tax_section))
    val rows: Rows = Rows(rootView.findViewById(R.id.tax_rows))
    val content: Content = Content(rootView.findViewById(R.id.tax_content))
    val optionalSection: View = rootView.findViewById(R.id.optional_section)

    /**
     * Returns the LinearLayout handed to the private constructor by bind.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CreateTaxDetailsBinding {
            // Passing false means the parent only supplies layout params for the root; attaching
            // is done separately on the next line.
            val root = inflater.inflate(R.layout.create_tax_details, parent, false)
            // If parent is null, the safe call skips addView even when attachToParent is true, and
            // the view stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Casts the given view to LinearLayout, so a root of any other type throws
         * ClassCastException; all child lookups then happen in the property initializers.
         */
        @JvmStatic
        fun bind(rootView: View): CreateTaxDetailsBinding = CreateTaxDetailsBinding(rootView as LinearLayout)
    }
}
