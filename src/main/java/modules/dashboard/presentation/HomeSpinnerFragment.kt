package modules.dashboard.presentation

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import modules.dashboard.viewmodel.HomeSpinnerViewModel

@AndroidEntryPoint
class HomeSpinnerFragment: HiltSpinnerFragment() {

    /**
     * The Hilt-injected HomeSpinnerViewModel, handed to the base class as the view model its
     * spinner works against.
     */
    override val viewModel: HomeSpinnerViewModel by viewModels()
}
