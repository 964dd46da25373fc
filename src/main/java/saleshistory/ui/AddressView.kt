package saleshistory.ui

import androidx.lifecycle.ViewModelProvider
import com.zoho.invoice.base.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the sales history details screen: a BaseFragment, where the injected view models come
 * from (the component set-up the app's other injected fragments carry).
 */
abstract class AddressView : BaseFragment(), GeneratedComponentManager<Any> {
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    /** The fragment's component, made once from its activity's. */
    override fun generatedComponent(): Any {
        val manager = generatedComponentManager ?: synchronized(this) {
            generatedComponentManager ?: FragmentComponentManager(this).also { generatedComponentManager = it }
        }
        return manager.generatedComponent()
    }

    /** The injected view models (by viewModels()) come from the component's view model factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
