/*
 * Forwards the entity id to the presenter on any dialog button, whichever button id was pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class DialogClickListener(private val fragment: DetailsFragment, private val entityId : String?) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, id: Int) {
        fragment.mPresenter.handleEntityId(entityId)
    }
}
