package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.customization.ListCustomizationClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import database.DatabaseAccessor
import app.databinding.ListActionBinding

/**
 * Shows the stored TDS or TCS taxes in a list, chosen by isTds, and forwards API results to the
 * hosting transaction fragment.
 */
@StabilityInferred(parameters = 0)
class TdsTcsTaxController(@JvmField val activity: BaseActivity) :
    TdsTcsTaxDialogHandler.TaxDialogListener, ApiResponseListener {

    var binding: ListActionBinding? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var apiController: ZIApiController? = null
    @JvmField var isTds: Boolean = false
    var fragment: BaseTransactionsFragment? = null


    /**
     * The progress bar and the content are never visible together. Every call is a no-op while
     * binding is null.
     */
    fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding?.summaryBinding?.progressBar?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.summaryBinding?.progressBar?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Reads "tds_taxes" when isTds is set, otherwise "tcs_taxes". When nothing is stored, the
     * adapter is not replaced, so any earlier list stays on screen.
     */
    fun loadTaxes() {
        val databaseAccessor = DatabaseAccessor(activity.applicationContext)
        val taxes = databaseAccessor.getObjectArrayFromDB(
            if (isTds) "tds_taxes" else "tcs_taxes"
        ) as ArrayList<Tax>?

        if (taxes != null) {
            val adapter = TaxListAdapter(taxes)
            binding?.itemRecycler?.adapter = adapter
        }
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        fragment?.handleNetworkError(errorCode, message)
    }

    override fun notifyErrorResponse(responseCode: Int?, responseData: Any?, requestTag: String) {
        // Assumes every error payload is a ResponseHolder; any other type throws here before
        // loading is hidden.
        val result = (responseData as ResponseHolder)
        fragment?.handleNetworkError(result.errorCode, result.message)
        setLoadingVisible(false)
    }

    override fun notifySuccessResponse(responseCode: Int?, responseData: Any?) {
        val result = (responseData as ResponseHolder)

        // For code 505, only the list is refreshed.
        if (responseCode == 505) {
            loadTaxes()
            setLoadingVisible(false)
            return
        }

        // For code 46, the list is refreshed and the fragment's selected tax id is cleared for the
        // current kind. Any other code leaves the loading state as it is.
        if (responseCode == 46) {
            loadTaxes()
            fragment?.setTaxIdAndLoadTaxes(null, isTds)
            setLoadingVisible(false)
        }
    }

    /**
     * Hands the new id to the fragment for the current kind, then closes the sheet.
     */
    override fun onTaxCreated(taxId: String?) {
        fragment?.setTaxIdAndLoadTaxes(taxId, isTds)
        bottomSheetDialog?.dismiss()
    }

    inner class TaxListAdapter(private val taxes: ArrayList<Tax>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return taxes.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates TaxViewHolder.
            val taxHolder = holder as TaxViewHolder
            val tax = taxes[position]
            val taxPercentage = "${tax.tax_percentage} %"
            taxHolder.taxName.text = tax.tax_name
            taxHolder.taxPercentage.text = taxPercentage
            taxHolder.taxSpecificType.text = tax.tax_specific_type_formatted
            taxHolder.moreOption.setOnClickListener(ListCustomizationClickListener(this@TdsTcsTaxController, tax, 1))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.tds_tcs_tax_list_item, parent, false)
            return TaxViewHolder(view)
        }

        inner class TaxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val taxName: TextView = view.findViewById(R.id.tax_name)
            val taxPercentage: TextView = view.findViewById(R.id.tax_percentage)
            val taxSpecificType: TextView = view.findViewById(R.id.tax_specific_type)
            val moreOption: ImageView = view.findViewById(R.id.more_option)
        }

    }
}
