/*
 * Hosts the open register Compose screen inside a fragment by inflating a binding that holds a
 * compose view, then filling that view in onViewCreated with the screen bound to a fragment-scoped
 * view model. Leaving and opening the register both pop the parent back stack. Denomination data
 * comes back as a fragment result under "denomination_result", and the listener forwards the whole
 * bundle to the view model as a list update.
 */
package register.openRegister.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.OpenRegisterBinding
import register.openRegister.ui.viewmodel.OpenRegisterViewModel
import unnamed.CallbackDispatcher
import vellaTor.viewmodel.VellaTorViewModel

class OpenRegisterFragment : OpenRegisterFragmentBase() {
    /**
     * Set in onCreateView and read in onViewCreated to reach the compose view.
     */
    private var binding: OpenRegisterBinding? = null
    val openRegisterViewModelLazy by viewModels<OpenRegisterViewModel>()
    val vellaTorViewModelLazy by activityViewModels<VellaTorViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = OpenRegisterBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeView?.apply {
            setContent {
                OpenRegisterScreen(
                    viewModel = openRegisterViewModelLazy,
                    // Leaving, or opening the register, returns to the screen underneath, which
                    // refreshes the register status when it is back on top.
                    onBackPressed = { parentFragmentManager.popBackStack() },
                    onRegisterOpened = { parentFragmentManager.popBackStack() },
                    onAddDenominationClick = { CallbackDispatcher(this@OpenRegisterFragment, 18)() }
                )
            }
        }
        // The listener is tied to this fragment's lifecycle, so a result set while the fragment is
        // stopped is delivered once it is started again.
        parentFragmentManager.setFragmentResultListener(
            "denomination_result", this@OpenRegisterFragment
        ) { _, bundle ->
            openRegisterViewModelLazy.onEvent(OpenRegisterActions.UpdateDenominationList(bundle))
        }
    }

}
