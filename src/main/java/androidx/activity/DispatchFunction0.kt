package androidx.activity

import android.content.Intent
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDaoImpl
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import checkout.ui.CustomerAccountPaymentConfirmationBS
import customtable.model.FieldSelectionEvent
import app.address.AddressFragment
import item.data.repo.RetailItemLocalDataStore
import register.selectRegister.screen.SelectRegisterFragment
import ui.listeners.SearchFragment

/**
 * Computes one of several values from [target], chosen by [opcode].
 */
class DispatchFunction0(
    val target: Any,
    val opcode: Int
) : Function0<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Each branch casts target to its own type.
    when (this.opcode) {
      // Opcodes 0-3, 6-11 and the fallback were the libraries' own lambdas (ComponentActivity,
      // LazyList, BasicText, window layout, Stripe's sheets and Terminal, Dagger's Lazy) under
      // minified names; nothing in the app builds them, so they are dropped and other opcodes fail.
      // The binding-backed branches (4, 14, 15, 17) return null rather than throw when the view
      // binding is null.
      4 -> {
        val binding = (this.target as SearchFragment).binding
        return if (binding != null) binding.emptyView else null
      }
      // Null when the sheet has no arguments or no "payment_method" entry.
      5 -> return (this.target as CustomerAccountPaymentConfirmationBS).arguments?.getString("payment_method")
      // The cast only checks that target is a Function1. A wrong parameter type fails inside
      // invoke, not here.
      12 -> {
        (this.target as Function1<Any?, Any?>).invoke(FieldSelectionEvent.OnDismiss)
        // Side-effect branches return Unit so that every opcode yields a value.
        return Unit
      }
      13 -> {
        val fragment = this.target as SettingsFragment
        fragment.startActivity(Intent(fragment.mActivity, EwayBillsSettingsActivity::class.java))
        return Unit
      }
      14 -> {
        val binding = (this.target as BaseTransactionsFragment).binding
        return if (binding != null) binding.contentView else null
      }
      15 -> {
        val binding = (this.target as DetailsFragment).binding
        return if (binding != null) binding.detailsLayout.root else null
      }
      16 -> {
        val countryList = (this.target as AddressFragment).mPresenter.countryList
        // A null country list becomes an empty list, so this branch never returns null.
        return countryList ?: emptyList<Any?>()
      }
      17 -> {
        val formBinding = (this.target as ItemCreateFragment).binding
        return if (formBinding != null) formBinding.taxCategory else null
      }
      // Returns a Boolean: whether the repository's column names include "item_id".
      18 -> return (this.target as RetailItemLocalDataStore).columnNames.contains("item_id")
      // Builds a new DAO on every call; nothing is cached here.
      19 -> return ReportingTagDaoImpl(this.target as CommonRoomDatabase_Impl)
      20 -> {
        (this.target as SelectRegisterFragment).selectRegisterViewModel.loadSalesRegisters()
        return Unit
      }
      else -> throw IllegalArgumentException("No value for opcode $opcode")
    }
  }
}
