@file:JvmName("SenderEmailOptionItem")

package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ViewEmailDispatchLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ScreenContentLambda
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel
import uicomponents.ShowConfirmationDialog

/**
 * The e-mails delivery method screen (reached from the sender e-mail settings' delivery-method
 * row): a bar titled as that row with a back button running [onBack], the two methods
 * (EmailDeliveryMethodScreenContent; [emailAddress] is the app's own sending address) and, when
 * moving back to the app's own address, a confirmation that saves method 1.
 * Java callers reach it through the file's class SenderEmailOptionItem (its JvmName).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
fun senderEmailOption(
    viewModel: EmailDeliveryMethodViewModel,
    emailAddress: String?,
    onBack: () -> Unit,
) {
    val composer = currentComposer
    composer.startRestartGroup(-658107415)
    val isProcessing = viewModel.isProcessing.collectAsState()
    val deliveryMethodType by viewModel.deliveryMethodType.collectAsState()
    val showChangeConfirmation by viewModel.showChangeConfirmation.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.zb_emails_delivery_method)) },
                navigationIcon = { ScreenContentLambda(0, onBack).invoke() }
            )
        },
        containerColor = colorResource(R.color.settings_root_bg_color)
    ) { innerPadding ->
        EmailDeliveryMethodScreenContent(
            isProcessing = isProcessing,
            emailAddress = emailAddress,
            deliveryMethodType = deliveryMethodType,
            viewModel = viewModel,
            innerPadding = innerPadding
        )
    }
    if (showChangeConfirmation) {
        ShowConfirmationDialog(
            title = stringResource(R.string.zb_emails_delivery_method),
            message = stringResource(R.string.zb_email_delivery_method_change_confirmation),
            buttonText = stringResource(R.string.zohoinvoice_android_common_change),
            onConfirm = { viewModel.setDeliveryMethod(1) },
            onDismiss = viewModel::dismissChangeConfirmation
        )
    }
    composer.endRestartGroup()?.updateScope { c, _ -> ViewEmailDispatchLambda(0, 1, viewModel, emailAddress, onBack).invoke(c, 0) }
}
