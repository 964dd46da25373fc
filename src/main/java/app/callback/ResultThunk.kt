package app.callback

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.core.content.ContextCompat
import androidx.core.text.util.c_2
import app.entity.mapping.EntityConfig
import app.payment.RecordPaymentFragment
import coil3.memory.MemoryCache
import common.data.model.paymentTender.PaymentTender
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao_Impl
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import payments.gateway.presentation.PaymentGatewayFragment
import payments.gateway.presentation.PaymentGatewayIntent
import payments.ui.RetailCashDenominationFragment
import ui.listeners.SearchFragment

/**
 * Uses the same dispatch pattern as ActionThunk with its own set of kinds. Any kind above 21
 * treats target as the database and builds a new CurrencyDaoImpl on every call.
 * Kinds 1-3, 6-10 and 19 (Compose scrollable-node / time-picker / text-field lambdas, Stripe
 * attestation, PaymentSheet options and manage-screen state, Terminal metric logger, connect-reader
 * and application-information lambdas) were those libraries' own; the libraries keep their own and
 * nothing in the app builds this class with them, so they are dropped.
 */
class ResultThunk : Function0<Any?> {
    val target: Any

    val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override operator fun invoke(): Any? =
        when (kind) {
            // Always yields "offset_value ASC;", so rows come back in ascending offset_value order
            // for every entity.
            0 ->
                (target as TransactionListPresenter).run {
                    val entity = entityType
                    // The entity lookup does not change the sort order.
                    when (entity) {
                        "items" -> "items"
                        "recurring_invoices" -> "recurring_invoices"
                        "invoices" -> "invoices"
                        "customers" -> "customers"
                        else -> "offset_value ASC;"
                    } == entity
                    "offset_value ASC;"
                }
            4 -> {
                (target as SearchFragment).let {
                    it.expandAdvanceSearch()
                    EntityConfig.logSearchEvent(
                        it.presenter.entity,
                        "adv_search_list_footer",
                    )
                }
                Unit
            }

            // Builds the image loader's two-tier (strong and weak) memory cache from its
            // context. The strong tier takes 0.2 of the app's memory, or 0.15 on a low-RAM
            // device.
            5 -> {
                val context = target as Context
                var percent = 0.2
                try {
                    // A missing service makes !! throw, and the catch below absorbs it, keeping
                    // 0.2.
                    val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // Keep the default share when the service is unavailable.
                }
                MemoryCache.Builder().maxSizePercent(context, percent).build()
            }

            // Runs the wrapped function and discards its result.
            11 -> {
                (target as Function0<*>).invoke()
                Unit
            }

            12 -> {
                (target as CurrencyCreationViewModel).loadCurrencyDetails()
                Unit
            }

            13 -> {
                (target as HomeFragment).requireActivity()
            }

            14 -> {
                (target as ItemOtherDetailsFragment).requireParentFragment()
            }

            15 -> {
                (target as BaseTransactionsFragment).binding?.contentView
            }

            16 -> {
                (target as InAppSubscribeViewModel).purchaseStatus.value = null
                Unit
            }

            17 -> {
                (target as MutableIntState).also {
                    // Counts down and wraps, so the sequence is 2→1→0→2. This mirrors ActionThunk
                    // kind 13, which counts up to 2 and stops there.
                    if (it.intValue == 0) {
                        it.intValue = 2
                    } else {
                        it.intValue--
                    }
                }
                Unit
            }

            18 -> {
                (target as RecordPaymentFragment).binding?.paymentForm?.formContainer
            }

            20 -> {
                (target as PaymentGatewayFragment).vm.handleIntent(
                    PaymentGatewayIntent.ConfirmIntent,
                )
                Unit
            }

            21 -> {
                (target as RetailCashDenominationFragment).arguments?.let { arguments ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // SDK 33 and later read the tender through c_2.c. Earlier versions read
                        // the serializable "payment_tender", where a value of another type becomes
                        // null. A fragment without arguments also gives null.
                        c_2.c(arguments) as PaymentTender?
                    } else {
                        arguments.getSerializable("payment_tender") as? PaymentTender
                    }
                }
            }

            else -> {
                // A new DAO is created on each call; nothing is cached here.
                val database = target as CommonRoomDatabase_Impl
                CurrencyDao_Impl(database)
            }
        }
}
