/*
 * Lets the view model serve as a plain callback by passing each attachment navigation state it
 * receives, unchanged, to updateAttachmentNavigationState.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class AttachmentNavigationStateHandler(
    private val viewModel: CustomFieldCreationViewModel
): (CMAttachmentNavigationState) -> Unit
{
    override fun invoke(cmAttachmentNavigationState: CMAttachmentNavigationState) {
        viewModel.updateAttachmentNavigationState(cmAttachmentNavigationState)
    }

}
