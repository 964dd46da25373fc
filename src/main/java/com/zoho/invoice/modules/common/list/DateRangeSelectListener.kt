/*
 * Shows the custom range fields of the e-way bill filter sheet only while the selected date-range
 * key equals the custom key, and hides them for every other choice; clearing the selection changes
 * nothing.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.AdapterView
import com.zoho.erp.retail.R

class DateRangeSelectListener(
    val ewayBillFilterBottomSheet: EWayBillFilterBottomSheet
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val ranges = ewayBillFilterBottomSheet.mActivity.resources.getStringArray(R.array.date_ranges_keys)
        ewayBillFilterBottomSheet.binding.customRange.visibility = if(ranges[position] == ewayBillFilterBottomSheet.mActivity.getString(R.string.daterange_custom)) View.VISIBLE else View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
