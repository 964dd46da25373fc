package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zoho.erp.retail.R
import com.zoho.finance.approvals.ui.ApprovalDetailsCard
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import app.response.ApprovalDetailsState

/**
 * Represents the approval details section on a CustomModule Detail screen.
 *
 * @property state State holding the record's approval details.
 * @property viewModel ViewModel for `Custom Module Details`
 * @property actions Passed to the click action of the approval details card.
 */
class ActionButtonItem(
    val state: State<ApprovalDetailsState>,
    val viewModel: CustomModuleDetailViewModel,
    val actions: BottomSheetState2
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading state.value here subscribes this item to the state, so the card recomposes when
        // the approval details change.
        ApprovalDetailsCard(
            state.value.approvalDetails,
            remember(actions, state, viewModel) { ApprovalsCardClickAction(state, viewModel, actions) }
        )
        // Fixed 20dp gap after the card, the same as the other detail items.
        CommonSpacer(R.dimen.zf_core_20dp)
    }
}
