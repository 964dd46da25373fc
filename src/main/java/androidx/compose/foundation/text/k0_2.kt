/*
 * Holds many unrelated no-argument actions in one class: the constructor captures a target b, and
 * invoke casts b to the type that kind a expects and then calls into it. Most branches return
 * Unit. Kinds 18, 20, 21 and 25 instead return a view, a list or a new DAO to the caller. Kind 16
 * builds and shows a single-choice dialog. Kind 23 restarts the app's launcher screen in a new
 * task. Any kind without a branch throws NoWhenBranchMatchedException, and a mismatched b fails at
 * its cast.
 */
package androidx.compose.foundation.text

import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup

import app.address3.AddressDaoImpl
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.finance.attachments.ui.AttachmentsState
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.DialogOptionClickListener
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.taxRegistration.kotlin.activity.TaxRegistrationActivity
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.getStartupScreen
import app.payment.RecordPaymentFragment
import payments.gateway.presentation.PaymentGatewayIntent
import payments.gateway.presentation.PaymentGatewayFragment

/** No-argument callback bound to [b]; [a] selects which call it performs. */
class k0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    /**
     * Kinds 7 and 14..25 are the app's own; any other [a] throws.
     */
    override fun invoke(): Any? = when (a) {
        7 -> {
            val attachmentsState = b as AttachmentsState
            // The new value is computed from the current state before it is written; for example,
            // false becomes true, and true is then stored and passed to onToggle.
            val toggled = !attachmentsState.toggleState.value
            val expandedState = attachmentsState.toggleState
            expandedState.value = toggled
            attachmentsState.onToggle.invoke(expandedState.value)
            Unit
        }
        14 -> {
            (b as CustomModuleDetailViewModel).loadDetails()
            Unit
        }
        15 -> {
            (b as AddOrEditAddressFragment).apply {
                // The address and entity ids are read from the fragment itself at call time, so
                // the update uses whatever ids it holds when the callback fires.
                this.viewModel.updateAddress(this.addressId, this.entityId)
            }
            Unit
        }
        16 -> {
            val startupScreenOptions: LinkedHashMap<String, String> = (b as SettingsFragment).getStartupScreenOptions()
            val currentStartupScreen: String? = getStartupScreen((b as SettingsFragment).mActivity)
            val mActivity: BaseActivity = (b as SettingsFragment).mActivity
            val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity)
            // The selection handler is built with the same options map, so a chosen index can be
            // mapped back to its key.
            val newStartupScreen = androidx.compose.foundation.layout.b1_2(5, b as SettingsFragment, startupScreenOptions)
            // If the current startup screen matches no key, or is null, the dialog opens with the
            // first option checked.
            var selectedIndex = 0
            val startupScreenNames: Array<CharSequence> = startupScreenOptions.values.toTypedArray<CharSequence>()
            var i = 0
            // The keys are walked in the map's insertion order, which is the same order as the
            // values array, so i lines up with the label shown at that index. For example, with
            // keys A, B, C and a current screen of B, selectedIndex ends at 1.
            for (key in startupScreenOptions.keys) {
                if (key == currentStartupScreen)
                    selectedIndex = i
                i++
            }
            builder.setTitle(com.zoho.erp.retail.R.string.zohoinvoice_android_custom_startup_dialog_title).setSingleChoiceItems(startupScreenNames, selectedIndex, DialogOptionClickListener(1, startupScreenOptions, newStartupScreen)).create().show()
        }
        17 -> with(b as OrganizationProfileFragment) {
            // The click is tracked before the launch is attempted, so it is recorded even when the
            // fallback path runs.
            TrackingUtils.trackEvent("org_profile_youtube_shortcut_click", "organizationprofile")
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("https://youtube.com/shorts/exampleVideoId")
                // Pinning the package makes startActivity throw when that app is absent, which
                // sends control to the catch block.
                intent.setPackage("com.google.android.youtube")
                startActivity(intent)
            } catch (e: Exception) {
                // Without the YouTube app, open the link some other way.
                DensityUtils.openUrl(mActivity, "https://youtube.com/shorts/exampleVideoId")
            }
            Unit
        }
        // Returns null when the binding is null.
        18 -> (b as AddLineItemFragment).binding?.contentLayout
        19 -> {
            val detailsFragment = b as DetailsFragment
            with(BaseFragment) { detailsFragment.runOrShowDemoSignup(androidx.compose.foundation.pager.d(detailsFragment, 7)) }
            Unit
        }
        // A null plans list is replaced with an empty list, so callers always get a non-null list.
        20 -> (b as InAppSubscribeViewModel).plans ?: ArrayList<Any?>()
        21 -> (b as RecordPaymentFragment).binding?.paymentForm?.formContainer
        22 -> {
            (b as Function3<String, Boolean, String, Any?>).invoke("serial_numbers", false, "")
            Unit
        }
        23 -> {
            val activity = b as TaxRegistrationActivity
            val intent = Intent(activity, GSFragmentActivity::class.java)
            // If there is no app delegate instance, the extra is stored as null.
            intent.putExtra("org_to_be_switched", BaseAppDelegate.instance?.organizationId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The new activity is started before finishAffinity, because finishing first would
            // close this activity before it could launch the next one.
            activity.startActivity(intent)
            activity.finishAffinity()
            Unit
        }
        24 -> {
            (b as PaymentGatewayFragment).vm.handleIntent(PaymentGatewayIntent.CheckStatusIntent)
            Unit
        }
        // Each call creates a new DAO around the given database.
        25 -> AddressDaoImpl(b as CommonRoomDatabase_Impl)
        else -> throw NoWhenBranchMatchedException()
    }
}
