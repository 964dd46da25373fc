/*
 * Runs a one-argument action chosen by a, casting b to the type that kind expects. Kinds 2, 3, 4,
 * 6, 7 and the else branch forward the argument or act on b and return Unit. Kind 5 returns a
 * Boolean tag-match test, and kind 8 returns b as a serializer. Any kind not listed, such as 0 or
 * 9, reaches the else branch.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.navigation.CustomModuleRoutes
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import kotlinx.serialization.KSerializer
import app.tax3.ReturnDialogListener

/** One-argument callback: [a] selects the action, [b] is the object it works on. */
class d(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (a) {
            2 -> {
                (b as NavHostController).navigate(CustomModuleRoutes.RecordList(value as String))
                Unit
            }
            3 -> {
                (b as MutableState<TextLayoutResult>).value = value as TextLayoutResult
                Unit
            }
            4 -> {
                (b as OrganizationProfileFragment).handleBackPress()
                Unit
            }
            // The result is true only when the tag ids are equal and StringUtils.isNotEmpty
            // accepts the selected option id. For example, the same tag id with an empty option id
            // gives false.
            5 -> {
                val reportingTag = b as ReportingTag
                val selectedReportingTag = value as SelectedReportingTag
                var z = false
                if (reportingTag.tagId == selectedReportingTag.tagId) {
                    if (StringUtils.isNotEmpty(selectedReportingTag.tagOptionId)) {
                        z = true
                    }
                }
                z
            }
            6 -> {
                (b as SenderEmailPreferenceViewModel).removeSender(value as String)
                Unit
            }
            7 -> {
                // The sender row's menu: the address saved as the one the organization sends from.
                (b as SenderEmailPreferenceViewModel).saveSoaEmail(value as String)
                Unit
            }
            // The argument is ignored, and b is returned after a cast to KSerializer, so a b of
            // another type throws ClassCastException here.
            8 -> b as KSerializer<*>
            else -> {
                // This branch is reached by every unlisted kind and needs b to be a
                // ReturnDialogListener, or the cast throws.
                val listener = b as ReturnDialogListener
                listener.mActivity.showExitConfirmationDialog(listener.exitConfirmationData)
                Unit
            }
        }
    }
}
