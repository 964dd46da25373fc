package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.response.ApprovalDetailsState
import com.zoho.finance.approvals.ui.ApprovalBottomSheet
import com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailMenu
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/**
 * A composable body over one captured value, run with the composer and its change flags; [kind]
 * picks the body. Kind 2 is the approvals sheet a custom module record's approvals card opens:
 * [target] is the record's state, and the sheet lists its approvers under the submitter (the
 * record's submitted_by, on the record's metadata date). Kind 3 is the record details' top-bar
 * actions, [target] the details' view model: the more icon opens the edit, clone and delete menu,
 * as the details screen's own top bar does.
 */
class d1(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val content: @Composable () -> Unit = {
        when (kind) {
            2 -> {
                val state = (target as State<ApprovalDetailsState>).value
                ApprovalBottomSheet(state.approvalDetails, state.details()?.submittedBy(), null, state.metadata()?.date())
            }
            3 -> {
                val model = target as CustomModuleDetailViewModel
                CustomModuleDetailMenu(model)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
