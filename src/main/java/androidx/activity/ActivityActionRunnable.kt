package androidx.activity

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import com.zoho.invoice.modules.common.list.ListHelper
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import ui.listeners.SearchFragment

/**
 * Runs one of several actions on [target], chosen by [opcode].
 */
class ActivityActionRunnable(val target: Any, val opcode: Int) : Runnable {
    override fun run() {
        // Each opcode casts target to a fixed type, so an opcode paired with the wrong target
        // throws ClassCastException when run.
        when (opcode) {
            0 -> (target as ComponentActivity).invalidateMenu()
            2 -> ProfileInstaller.writeProfile(target as Context)
            3 -> {
                val fragment = target as SearchFragment
                val moduleName = fragment.presenter.entity
                val binding = fragment.binding
                // When the binding is null the call still runs, with a null recycler view.
                ListHelper.loadReceiptThumbnails(
                    moduleName,
                    if (binding != null) binding.recyclerView else null
                )
            }
            else -> {
                val fragment = target as BaseTransactionsFragment
                val sourceOfSupplyBinding = fragment.sourceOfSupplyBinding
                if (sourceOfSupplyBinding != null) {
                    val spinner = sourceOfSupplyBinding.spinner
                    // Without a source-of-supply spinner, no listener is attached and no error is
                    // raised.
                    if (spinner != null) {
                        spinner.setOnItemSelectedListener(fragment.locationChangeListener)
                    }
                }
            }
        }
    }
}
