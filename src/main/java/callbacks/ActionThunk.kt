/*
 * Runs a parameterless action on an untyped receiver, chosen by an integer kind. Each branch casts
 * the receiver to the type it expects, so a receiver that does not match its kind throws
 * ClassCastException. Some branches build and return an object, such as a datastore file, a DAO, a
 * view or a presenter. The others run a side effect and return Unit. Any kind not matched by an
 * earlier branch falls into the final branch, which wires up a contact-person presenter.
 */
package callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.datastore.dataStoreFile
import cart.moreAction.CartActionsFragment
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.module.custommodule.database.CustomModuleDatabase_Impl
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.ProcurementNoOrgActivity
import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.SelectionTarget
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonPresenter
import customdata.db.ModuleRecordDaoImpl
import database.VellaTorDatabase_Impl
import database.dao.ItemSearchDaoImpl
import item.ui.screen.RetailLineItemFragment
import register.closeRegister.ui.screen.CloseRegisterFragment

/**
 * Parameterless action on [receiver] whose behaviour is selected by [kind]. Kinds 1-3 and 5-9 (Compose text-selection / annotated-string / snapshot-observer lambdas, Wire
 * oneof binding, Stripe FormActivity / CardInputWidget / StripeActivity and hCaptcha lambdas) were
 * those libraries' own; nothing in the app builds this class with them, so they are dropped. Kind 18
 * builds the custom-module record DAO (ModuleRecordDaoImpl), the DAO the custom-module database
 * creates first.
 */
class ActionThunk(val receiver: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Only resolves the File under the application's files directory inside "datastore";
        // nothing is created on disk here.
        0 -> (receiver as Context).dataStoreFile("ServicePrefs")
        // Finishes the cart actions fragment with a bundle whose "action" entry is 2.
        4 -> {
            (receiver as CartActionsFragment).finishWithResult(bundleOf("action" to 2))
            Unit
        }
        10 -> (receiver as AddOrEditAddressFragment).requireActivity()
        11 -> {
            (receiver as ProcurementNoOrgActivity).finish()
            Unit
        }
        12 -> {
            val model = receiver as TemplateViewerViewModel
            TrackingUtils.trackEvent("delete_template_action", "template_customisation")
            model.deleteTemplate()
            Unit
        }
        13 -> {
            (receiver as (SelectionTarget) -> Any?).invoke(SelectionTarget.TaxRegType)
            Unit
        }
        // Yields null when the sheet's binding is null, instead of throwing.
        14 -> (receiver as TaxUpdateBottomSheet).binding?.root
        // Reading composables see false on their next recomposition.
        15 -> {
            (receiver as MutableState<Boolean>).value = false
            Unit
        }
        // Each call returns a new DAO instance over the given database.
        16 -> ItemSearchDaoImpl(receiver as VellaTorDatabase_Impl)
        17 -> {
            val binding = (receiver as RetailLineItemFragment).binding
            if (binding != null) {
                val quantityLayout = binding.priceInclude
                if (quantityLayout != null) {
                    val quantityEditText = quantityLayout.quantityEditText
                    // Example: text "3" becomes 2, while "1" or "0.5" becomes 0, because only
                    // values above 1 are decremented.
                    val quantity = StringUtils.parseDouble(quantityEditText.text?.toString())
                    // Decrease by one, falling back to zero
                    quantityEditText.setText(StringUtils.formatNumber(if (quantity > 1.0) quantity - 1 else 0))
                }
            }
            Unit
        }
        18 -> ModuleRecordDaoImpl(receiver as CustomModuleDatabase_Impl)
        19 -> {
            (receiver as CurrencyActivity).finish()
            Unit
        }
        20 -> {
            val fragment = receiver as CloseRegisterFragment
            val delegate = BaseAppDelegate.instance
            // Screen-detach tracking runs only when the app delegate exists and analytics is
            // enabled; the back-stack pop below runs either way.
            if (delegate != null && delegate.isAppticsEnabled) {
                AppticsScreenTracker.screenDetached("retail_close_register")
                DebugLogger.log("retail_close_register" + " screen detached")
            }
            // Flags of 0 pop every entry above the one named "home_fragment" and leave that entry
            // on the stack.
            fragment.parentFragmentManager.popBackStack("home_fragment", 0)
            Unit
        }
        else -> {
            val fragment = receiver as ContactPersonFragment
            val controller = ZIApiController(fragment.mActivity)
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = fragment.mActivity.getSharedPreferences("ServicePrefs", 0)
            val presenter = ContactPersonPresenter()
            presenter.mSharedPreference = sharedPreferences
            presenter.mAPIRequestController = controller
            // Must follow the assignment above because it reads mAPIRequestController; the
            // presenter itself receives the network results.
            presenter.mAPIRequestController.setNetworkCallback(presenter)
            // Attached last, so the view sees a presenter whose preferences and controller are
            // already set.
            presenter.attachView(fragment)
            presenter
        }
    }
}
