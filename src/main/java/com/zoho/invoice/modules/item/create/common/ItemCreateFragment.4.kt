package com.zoho.invoice.modules.item.create.common

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.TransactionsInfoBinding
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentHandler
import app.taxcategory.ItemTaxCategoryListener
import app.ui.tax.ItemFormView
import app.ui.tax.TaxAutocompleteListener
import app.ui.tax.TaxViewClickListener
import app.ui.tax.UnitAutocompleteListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.items.TransactionException
import com.zoho.invoice.modules.taxes.model.TaxExemption

open class ItemCreateFragment : BaseFragment(), ItemFormView, ItemTaxCategoryListener,
    CustomFieldHelper.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback,
    AttachmentHandler.AttachmentListener, AttachmentDownloadHandler.DownloadListener {
    var exemptionField: RobotoRegularAutocompleteTextView? = null
    var primaryTaxAdapter: AutocompleteFieldController? = null
    var purchaseTaxRuleField: AutocompleteFieldController? = null

    // Icon shown when a tax category change affects existing transactions
    val transactionsWarnBinding: Lazy<AppCompatImageView?> = lazy {
        primaryTaxBinding?.transactionsWarningIcon
    }
    /**
     * Like the warning icon above, this is resolved once, on first access. If primaryTaxBinding is
     * still null at that point, the value stays null for the fragment's lifetime.
     */
    val transactionsInfoBinding: Lazy<TransactionsInfoBinding?> = lazy {
        primaryTaxBinding?.transactionsInfo
    }

    fun loadTaxExemptions() {
        val taxExemptionList = presenter.mDataBaseAccessor.getObjectArrayFromDB("item_tax_exemption")
            as? ArrayList<TaxExemption>
        // A null result, or one that is not an ArrayList, leaves the field's current adapter
        // untouched. An empty list installs an empty dropdown.
        if (taxExemptionList != null) {
            // Display values keep the list's order, so dropdown position i is element i of
            // taxExemptionList.
            val displayValues = arrayOfNulls<String>(taxExemptionList.size)
            var i = 0
            for (taxExemption in taxExemptionList) {
                displayValues[i] = taxExemption.tax_exemption_code
                i++
            }
            val adapter = ArrayAdapter(
                mActivity,
                R.layout.zf_spinner_dropdown_item,
                displayValues,
            )
            exemptionField?.setAdapter(adapter)
        }
    }

    fun setUpTaxLists() {
        primaryTaxBinding?.infoIcon?.visibility = View.VISIBLE
        purchaseTaxBinding?.detailsRow?.visibility = View.VISIBLE

        // Calling this again replaces both controllers. Their autocomplete params differ only in
        // the flag passed to getAutocompleteParams.
        primaryTaxAdapter = AutocompleteFieldController(
            ctx = this,
            field = primaryTaxBinding?.rateRow?.autocompleteField,
            autocompleteParams = getAutocompleteParams(true),
            isSearchAlwaysEnabled = false,
        ).apply {
            this.listener = TaxAutocompleteListener(this@ItemCreateFragment)
        }

        purchaseTaxRuleField = AutocompleteFieldController(
            ctx = this@ItemCreateFragment,
            field = purchaseTaxBinding?.bottomDivider?.autocompleteField,
            autocompleteParams = getAutocompleteParams(false),
            isSearchAlwaysEnabled = false,
        ).apply {
            this.listener = UnitAutocompleteListener(this@ItemCreateFragment)
        }
    }

    /**
     * Every element must be a TransactionException, or the casts below throw ClassCastException. A
     * null or empty list hides both the warning icon and the info layout.
     */
    override fun onListLoaded(list: ArrayList<*>?) {
        if (!list.isNullOrEmpty()) {
            val formattedMessage =
                if (list.size == 1) {
                    list[0].let {
                        getString(
                            R.string.zb_tax_category_change_affects_transaction_single,
                            "${(it as TransactionException).exceptionCount}",
                            "${(it).entity}",
                        )
                    }
                } else {
                    getString(
                        R.string.zb_tax_category_change_affects_transaction_multiple,
                        list.joinToString(", ") {
                            val transactionException = it as TransactionException
                            "${transactionException.exceptionCount} ${transactionException.entity}"
                        },
                    )
                }
            showAffectedTransactionsMessage(formattedMessage)
            transactionsWarnBinding.value?.visibility = View.VISIBLE
            transactionsWarnBinding.value?.setOnClickListener(
                TaxViewClickListener(
                    this,
                    0,
                ),
            )
        } else {
            transactionsWarnBinding.value?.visibility = View.GONE
            transactionsInfoBinding.value?.infoLayout?.visibility = View.GONE
        }
    }
}
