package androidx.compose.foundation.text.selection

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import callbacks.FlagsCallback
import coil.h
import coil.memory.c_2
import coil.memory.d
import coil.memory.e_2
import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage
import com.stripe.android.link.LinkScreen
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.zoho.finance.module.custommodule.common.CustomModuleEvent
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.contact.create.contact.ContactFormHandler
import com.zoho.invoice.modules.item.create.common.ItemFormHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionFormHandler
import common.worker.RetailPrefetchWorker
import components.PendingAction
import events.ScreenEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import screens.DetailsScreenHandler

/** Several no-argument lambdas sharing one class; [selector] picks the body that runs. */
class SelectionAccessor0(@JvmField val captured: Any?, @JvmField val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (selector) {
            0 -> return SelectionContainerKt.h(captured as SelectionManager)

            1 -> {
                captured as h.a_2
                val context = captured.a
                // The cache size is bytes = fraction × memory class (MB) × 1024 × 1024. Example:
                // 0.2 × 256 × 1048576 = 53,687,091 after truncation; on a low-RAM device 0.15 ×
                // 256 × 1048576 = 40,265,318.
                val memoryCacheBuilder = coil.util.h.a
                // Fraction of the app's memory class used for the strong memory cache.
                var memoryFraction = 0.2

                // If the activity manager cannot be obtained, the exception is swallowed and the
                // default fraction of 0.2 stays.
                try {
                    val activityManager = ContextCompat.getSystemService(
                        context,
                        ActivityManager::class.java
                    )
                    // A null service throws here and lands in the catch, so a missing
                    // ActivityManager is treated like any other lookup failure.
                    requireNotNull(activityManager)
                    if ((activityManager as ActivityManager).isLowRamDevice) {
                        memoryFraction = 0.15
                    }
                } catch (_: Exception) {
                }


                val referenceCounter = e_2()
                var memoryCacheBuilder2 = 0
                // memoryCacheBuilder2 stays 0 unless the fraction is positive, and a size of 0
                // selects the other cache constructor below.
                if (memoryFraction > 0.0) {
                    val memoryCacheBuilder3 = coil.util.h.a
                    var memoryClass = 256
                    try {
                        val activityManager = ContextCompat.getSystemService(
                            context,
                            ActivityManager::class.java
                        )
                        requireNotNull(activityManager)
                        val activityManager2 = activityManager as ActivityManager
                        // Apps that request a large heap are sized from largeMemoryClass. Both
                        // values are megabytes despite the variable name, hence the two 1024
                        // factors.
                        val memoryClassBytes =
                            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) activityManager2.largeMemoryClass else activityManager2.memoryClass
                        memoryClass = memoryClassBytes
                    } catch (_: Exception) {
                    }

                    // toInt truncates the fraction of a byte. If the lookup failed, the 256
                    // default applies.
                    memoryCacheBuilder2 =
                        (memoryFraction * memoryClass * 1024.0 * 1024.0).toInt()

                }

                // The strong cache and the returned object share one reference counter, so counts
                // stay consistent between them.
                val strongMemoryCache =
                    if (memoryCacheBuilder2 > 0) d(memoryCacheBuilder2, referenceCounter) else coil.memory.a_2(
                        referenceCounter
                    )
                return c_2(strongMemoryCache, referenceCounter)
            }

            2 -> {
                (captured as PendingAction).run()
                return Unit
            }

            3 -> return RealAnalyticsRequestV2Storage.a(
                captured as RealAnalyticsRequestV2Storage
            )

            4 -> return LinkScreen.a(captured as LinkScreen)
            5 -> return Stripe3ds2TransactionViewModelFactory.a(
                captured as Stripe3ds2TransactionContract.Args
            )

            6 -> return AddressElementActivity.I(
                captured as AddressElementActivity
            )

            7 -> return PrimaryButtonNewKt.d(captured as Function0<Unit?>)
            8 -> return ChallengeActivity.S(captured as ChallengeActivity)
            9 -> {
                (captured as CustomFieldCreationViewModel).handleEvent(CustomModuleEvent.Trigger)
                return Unit
            }

            10 -> {
                (captured as GSFragmentActivity).finish()
                return Unit
            }

            // Returns null when the handler has no binding; the same holds for the other binding
            // lookups below.
            11 -> return (captured as ContactFormHandler).binding?.container
            12 -> {
                (captured as Function1<ScreenEvent, Unit?>).invoke(ScreenEvent.Trigger)
                return Unit
            }

            13 -> {
                (captured as FlagsCallback).invoke(false, false)
                return Unit
            }

            14 -> return (captured as TransactionFormHandler).binding?.container
            15 -> {
                return RetailPrefetchWorker.getEntryPoint(captured as RetailPrefetchWorker).getDependency()
            }

            16 -> {
                return (captured as ItemFormHandler).binding?.container
            }

            else -> return (captured as DetailsScreenHandler).binding?.includedLayout?.container
        }

    }
}
