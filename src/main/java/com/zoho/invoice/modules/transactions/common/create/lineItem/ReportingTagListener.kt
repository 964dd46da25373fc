/*
 * Handles the reporting tag handler hiding its tags: the fragment's handler reference is dropped,
 * and the tag layout is shown again only when the presenter's transaction type is non-empty.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import androidx.core.view.isVisible
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.TelriFenHandler
import com.zoho.invoice.util.StringUtils

class ReportingTagListener(private val fragment: AddLineItemFragment) : TelriFenHandler.TelriFenCallback {

    override fun onTagsHidden() {
        fragment.reportingTagHandler = null
        fragment.binding?.apply {
            reportingTagLayout.isVisible = StringUtils.isNotEmpty(fragment.mPresenter.transactionType)
        }
    }
}
