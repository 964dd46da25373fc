/*
 * Dispatches a no-argument call by caseIndex to unrelated actions on target. These actions read
 * view bindings, refresh paged items, show or dismiss sheets and dialogs, set state flags and log
 * a tax-mode tracking event. Any index not listed builds a TLS SSLContext. Each branch casts
 * target to the type it needs, so index and target must be paired correctly or a
 * ClassCastException follows. Some branches return a value, such as a view, a previewer or the
 * SSLContext, while others return Unit or whatever their last call yields.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.handler.common.DialogClickHandler
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import app.details.ShareDetailsBottomSheet
import attachments.AttachmentPreviewer
import app.telvevan.TransactionTaxHelper
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import dorneLio.repo.IppClient
import dorneLio.repo.PinnedCertificateTrustManager

/**
 * No-argument callback that runs one of several lambda bodies, chosen by [caseIndex], against [target].
 */
public class y1_2(
    public val target: Any,
    public val caseIndex: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? = when(caseIndex) {
        // Only reads the mileage view from the activity's binding; nothing is changed.
        5 -> {
            var target: ZFMileageGPS = target as ZFMileageGPS
            target.binding.mileageView
        }
        // Asks the paged items to reload from their source.
        6 -> (target as LazyPagingItems<Any>).refresh()
        7 -> (target as WhatsappBusinessShareBottomSheet).showAddContactPersonSheet()
        // Collapses the list by writing false into its expanded state.
        8 -> {
            (target as ListFragment).expandedState.value = false
            Unit
        }
        9 -> {
            var target: ContactCreateFragment = target as ContactCreateFragment
            // Yields null when the bindings or the address section is null, otherwise the country
            // member.
            target.contactBindings?.contactAddress?.country
        }
        10 -> {
            var target: BaseTransactionsFragment = target as BaseTransactionsFragment
            // onDataLoaded runs first; then a tracking event is logged under the transaction
            // type's related table name.
            target.onDataLoaded()
            var transactionTable: String = TransactionTaxHelper.getRelatedTableName(target.presenter.transactionType)
            // The property map always has two entries: tax_mode set to manual and the country code
            // read from shared preferences.
            var map: HashMap<String, String> = hashMapOf<String, String>("tax_mode" to "manual", "country_code" to PreferenceUtil.getCountryCode(target.presenter.mSharedPreference))
            TrackingUtils.trackEventWithProperties("tax_mode", transactionTable, map)
        }
        11 -> {
            var target: StripeTapToPayActivity = target as StripeTapToPayActivity
            target.viewModel.updatePaymentState(payment.ui.PaymentScreenState.LOADING)
        }
        12 -> {
            var target: MainNavigationActivity = target as MainNavigationActivity
            var title: String = target.getString(R.string.zb_seamless_enhancement_failed_title)
            var message: String = target.getString(R.string.zb_seamless_enhancement_failed_msg)
            var stringResId: Int = R.string.zb_proceed
            var stringResId_: Int = R.string.zohoinvoice_android_common_cancel
            // Only the positive button gets a handler, built from target and 3; the negative
            // button is passed null.
            var okClickHandler: DialogClickHandler = DialogClickHandler(target, 3)
            DialogUtils.showAlertDialogWithResIds(target, title, message, stringResId, stringResId_, okClickHandler, null)
        }
        13 -> (target as ShareDetailsBottomSheet).dismiss()
        // The new previewer, created with target as its Context, is the result.
        14 -> AttachmentPreviewer(target as Context)
        15 -> {
            var target: ItemCreateFragment = target as ItemCreateFragment
            target.binding?.headerBinding
        }
        16 -> {
            (target as MutableState<Boolean>).value = true
            Unit
        }
        else -> {
            // Every index not matched above lands here, including those below 5, so target must
            // then be an IppClient.
            var ipp: IppClient = target as IppClient
            var sslContext: SSLContext = SSLContext.getInstance("TLS")
            // Trust decisions go only to the pinned trust manager built from the client settings;
            // the initialized context is returned for creating sockets or engines.
            sslContext.init(null, arrayOf<TrustManager>(PinnedCertificateTrustManager(ipp.settings)), SecureRandom())
            sslContext
        }
    }
}
