/*
 * Runs one of five callback bodies picked by caseIndex over a single captured target, which each
 * branch casts to the type it needs. Four branches act on the argument and return Unit, and one
 * returns a state value instead. An index without a branch throws NoWhenBranchMatchedException.
 */
package androidx.compose.animation.core

import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.details.ui.handleFieldClick

/** Single-argument lambda over one captured value; [caseIndex] selects the body. */
class k0_2(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            4 -> {
                val context = target as android.content.Context
                val param = p1 as customtable.model.CustomField2
                // The click is delegated whole to handleFieldClick together with the captured
                // context.
                handleFieldClick(context, param)
                Unit
            }

            5 -> {
                val args = target as com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
                val event = p1 as String
                // The format is stored first and the sheet is closed after it, once per selection.
                args.updateCurrencyFormat(event)
                args.hideBottomSheet()
                Unit
            }

            6 -> {
                val dest = target as androidx.compose.runtime.State<androidx.compose.ui.unit.IntOffset>
                // This branch ignores p1 and returns the current IntOffset held by the state.
                dest.value
            }

            7 -> {
                val listener = target as com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
                val destination = p1 as Boolean
                // The boolean is wrapped in an EncryptPDFPreferenceChanged event and sent to the
                // view model's onEvent.
                listener.mViewModel.onEvent(com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent.EncryptPDFPreferenceChanged(destination))
                Unit
            }

            8 -> {
                val controller = target as NavHostController
                val domain = p1 as String
                // The domain string is passed into the route object, and the controller navigates
                // to that route.
                controller.navigate(com.zoho.modules.settings.senderEmailPreference.ui.AuthenticateDomainBottomSheet(domain))
                Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
