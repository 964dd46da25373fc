/*
 * Picks the e-invoice actions helper for the details screen and uses it to set the title of the
 * push menu item.
 */
package com.zoho.invoice.modules.transactions.common.details

import app.einvoice.EInvoiceHelper
import com.zoho.erp.retail.R
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta
import com.zoho.invoice.util.PreferenceUtil
import einvoice.EInvoiceActionsImpl

suspend fun DetailsFragment.initialiseBasicValues () {
    val einvoiceLabels: EInvoiceLabelsMeta? = preferenceDataStore.getEInvoiceLabelsMeta()
    // The labels-based implementation is used only when e-invoicing is enabled and labels metadata
    // is stored; otherwise EInvoiceHelper is the fallback.
    actionsHelper = if (PreferenceUtil.isEInvoiceEnabled(PreferenceUtil.getPreferencesValues(mActivity)) && einvoiceLabels != null) {
        EInvoiceActionsImpl(einvoiceLabels)
    } else {
        EInvoiceHelper
    }

    // The safe-call chain skips the title update when the binding, toolbar or menu item is absent.
    binding?.toolbarBinding?.toolbar?.menu?.findItem(R.id.push_to_irp)?.title =
        actionsHelper.getPushTitle(mActivity, mPresenter.entity)
}
