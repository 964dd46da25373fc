package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.response.ApprovalDetailsState
import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2

/**
 * The record's detail list items (basic info, approvals, its layout's sections and tables, then
 * attachments), laid out by [DetailLazyColumnContent] from [detailState].
 */
fun LazyListScope.CustomModuleDetailLazyColumnContent(
    detailState: State<ApprovalDetailsState>,
    bottomSheetState: BottomSheetState2,
    viewModel: CustomModuleDetailViewModel,
    attachmentsState: AttachmentsState
) {
    DetailLazyColumnContent(detailState, bottomSheetState, viewModel, attachmentsState).invoke(this)
}
