/*
 * Each TaskDispatcher holds a target object and an integer id; invoke casts the target to the type
 * that id expects and runs one short action on it. Some ids return a value, such as a repository,
 * a list, a boolean or an animation value, while the rest do UI or state work and return Unit. Any
 * id without its own branch falls to the final branch.
 */
package unnamed

import android.speech.SpeechRecognizer

import androidx.navigation.NavHostController

import com.airbnb.lottie.compose.LottieAnimationState

import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel

import com.zoho.finance.module.custommodule.details.commentrepo.CommentRepository
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.util.AppUtils

import common.ui.BaseItemSelectionFragment

import components.ClickAction

import exchangerate.ExchangeRateEvent

import analytics.ModuleNavigator

import register.openRegister.ui.screen.OpenRegisterFragment

import vellaTor.viewmodel.VellaTorViewModel

import app.speech.VoiceRecognizer

import dorneLio.repo.DorneLioDiscovery

/**
 * Runs one of several small actions on [target], chosen by [id]. The kinds missing from the list
 * below (1-3, 5-12, 21, 23) were lambdas of the libraries themselves (Compose text selection, coil's
 * BitmapFactory decoder, Stripe sheets/3DS/Terminal, kotlinx.serialization's descriptor, a Stripe
 * Dagger provider) merged into this class; the libraries keep their own, and nothing in the app
 * builds this class with those kinds.
 */
class TaskDispatcher(@JvmField val target: Any?, @JvmField val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            0 -> DorneLioDiscovery(target as BaseActivity)
            4 -> {
                val model = target as LoyaltyOtpVerificationViewModel
                model.clearOtp()
                model.stopTimer()
                Unit
            }
            // Returns the data source's own result for fetchComments unchanged.
            13 -> (target as CommentRepository).dataSource.fetchComments()
            // The elvis gives callers an empty list instead of null when the presenter has no
            // countries yet.
            14 -> (target as ContactPersonFragment).mPresenter.countries ?: emptyList<Any>()
            15 -> {
                (target as CurrencyExchangeRateViewModel).event.value = ExchangeRateEvent.Refresh
                Unit
            }
            16 -> {
                val mSharedPreference = (target as CreateTransactionPresenter).mSharedPreference
                // The conditions short-circuit left to right, so the stored flag is read first;
                // the result is true only for the india version with e-invoicing on and shipping
                // registration flagged as supported.
                mSharedPreference.getBoolean("is_einvoice_shipping_registration_supported", false) &&
                    AppUtils.isEInvoiceEnabled(mSharedPreference) &&
                    AppUtils.getVersion(mSharedPreference) == Version.india
            }
            17 -> {
                (target as NavHostController).popBackStack()
                Unit
            }
            // Returns the Lottie state's current value, which is the animation's progress as a
            // float.
            18 -> (target as LottieAnimationState).value
            19 -> {
                val fragment = target as BaseItemSelectionFragment
                fragment.viewModel.resetSelection()
                // When "home_fragment" is on the back stack, flag 0 pops the entries above it but
                // keeps it; otherwise there is nothing to return to, so the hosting activity is
                // closed.
                if (fragment.parentFragmentManager.findFragmentByTag("home_fragment") != null) {
                    fragment.parentFragmentManager.popBackStack("home_fragment", 0)
                } else {
                    fragment.mActivity.finish()
                }
                Unit
            }
            20 -> {
                (target as ClickAction).perform()
                Unit
            }
            22 -> {
                val recognizer = target as VoiceRecognizer
                recognizer.isListening = true
                // Passing null removes every pending callback and message on the main handler
                // before listening starts again.
                recognizer.mainHandler.removeCallbacksAndMessages(null)
                // The speech recognizer is created once, with this object as its listener, and
                // reused on later calls.
                if (recognizer.recognizer == null) {
                    val created = SpeechRecognizer.createSpeechRecognizer(recognizer.context)
                    created.setRecognitionListener(recognizer)
                    recognizer.recognizer = created
                }
                recognizer.recognizer?.startListening(recognizer.createRecognizerIntent())
                Unit
            }
            else -> {
                // Reached by every id not matched above, so the target must then be an
                // OpenRegisterFragment.
                val fragment = target as OpenRegisterFragment
                val viewModel = fragment.vellaTorViewModelLazy
                viewModel.refreshRegisterFlags()
                // The sales register session id is read after the flags are refreshed and is
                // stored as closure_id on the default details and, when present, on the
                // transaction details before moving to the sales module.
                val closureId = viewModel.registerRepo.prefs.getSalesRegisterSessionId()
                viewModel.defaultDetails.closure_id = closureId
                viewModel.transactionDetails?.closure_id = closureId
                ModuleNavigator.navigateToModule(null, "sales", fragment.mActivity)
                Unit
            }
        }
    }
}
