package androidx.compose.runtime

import analytics.ModuleNavigator
import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.b
import com.stripe.offlinemode.storage.OfflineApiRequestDao_Impl
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import kotlinx.coroutines.flow.update
import register.openRegister.ui.viewmodel.OpenRegisterViewModel

class CaseDispatchFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // kind 0 passes target and p1 on without any casts.
      0 -> LinkComposer.c(target, p1)
      1 -> b(target as AddPaymentMethodInteractor, p1 as SupportedPaymentMethod)
      2 -> {
        val argument = target as String
        // The argument order is reversed here: the connection comes first and target second.
        OfflineApiRequestDao_Impl.c(p1 as SQLiteConnection, argument)
      }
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
        viewModel.uiState.update { it.copy(salesRegisterObj = it.salesRegisterObj.copy(registerName = registerName)) }
        Unit
      }
    }
  }
}
