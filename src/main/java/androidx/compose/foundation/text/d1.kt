package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.response.ApprovalDetailsState
import com.zoho.finance.approvals.ui.ApprovalBottomSheet

/**
 * A composable body over one captured value, run with the composer and its change flags; [kind]
 * picks the body. Kind 2 is the approvals sheet a custom module record's approvals card opens:
 * [target] is the record's state, and the sheet lists its approvers under the submitter (the
 * record's submitted_by, on the record's metadata date).
 */
class d1(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val content: @Composable () -> Unit = {
        when (kind) {
            2 -> {
                val state = (target as State<ApprovalDetailsState>).value
                ApprovalBottomSheet(state.approvalDetails, state.details()?.submittedBy(), null, state.metadata()?.date())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
