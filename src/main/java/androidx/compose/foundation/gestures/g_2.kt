/*
 * Runs one of many zero-argument actions on the captured receiver [b], chosen by [a]. The actions
 * read fragment arguments, show dialogs, send view-model events, fire presenter API requests,
 * navigate, change state or build a DAO. Each branch casts [b] to the type it needs, so [a] and
 * [b] must be paired correctly when the object is built, or a ClassCastException follows. Some
 * branches return Unit. Others return a string, a view, a boolean, an iterator or the DAO.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.books.sdk.settings.DialogClickListener
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesDao_Impl
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionHandler
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import app.emailpreference.ContactPreferenceState
import transaction.event.TransporterEvent
import payments.ui.LockedBottomSheetFragment
import payments.gateway.presentation.PaymentGatewayFragment
import app.payment.RecordPaymentFragment

/**
 * No-argument lambda whose body is chosen by [a]; [b] is the captured receiver.
 */
class g_2(val b: Any?, val a: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (a) {
            // Falls back to an empty string when there are no arguments or no "button_text" entry,
            // so the result is never null.
            6 -> { val t=b as app.bottomsheet.BottomSheetFragment; val args=t.arguments; val v=args?.getString("button_text"); v ?: "" }
            // Nothing beyond the dialog happens here. The k0_2 action, built with this fragment
            // and 15, runs only from the dialog's click listener.
            8 -> { val t=b as com.zoho.invoice.address.fragment.AddOrEditAddressFragment; com.zoho.invoice.util.DialogUtils.showAlertDialog(t.mActivity, "", t.mActivity.getString(R.string.zb_delete_address_info), t.mActivity.getString(R.string.zohoinvoice_android_common_items_msg), t.mActivity.getString(R.string.zb_cancel), android.content.DialogInterface.OnClickListener { _, _ -> androidx.compose.foundation.text.k0_2(t, 15).invoke() }, null); Unit }
            9 -> { val t=b as EWayBillViewModel; t.onEvent(TransporterEvent.TransportedIdValueChanged(null, null)); Unit }
            10 -> { val t=b as TemplateViewerViewModel; t.reload(); Unit }
            11 -> { val t=b as Function1<TaxRegistrationField, Unit>; t.invoke(TaxRegistrationField.TaxRegisteredDate) }
            12 -> { val t=b as TransactionHandler; t.binding?.containerLayout }
            13 -> { val t=b as DetailsFragment; (
    run {
        val p=t.mPresenter
        val d=p.details
        val s=d?.transactionStatus
        // For a draft, approved or signed status, a confirmation dialog is shown instead of
        // sending. Any other status, including null when details are missing, sends the request at
        // once.
        if (s=="draft"||s=="approved"||s=="signed") { DialogUtils.showAlertDialogWithResIds(t.mActivity, "", t.getString(R.string.zb_mandatory_sent_for_notify_via_sms, p.details?.getModuleName(t.mActivity)), R.string.zohoinvoice_android_estimate_menu_markassent, R.string.zohoinvoice_android_common_cancel, DialogClickListener(t,1), null) } else {
            // A missing transaction ID becomes an empty string rather than stopping the request.
            val transactionID=d?.transactionID ?: ""
            ApiRequestHelper.sendPostRequest(p.mAPIRequestController, 447, transactionID, "&notification_type=invoice_notification", null, null, "sms", null, APIUtil.getModulePath(p.module), 344)
            // Progress is shown only after the request is sent, and only when mView is non-null.
            p.mView?.setProgressVisible(true)
        }
        Unit
    }
); Unit }
            14 -> { val t=b as com.zoho.invoice.modules.users.ui.InviteUserFragment; (
    run {
        val p=t.mPresenter
        val userID=p.user?.userID
        // Without a loaded user ID, no request is sent and no progress bar is shown.
        if (userID != null) {
            ApiRequestHelper.sendPutRequest(p.mAPIRequestController, 322, userID, null, null, null, "markassuperadmin", null, null, 476)
            p.mView?.showProgressBar(true)
        }
        Unit
    }
); Unit }
            15 -> { val t=b as NavHostController; t.navigate("in_app_subscribe_features_page") }
            16 -> { val t=b as MutableState<Boolean>; t.value=false; Unit }
            // Returns true only while the preference state equals Loading.
            17 -> { val t=b as State<ContactPreferenceState>; t.value == ContactPreferenceState.Loading }
            18 -> { val t=b as RecordPaymentFragment; t.binding?.paymentForm?.formContainer }
            // Each invocation returns a fresh iterator over the captured iterable.
            19 -> { val t=b as Iterable<Any?>; t.iterator() }
            20 -> { val t=b as PaymentGatewayFragment; t.vm.onEvent(payments.gateway.presentation.PaymentGatewayEvent.Dismiss); Unit }
            else -> { val t=b as CommonRoomDatabase_Impl; UserAssociatedRolesDao_Impl(t) }
        }
    }
}
