package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavHostController
import com.stripe.android.model.CardBrand
import com.stripe.android.view.CardMultilineWidget
import com.zoho.finance.module.custommodule.navigation.CustomModuleRoutes
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import compose.immutable.FallbackSerializer
import hw.ApiResponse
import hw.SerialDescriptorBuilder
import hw.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.tax3.ReturnDialogListener

/** One-argument callback: [a] selects the action, [b] is the object it works on. */
class d(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Every a above 8 falls to the last branch, which treats b as a ReturnDialogListener.
        return when (a) {
            0 -> AndroidTextContextMenuToolbarProvider.c(b as AndroidTextContextMenuToolbarProvider, value)
            1 -> CardMultilineWidget.b(b as CardMultilineWidget, value as CardBrand)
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
            5 -> {
                val reportingTag = b as ReportingTag
                val selectedReportingTag = value as SelectedReportingTag
                // True only when both tag ids are equal and the selected option id is non-empty.
                // Differing ids give false whatever the option.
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
                val fallbackSerializer = b as FallbackSerializer
                val buildSerialDescriptor = value as SerialDescriptorBuilder
                String.serializer()
                // "type" is added before "value", so the descriptor's element order follows these
                // two calls.
                SerialDescriptorBuilder.addElement(buildSerialDescriptor, "type", StringSerializer.a)
                // The name embeds the base class's simple name, e.g. base class Foo gives
                // "kotlinx.serialization.Polymorphic<Foo>". A null simpleName yields
                // "Polymorphic<null>".
                SerialDescriptorBuilder.addElement(
                    buildSerialDescriptor,
                    "value",
                    SerialDescriptorFactory.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + fallbackSerializer.baseClass.simpleName + ">",
                        ApiResponse.ValueKind,
                        emptyArray<SerialDescriptor>()
                    )
                )
                // The serializer's annotations are copied after both elements are added.
                buildSerialDescriptor.annotations = fallbackSerializer.annotations
                Unit
            }
            // Returns b unchanged, whatever the argument.
            8 -> b as KSerializer<*>
            else -> {
                val listener = b as ReturnDialogListener
                listener.mActivity.showExitConfirmationDialog(listener.exitConfirmationData)
                Unit
            }
        }
    }
}
