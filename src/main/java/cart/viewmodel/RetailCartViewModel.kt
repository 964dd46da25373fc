/*
 * Holds the cart screen's coupon lookup and salesperson search. Each request collects a repository
 * flow of Loading, Error and Success results and folds each into a StateFlow that the UI observes.
 * A coupon success also stores the first coupon returned, and a salesperson success stores the
 * result cursor. That cursor is owned here: a replaced one is closed, and the last is closed in
 * onDestroy or onCleared.
 */
package cart.viewmodel

import android.database.Cursor
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cart.data.repo.RetailCouponRepo
import cart.data.repo.salesperson.RetailSalesPersonRepo
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.coupon.CouponDetails
import result.Result2 as Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vellaTor.viewmodel.BaseApiState

@HiltViewModel
class RetailCartViewModel @Inject constructor(
    private val mRetailSPRepo: RetailSalesPersonRepo,
    private val couponRepo: RetailCouponRepo
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only on a successful lookup, to the first coupon returned, or null when the list is
     * empty or absent; loading and errors leave the earlier value in place.
     */
    var selectedCoupon: CouponDetails? = null
    /**
     * Read it once salesPersonState reports updateUI true; the next successful search closes and
     * replaces it.
     */
    var cursor: Cursor? = null
    private val mutableSalesPersonState = MutableStateFlow(RetailCxUiState())
    val salesPersonState: StateFlow<RetailCxUiState> = mutableSalesPersonState.asStateFlow()

    private val mutableCouponState = MutableStateFlow(BaseApiState())
    val couponState: StateFlow<BaseApiState> = mutableCouponState.asStateFlow()

    fun getCouponDetail(details: Details, couponCode: String?) {
        viewModelScope.launch {
            // Each call launches its own collector, so overlapping lookups all write the same
            // state and selectedCoupon, and the last result to arrive wins.
            couponRepo.getCouponDetail(details, couponCode).collectLatest { result ->
                when (result) {
                    is Result.Loading -> mutableCouponState.update {
                        it.withIsLoading(
                            true
                        )
                    }

                    is Result.Error -> mutableCouponState.update {
                        it.copy(
                            isLoading = false,
                            isSuccess = false,
                            errorState = ErrorState(result.code, result.msg)
                        )
                    }

                    is Result.Success -> mutableCouponState.update {
                        // update can rerun its lambda when another writer races it, which is
                        // harmless here because the assignment gives the same value each time.
                        selectedCoupon = result.data.coupons?.firstOrNull()
                        it.copy(
                            isLoading = false,
                            errorState = null,
                            isSuccess = true
                        )
                    }
                }
            }
        }
    }

    fun getRetailSalesPersonList(searchText: String?) {
        // Started and collected in place, outside any coroutine event loop, so the sheet's collectors
        // see each state as it is set, even when the query returns before the coroutine suspends:
        // otherwise they run after both updates and miss the false that their redraw waits for.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mRetailSPRepo.getRetailSalesPersonsList(searchText).collect { result ->
                when (result) {
                    is Result.Loading -> mutableSalesPersonState.update {
                        // Only isLoading changes in the copied apiState, so an error from an
                        // earlier search stays set while the new one loads.
                        RetailCxUiState.create(
                            updateUI = false,
                            apiState = it.apiState.copy(isLoading = true)
                        )
                    }

                    is Result.Error -> mutableSalesPersonState.update {
                        // updateUI stays false, so the sheet keeps showing the cursor from the
                        // last successful search.
                        RetailCxUiState.create(
                            updateUI = false,
                            apiState = it.apiState.copy(
                                isLoading = false,
                                errorState = ErrorState(result.code, result.msg)
                            )
                        )
                    }

                    is Result.Success -> {
                        // Only the latest result's cursor is held. The previous one is closed when
                        // replaced, and the last stays open until onDestroy or onCleared closes it.
                        if (cursor !== result.data) cursor?.close()
                        cursor = result.data
                        mutableSalesPersonState.update {
                            // copy changes only isLoading, so errorState from an earlier failed
                            // search is carried into this success state.
                            RetailCxUiState.create(
                                updateUI = true,
                                apiState = it.apiState.copy(isLoading = false)
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Forwards each result as it comes, with no effect on the state flows or the cursor; nothing
     * is queried until the flow is collected, and each collection calls the repository again.
     */
    fun getSalesPersons(searchText: String?): Flow<Result<SalesPerson>> = flow {
        mRetailSPRepo.getRetailSalesPerson(searchText).collect {
            emit(it)
        }
    }


    /**
     * Nulling after the close leaves onCleared nothing to close if it runs afterwards.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cursor?.close()
        cursor = null
        super.onDestroy(owner)
    }

    /**
     * Closes the cursor if onDestroy has not already done so.
     */
    override fun onCleared() {
        cursor?.close()
        cursor = null
        super.onCleared()
    }
}
