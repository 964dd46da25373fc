package androidx.compose.runtime

import analytics.ModuleNavigator
import android.os.Bundle
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import kotlinx.coroutines.flow.update
import register.openRegister.ui.viewmodel.OpenRegisterViewModel

/**
 * Runs one of several one-argument actions on [target], chosen by [kind]. Kinds 0-2 were lambdas
 * of the libraries themselves (Stripe Link's composer, the payment sheet's add-payment-method
 * interactor, the Terminal SDK's offline request DAO) merged into this class; the libraries keep
 * their own, and nothing in the app builds this class with those kinds.
 */
class CaseDispatchFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      3 -> {
        val activity = target as VoiceInputActivity
        val name = p1 as String
        val bundle = Bundle()
        // These extras mark the customers module as opened from a transaction by voice input, with
        // the spoken contact name filled in.
        bundle.putBoolean("is_from_transaction", true)
        bundle.putString("source", "voice_input")
        bundle.putString("contact_name", name)
        ModuleNavigator.launchModuleActivity(activity, "customers", bundle, 32)
        Unit
      }
      else -> {
        val viewModel = target as OpenRegisterViewModel
        val text = p1 as String
        // An empty string is stored as null, so clearing the field clears the name. Whitespace
        // such as " " is kept as it is.
        val registerName = if (text.length == 0) null else text
        // update may run the lambda again if the state changes at the same moment, so the lambda
        // must stay free of side effects.
        viewModel.mutableUiState.update { it.copy(registerName = registerName) }
        Unit
      }
    }
  }
}
