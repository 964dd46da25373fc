package modules

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import analytics.ModuleNavigator
import app.ui.dialogs.HelpFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment

/** Module names as the transaction screens use them, turned into what permissions and creation need. */
object ModuleUtil {

    /**
     * The user_permission entity that guards a module (the names the feature access checks use);
     * a module without a name of its own is its own entity.
     */
    @JvmStatic
    fun toPermissionEntity(module: String?): String = when (module) {
        "invoices", "correction_invoice", "retainer_invoices" -> "invoice"
        "items" -> "item"
        "customers" -> "customer_permission"
        "delivery_challan" -> "delivery_challans"
        "sales_receipt" -> "sales_receipt_permission"
        "credit_notes" -> "creditnote"
        "cash_in" -> "cash_in_permission"
        "cash_out" -> "cash_out_permission"
        "registers" -> "sales_register_permission"
        else -> module ?: ""
    }

    /** Opens the create screen for a new transaction of the module the details screen shows. */
    @JvmStatic
    fun startTransaction(fragment: OtherDetailsFragment) {
        val module = fragment.presenter.details?.mModule ?: return
        val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
        intent.putExtra("entity", module)
        fragment.startActivity(intent)
    }

    /**
     * Opens a module's screen from [activity] with [bundle] as its arguments: the help screen is
     * put over the activity's content (back returns to it); other modules go through ModuleNavigator.
     */
    @JvmStatic
    fun launchModule(bundle: Bundle?, module: String, activity: FragmentActivity) {
        if (module == "helpFragment") {
            val fragment = HelpFragment()
            fragment.arguments = bundle
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, module)
                .addToBackStack(module)
                .commit()
        } else {
            ModuleNavigator.launchModuleActivity(activity, module, bundle)
        }
    }
}
