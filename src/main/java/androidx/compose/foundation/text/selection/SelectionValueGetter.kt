/*
 * Each call casts the stored target to the type its kind expects, then either reads a value from
 * it or runs one action on it. Reading kinds return that value, which may be a Double, a state
 * value, a filter, a list, a binding, an array or a DAO. Action kinds return Unit. Only the two
 * constructor fields are kept, so the same instance can be invoked any number of times.
 */
package androidx.compose.foundation.text.selection

import app.address.AddressFragment
import app.address.AddressPresenter
import android.os.BaseBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import checkout.ui.CustomerAccountPaymentConfirmationBS
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListPresenter
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import app.entity.mapping.EntityConfig
import app.billing.dao.ExpenseDaoImpl
import databinding.ItemCreateBinding
import components.dialogs.AlertDialogState
import item.data.repo.RetailItemLocalDataStore

/**
 * No-argument lambdas shared by several screens; [kind] selects which body runs on [target].
 * Kinds 0-2, 4-9, 19 and 21 were lambdas of the libraries themselves (Compose text selection,
 * androidx.window, Stripe, kotlin-reflect) merged into this class; the libraries keep their own,
 * and nothing in the app builds this class with those kinds, so they are left out here.
 */
public class SelectionValueGetter(public val target: Any?, public val kind: Int) : () -> Any? {
    /**
     * Kinds not listed fall into the last branch and treat target as the database. A non-matching
     * target throws ClassCastException.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            3 -> {
                val arguments: BaseBundle? = (target as CustomerAccountPaymentConfirmationBS).arguments
                // A missing arguments bundle gives null, while a bundle without an "amount" key
                // gives 0.0 from getDouble.
                return if (arguments != null) arguments.getDouble("amount") else null
            }
            // The cast is non-nullable, so a state whose value is null or of another type throws
            // here.
            10 -> return (target as State<*>).value as CustomFieldValuesState
            11 -> {
                val fragment = target as ListFragment
                val presenter: ListPresenter = fragment.mListPresenter
                val mActivity: BaseActivity = fragment.mActivity
                val presenter1: ListPresenter = fragment.mListPresenter
                val entity = presenter1.entity
                // The default status filter for the presenter's current entity is built from the
                // fragment's activity and handed to getSelectedFilter, whose result is returned as
                // is.
                return presenter.getSelectedFilter(EntityConfig.getDefaultStatusFilter(mActivity, entity))
            }
            12 -> {
                (target as CurrencyCreationViewModel).hideBottomSheet()
                return Unit
            }
            13 -> {
                val activity = target as CreateEWayBillActivity
                activity.validateFields()
                return Unit
            }
            14 -> {
                (target as InAppSubscribeViewModel).purchaseStatus.value = null
                return Unit
            }
            15 -> {
                val presenter: AddressPresenter = (target as AddressFragment).mPresenter
                val countryList = presenter.countryList
                // A null country list becomes an empty list, so this kind never returns null.
                return if (countryList == null) emptyList<Any?>() else countryList
            }
            16 -> {
                val binding: ItemCreateBinding? = (target as ItemCreateFragment).binding
                // Gives null when the fragment has no binding at the moment of the call.
                return if (binding != null) binding.footerBinding else null
            }
            // plus builds a new array, so the store's columns are not changed; for example,
            // ["id","name"] becomes ["id","name","batch_details","serial_numbers"].
            17 -> return (target as RetailItemLocalDataStore).columnNames.plus(arrayOf("batch_details", "serial_numbers"))
            18 -> {
                // The cast allows null, so a null dialog state or a null onDismiss makes this kind
                // do nothing but return Unit.
                val dialogState = target as AlertDialogState?
                if (dialogState != null) {
                    val onDismiss = dialogState.onDismiss
                    if (onDismiss != null) {
                        onDismiss.invoke()
                    }
                }
                return Unit
            }
            20 -> {
                val activity: AppCompatActivity = target as AttachmentView
                // Only the error_info view is hidden; all other views are left as they are.
                activity.findViewById<View>(R.id.error_info).setVisibility(View.GONE)
                return Unit
            }
            else -> {
                val database = target as CommonRoomDatabase_Impl
                // Every call builds a new ExpenseDaoImpl over the given database, so no instance
                // is shared between calls.
                return ExpenseDaoImpl(database)
            }
        }
    }

}
