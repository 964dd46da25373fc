package compose.lambdas

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.k0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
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

    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> FilterSheetList()
            1 -> TransporterScreen()
            else -> PdfAttachmentSection()
        }
    }

    /**
     * p1 is the Composer and p2 the change flags. Each branch reads first and second as different
     * types, so the arguments given with a kind must match that branch's casts or a
     * ClassCastException follows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The compiled form of a composable lambda takes the composer and change flags.
        (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        return Unit
    }

    // Filter bottom sheet content
    @Composable
    private fun FilterSheetList() {
        val filterState = first as FilterState
        val onValueChange = second as Function1<*, *>
        // The same 15dp resource pads all four sides of the list.
        val modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_15dp))
        // The list content is rebuilt only when filterState or onValueChange changes. Otherwise
        // LazyColumn gets the same remembered instance.
        val listContent = remember(filterState, onValueChange) {
            SwitchingFunctionLambda(0, filterState, onValueChange)
        }
        LazyColumn(modifier = modifier) { listContent(this) }
    }

    // Transporter screen scaffold
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun TransporterScreen() {
        val fragment = first as AddOrEditTransporterFragment
        val state = second as State<TransporterViewState>
        // Reading state.value during composition makes this scope recompose when the
        // transporter state changes.
        val isLoading = state.value.loadState.isLoading()
        val topBarContent = remember(fragment) { TransporterSectionLambda(fragment) }
        val topBar: @Composable () -> Unit = {
            (topBarContent as (Composer, Int) -> Unit)(currentComposer, 0)
        }
        // While loading, the bottom bar is the shared loading bar; otherwise the fragment's own.
        val barContent = remember(fragment) { androidx.lifecycle.viewmodel.compose.a_2(fragment, 2) }
        val bottomBar: @Composable () -> Unit = if (isLoading) {
            { (ComposableSingletons.loadingBottomBar as (Composer, Int) -> Unit)(currentComposer, 0) }
        } else {
            { (barContent as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        val formContent = TransporterFormContent(isLoading, state, fragment)
        Scaffold(
            topBar = topBar,
            bottomBar = bottomBar,
        ) { padding: PaddingValues ->
            formContent(padding, currentComposer, 0)
        }
        // A new fragment instance gets a fresh back callback instead of one that holds the old
        // fragment.
        val onBack: () -> Unit = remember(fragment) { { fragment.onBackClicked() } }
        BackHandler(onBack = onBack)
    }

    // PDF attachment section of the general preferences
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PdfAttachmentSection() {
        val handler = first as GeneralPreferenceViewHandler
        val preferenceState = second as PreferenceState
        // The section title is always shown. The checkboxes below appear only when PDF
        // attachment is enabled.
        StyledText(
            text = stringResource(R.string.zb_common_pdf_attachment),
            modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_10dp), dimensionResource(R.dimen.zf_size_10dp)),
            fontSize = fontSizeResource(R.dimen.zf_size_15sp)
        )
        if (handler.mViewModel.features.isPdfAttachmentEnabled()) {
            // Reading LocalResources and LocalContext ties the label to those locals, so it is
            // rebuilt when they change.
            val resources = LocalResources.current
            val appContext = LocalContext.current
            // When link-and-PDF is supported, the label is formatted with the invoice label
            // taken from the context.
            val attachPdfLabel = if (handler.mViewModel.features.isLinkAndPdfSupported()) {
                resources.getString(R.string.zb_inv_linkpdf_label, AppUtils.getInvoiceLabel(appContext))
            } else {
                resources.getString(R.string.zb_settings_inv_attach_pdf)
            }
            // Only the exact value "link_and_pdf" checks the box. Null or any other attachment
            // type leaves it unchecked. Each toggle callback is remembered per handler instance.
            val onAttachPdfToggled = remember(handler) {
                androidx.compose.foundation.contextmenu.h(handler, 7) as (Boolean) -> Unit
            }
            CustomCheckBoxWithText(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                checked = preferenceState.attachmentType() == "link_and_pdf",
                text = attachPdfLabel,
                onCheckChanged = onAttachPdfToggled
            )
            // This checkbox is nested inside the PDF-attachment branch, so it never shows when
            // PDF attachment is disabled.
            if (handler.mViewModel.features.isPaymentInitiatedNotificationEnabled()) {
                val onNotificationToggled = remember(handler) {
                    CapturedLambdaSwitch(5, handler) as (Boolean) -> Unit
                }
                CustomCheckBoxWithText(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                    // Comparing with true treats a null preference as unchecked.
                    checked = preferenceState.attachPdfOnPaymentInitiated() == true,
                    text = stringResource(R.string.zb_settings_attach_pdf_pmt_initiated_notification),
                    onCheckChanged = onNotificationToggled
                )
            }
            val onEncryptToggled = remember(handler) { k0_2(handler, 7) as (Boolean) -> Unit }
            CustomCheckBoxWithText(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                // Comparing with true treats a null preference as unchecked.
                checked = preferenceState.encryptPdf() == true,
                text = stringResource(R.string.zb_settings_general_encrypt_pdf),
                onCheckChanged = onEncryptToggled
            )
        }
    }
}
