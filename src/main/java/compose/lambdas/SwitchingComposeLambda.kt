package compose.lambdas

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.k0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.dispatch.CapturedLambdaSwitch
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomCheckBoxWithText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ComposableSingletons
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TransporterFormContent
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TransporterSectionLambda
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewState
import com.zoho.invoice.util.AppUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import textsizes.fontSizeResource
import preferences.PreferenceState

// Bodies of several composable lambdas; [kind] selects which one runs.
class SwitchingComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch reads first and second as different types, so the arguments given with a kind
     * must match that branch's casts or a ClassCastException follows.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Filter bottom sheet content
            0 -> {
                val filterState = first as FilterState
                val onValueChange = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 (inputs unchanged) and
                // the composer allows skipping. Bit 0 forces the body to run.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(920931483, changed, -1, "com.zoho.finance.core.ui.components.filter.FilterBottomSheet.<anonymous> (FilterBottomSheet.kt:52)")
                    }
                    // The same 15dp resource pads all four sides of the list.
                    val modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_15dp, composer, 0))
                    // Combined with or, not ||, so both inputs are checked every time. The list
                    // content is rebuilt only when filterState or onValueChange changes. Otherwise
                    // LazyColumn gets the same remembered instance.
                    val changed1 = composer.changed(filterState) or composer.changed(onValueChange)
                    var rememberedValue = composer.rememberedValue()
                    if (changed1 || rememberedValue === Composer.Empty) {
                        rememberedValue = SwitchingFunctionLambda(0, filterState, onValueChange)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    LazyColumn(modifier, null, null, false, null, null, null, false, null, rememberedValue as Function1<LazyListScope, Unit>, composer, 0, 510)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping must keep the slot table aligned, so the whole group is skipped
                    // rather than left partly filled.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Transporter screen scaffold
            1 -> {
                val fragment = first as AddOrEditTransporterFragment
                @Suppress("UNCHECKED_CAST")
                val state = second as State<TransporterViewState>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-900020959, changed, -1, "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment.updateViews.<anonymous>.<anonymous> (AddOrEditTransporterFragment.kt:120)")
                    }
                    // This group is closed by the endReplaceGroup after Scaffold, so its start and
                    // end must stay paired.
                    composer.startReplaceGroup(-1631708374)
                    // Reading state.value during composition makes this scope recompose when the
                    // transporter state changes.
                    val isLoading = state.value.loadState.isLoading()
                    // The top bar does not depend on isLoading, so it is created outside the
                    // branch groups.
                    val topBar = rememberComposableLambda(-548247141, true, TransporterSectionLambda(fragment), composer, 54)
                    // Each branch opens its own replace group with a distinct key. Toggling
                    // loading then replaces the bottom-bar slots instead of reusing the other
                    // branch's. One endReplaceGroup below closes whichever branch ran.
                    val bottomBar = when (isLoading) {
                        true -> {
                            composer.startReplaceGroup(-274855109)
                            ComposableSingletons.loadingBottomBar
                        }
                        else -> {
                            composer.startReplaceGroup(-274879568)
                            val tmpLambda = androidx.lifecycle.viewmodel.compose.a_2(fragment, 2)
                            rememberComposableLambda(-419581569, true, tmpLambda, composer, 54)
                        }
                    }
                    composer.endReplaceGroup()
                    Scaffold(
                        null,
                        topBar,
                        bottomBar,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        rememberComposableLambda(1776215280, true, TransporterFormContent(isLoading, state, fragment), composer, 54),
                        composer,
                        805306416,
                        505,
                    )
                    // Closes the group opened before isLoading was read.
                    composer.endReplaceGroup()
                    // changedInstance compares by identity. A new fragment instance gets a fresh
                    // back callback instead of one that holds the old fragment.
                    val changed1 = composer.changedInstance(fragment)
                    var rememberedValue = composer.rememberedValue()
                    if (changed1 || rememberedValue === Composer.Empty) {
                        rememberedValue = androidx.compose.foundation.a_2(fragment, 13)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    BackHandler(false, rememberedValue as Function0<Unit>, composer, 0, 1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // PDF attachment section of the general preferences
            else -> {
                // This branch handles every kind other than 0 and 1.
                val handler = first as GeneralPreferenceViewHandler
                val preferenceState = second as PreferenceState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1170661177, changed, -1, "com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler.GeneralPreferenceView.<anonymous>.<anonymous>.<anonymous> (GeneralPreferenceViewHandler.kt:328)")
                    }
                    // The section title is always shown. The checkboxes below appear only when PDF
                    // attachment is enabled.
                    val text = stringResource(R.string.zb_common_pdf_attachment, composer, 0)
                    val padding = Modifier.padding(dimensionResource(R.dimen.zf_size_10dp, composer, 0), dimensionResource(R.dimen.zf_size_10dp, composer, 0))
                    StyledText(
                        text,
                        padding,
                        null,
                        0L,
                        fontSizeResource(composer, R.dimen.zf_size_15sp),
                        null,
                        0L,
                        0L,
                        0,
                        null,
                        false,
                        composer,
                        0,
                        0,
                        2028,
                    )
                    // Both outcomes start a replace group, and the else branch opens an empty one.
                    // The endReplaceGroup after the if/else is therefore always balanced.
                    if (handler.viewModel.features.isPdfAttachmentEnabled()) {
                        composer.startReplaceGroup(33485342)
                        // Consuming LocalResources and LocalContext ties the label to those
                        // locals, so it is rebuilt when they change.
                        val resources = composer.consume(LocalResources)
                        val appContext = composer.consume(LocalContext)
                        // When link-and-PDF is supported, the label is formatted with the invoice
                        // label taken from the context.
                        val attachPdfLabel = if (handler.viewModel.features.isLinkAndPdfSupported()) {
                            resources.getString(R.string.zb_inv_linkpdf_label, AppUtils.getInvoiceLabel(appContext))
                        } else {
                            resources.getString(R.string.zb_settings_inv_attach_pdf)
                        }
                        val attachPdfPadding = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp, composer, 0))
                        // Only the exact value "link_and_pdf" checks the box. Null or any other
                        // attachment type leaves it unchecked.
                        val isLinkAndPdf = preferenceState.attachmentType() == "link_and_pdf"
                        // The toggle callback is remembered per handler instance. The same rule
                        // applies to the two checkboxes below.
                        val changed1 = composer.changedInstance(handler)
                        var rememberedValue = composer.rememberedValue()
                        if (changed1 || rememberedValue === Composer.Empty) {
                            rememberedValue = androidx.compose.foundation.contextmenu.h(handler, 7)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        CustomCheckBoxWithText(
                            attachPdfPadding,
                            isLinkAndPdf,
                            attachPdfLabel,
                            null,
                            0L,
                            null,
                            rememberedValue as Function1<Boolean, Unit>,
                            composer,
                            0,
                            56,
                        )
                        // This checkbox is nested inside the PDF-attachment branch, so it never
                        // shows when PDF attachment is disabled.
                        if (handler.viewModel.features.isPaymentInitiatedNotificationEnabled()) {
                            composer.startReplaceGroup(35134263)
                            val notificationPadding = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp, composer, 0))
                            // Comparing with true treats a null preference as unchecked.
                            val attachOnNotification = preferenceState.attachPdfOnPaymentInitiated() == true
                            val notificationLabel = stringResource(R.string.zb_settings_attach_pdf_pmt_initiated_notification, composer, 0)
                            val changed2 = composer.changedInstance(handler)
                            var rememberedValue2 = composer.rememberedValue()
                            if (changed2 || rememberedValue2 === Composer.Empty) {
                                rememberedValue2 = CapturedLambdaSwitch(handler, 5)
                                composer.updateRememberedValue(rememberedValue2)
                            }
                            CustomCheckBoxWithText(
                                notificationPadding,
                                attachOnNotification,
                                notificationLabel,
                                null,
                                0L,
                                null,
                                rememberedValue2 as Function1<Boolean, Unit>,
                                composer,
                                0,
                                56,
                            )
                        } else {
                            // The empty group keeps the group count the same whether or not the
                            // notification checkbox is shown.
                            composer.startReplaceGroup(16864041)
                        }
                        composer.endReplaceGroup()
                        val encryptPadding = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp, composer, 0))
                        // Comparing with true treats a null preference as unchecked.
                        val encryptPdf = preferenceState.encryptPdf() == true
                        val encryptLabel = stringResource(R.string.zb_settings_general_encrypt_pdf, composer, 0)
                        val changed3 = composer.changedInstance(handler)
                        var rememberedValue3 = composer.rememberedValue()
                        if (changed3 || rememberedValue3 === Composer.Empty) {
                            rememberedValue3 = k0_2(handler, 7)
                            composer.updateRememberedValue(rememberedValue3)
                        }
                        CustomCheckBoxWithText(
                            encryptPadding,
                            encryptPdf,
                            encryptLabel,
                            null,
                            0L,
                            null,
                            rememberedValue3 as Function1<Boolean, Unit>,
                            composer,
                            0,
                            56,
                        )
                    } else {
                        composer.startReplaceGroup(16864041)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
