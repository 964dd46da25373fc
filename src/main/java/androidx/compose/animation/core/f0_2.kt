/*
 * Runs one of two one-argument callbacks chosen by a. Selector 2 forwards an autocomplete pick to
 * an expense view model. Every other selector inserts transporter rows through the SQLite
 * connection given as the argument.
 */
package androidx.compose.animation.core

import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel
import app.dao.TransporterDaoImpl
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

class f0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (a) {
        2 -> {
            val viewModel = b as ExpenseViewModel
            // May be null, in which case a null id is forwarded.
            val result = c as AutoCompleteResult?
            val pair = value as Pair<*, *>
            val first = pair.component1() as String?
            val second = pair.component2() as String?
            if (viewModel.featureChecker.isEnabled(viewModel.repository.getSelectedOrganization())) {
                viewModel.onAutoCompleteSelected(first, second, result?.id)
            }
            Unit
        }
        else -> {
            val dao = b as TransporterDaoImpl
            val list = c as List<*>
            val connection = value as SQLiteConnection
            // The element cast is unchecked, so element types are not verified here.
            @Suppress("UNCHECKED_CAST")
            dao.__insertAdapterOfTransportersDetails.insert(connection, list as List<TransportersDetails>)
            Unit
        }
    }
}
