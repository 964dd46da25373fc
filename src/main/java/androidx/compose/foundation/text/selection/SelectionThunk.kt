package androidx.compose.foundation.text.selection

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModelCvcHelperKt
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt
import com.stripe.stripeterminal.internal.common.dagger.LogModule
import com.zoho.finance.util.PrefsUtil
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.settings.preferences.SignatureActivity
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceRoute
import common.worker.RetailPrefetchWorker
import dagger.Lazy
import entrypoints.EntryPointLookup
import filters.FilterPreferenceHelper
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update

/** Several no-argument lambdas sharing one class; [selector] picks the body that runs. */
class SelectionThunk(@JvmField val captured: Any?, @JvmField val selector: Int) : Function0<Any?> {
    /**
     * Each branch casts captured to its own type; a selector paired with the wrong captured value
     * fails with ClassCastException.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> return SelectionManager_androidKt.i(captured as SelectionManager)

            1 -> return SheetState.Companion.b(captured as Density)

            2 -> return SafeActivityEmbeddingComponentProvider.A(
                captured as SafeActivityEmbeddingComponentProvider
            )

            3 -> {
                (captured as Function0<Unit>).invoke()
                return Unit
            }

            4 -> return GooglePayLauncherViewModel.Factory.a(captured as String)

            5 -> return PaymentSheetViewModelCvcHelperKt.b(captured as PaymentSheetViewModel)
            6 -> return UpdatePaymentMethodUIKt.l(captured as UpdatePaymentMethodInteractor)
            7 -> {
                val fragment = captured as ListFragment
                // The saved filter is looked up by the presenter's entity and then resolved by the
                // presenter. The result follows whatever was last stored for that entity.
                return fragment.mListPresenter.getSelectedFilter(
                    FilterPreferenceHelper.getSavedFilter(
                        fragment.mActivity,
                        fragment.mListPresenter.entity,
                    )
                )
            }

            8 -> {
                (captured as CurrencyCreationViewModel).hideBottomSheet()
                return Unit
            }

            9 -> {
                (captured as SignatureActivity).finish()
                return Unit
            }

            10 -> {
                val `$this_disableVoiceFeature` = captured as VoicePoweredFeatureManager
                // Mode 0 is Context.MODE_PRIVATE. The preference is written before the state
                // change, so the flag is already stored when the toast state is observed.
                PrefsUtil.putValue(
                    `$this_disableVoiceFeature`.context.getSharedPreferences("ServicePrefs", 0),
                    `$this_disableVoiceFeature`.getPreferenceKey(),
                    true,
                )
                // update retries until its compare-and-set succeeds, so the lambda may run more
                // than once; copy keeps all other fields unchanged.
                `$this_disableVoiceFeature`.state.update {
                    it.copy(showVoiceSettingToast = true)
                }
                return Unit
            }

            11 -> {
                (captured as GeneralPreferenceViewHandler).mViewModel.dialogVisible.value = true
                return Unit
            }

            12 -> {
                (captured as MutableState<Boolean>).value = true
                return Unit
            }

            13 -> {
                (captured as NavHostController).navigate(SenderEmailPreferenceRoute)
                return Unit
            }

            // The cast fails with ClassCastException if the lookup returns anything other than
            // WorkerEntryPoint.
            14 -> return EntryPointLookup.fromContext(
                (captured as RetailPrefetchWorker).applicationContext,
                RetailPrefetchWorker.WorkerEntryPoint::class.java,
            ) as RetailPrefetchWorker.WorkerEntryPoint

            else -> return LogModule.a(
                captured as Lazy<com.stripe.jobqueue.logging_internal.LogHandler>
            )
        }
    }
}
