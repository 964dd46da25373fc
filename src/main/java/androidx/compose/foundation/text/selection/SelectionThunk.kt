/*
 * Runs one of several captured no-argument actions, chosen by the selector given with the captured
 * object at construction. Each branch casts the captured object to its own expected type, so a
 * mismatched pair throws ClassCastException. Most branches act for their side effect and return
 * Unit: hiding a sheet, finishing an activity, setting a flag or navigating. The list-filter and
 * entry-point branches return a value instead.
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.settings.preferences.SignatureActivity
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailDetailsRoute
import common.worker.RetailPrefetchWorker
import dagger.hilt.android.EntryPointAccessors
import app.entity.mapping.EntityConfig
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update

/** Several no-argument lambdas sharing one class; [selector] picks the body that runs. */
class SelectionThunk(@JvmField val captured: Any?, @JvmField val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Selectors with no branch here, such as 0 to 2, 4 to 6, anything above 14 and negatives,
        // throw NoWhenBranchMatchedException.
        when (selector) {
            3 -> {
                (captured as Function0<Unit>).invoke()
                return Unit
            }

            7 -> {
                val fragment = captured as ListFragment
                // The default status filter is computed first from the fragment's activity and the
                // presenter's entity, then passed to getSelectedFilter, whose result is returned
                // unchanged.
                return fragment.mListPresenter.getSelectedFilter(
                    EntityConfig.getDefaultStatusFilter(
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
                // The preference is written as true under the manager's own key in the private
                // "ServicePrefs" file before the UI state is touched.
                PreferenceUtil.putValue(
                    `$this_disableVoiceFeature`.context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
                    `$this_disableVoiceFeature`.getPreferenceKey(),
                    true,
                )
                // update retries the copy against the latest state, so changes to other fields
                // made at the same time are kept. Only showVoiceSettingToast changes.
                `$this_disableVoiceFeature`.uiState.update {
                    it.copy(showVoiceSettingToast = true)
                }
                return Unit
            }

            11 -> {
                (captured as GeneralPreferenceViewHandler).mViewModel.dialogVisible.value = true
                return Unit
            }

            // This branch only ever sets the flag to true and never resets it.
            12 -> {
                (captured as MutableState<Boolean>).value = true
                return Unit
            }

            13 -> {
                (captured as NavHostController).navigate(SenderEmailDetailsRoute.INSTANCE)
                return Unit
            }

            // Resolves the WorkerDependencies entry point from the application component through
            // the worker's application context, and returns it as the result.
            14 -> return EntryPointAccessors.fromApplication(
                (captured as RetailPrefetchWorker).applicationContext,
                RetailPrefetchWorker.WorkerDependencies::class.java,
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
