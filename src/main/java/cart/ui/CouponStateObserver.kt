package cart.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import vellaTor.viewmodel.BaseApiState

/**
 * Collects the coupon API state while the view is started and passes each change of its
 * loading flag, after the initial one, to [CouponApiResponseHandler].
 */
internal suspend fun RetailCartFragment.observeCouponUiState(cartUiState: StateFlow<BaseApiState>) {
    // Collection restarts each time the view reaches STARTED and stops when it falls below.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            cartUiState
                .map { it.isLoading }
                .distinctUntilChanged()
                .filterNotNull()
                .drop(1)
                .collectLatest { CouponApiResponseHandler(this@observeCouponUiState).invoke(it) }
        }
    }
}
