package androidx.compose.foundation.text

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.response.ApprovalDetailsState
import com.zoho.erp.retail.R
import com.zoho.finance.approvals.ui.ApprovalBottomSheet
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
                var menuExpanded by remember { mutableStateOf(false) }
                IconButton(onClick = { menuExpanded = true }) {
                    Icon(painterResource(R.drawable.ic_zb_cm_details_more_icon), contentDescription = null)
                }
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    listOf(
                        "menu_edit" to R.string.edit,
                        "menu_clone" to R.string.zohoinvoice_android_common_clone,
                        "menu_delete" to R.string.delete,
                    ).forEach { (action, label) ->
                        DropdownMenuItem(
                            text = { Text(stringResource(label)) },
                            onClick = {
                                menuExpanded = false
                                model.onMenuAction(action)
                            },
                        )
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
