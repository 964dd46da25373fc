package tormeTor.cashTransaction.ui.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zoho.erp.retail.R

/**
 * Navigation from the cash transaction details screen, written as the navigation plugin writes
 * its directions classes. The transaction form takes the transaction's type as "entity" and its
 * id as "entity_id", as the details screen's edit intent passes them.
 */
class CashTransactionDetailsFragmentDirections private constructor() {

    private data class ToCashTransactionFragment(val entity: String?, val entityId: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.toCashTransactionFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("entity", entity)
                putString("entity_id", entityId)
            }
    }

    companion object {
        /** Opens the cash transaction form on the transaction of type [entity] and id [entityId]. */
        fun toCashTransactionFragment(entity: String?, entityId: String?): NavDirections =
            ToCashTransactionFragment(entity, entityId)
    }
}
