package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag

/**
 * A reporting tag's option spinner: row 0 is "none" and clears the tag's option; row n is the
 * tag's option n - 1, whose id and name become the tag's choice.
 */
class ReportingTagOptionSelectedListener(private val reportingTag: ReportingTag) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val option = if (position > 0) reportingTag.tagOptions?.getOrNull(position - 1) else null
        reportingTag.tagOptionID = option?.tagOptionId
        reportingTag.tagOptionName = option?.tagOptionName
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
