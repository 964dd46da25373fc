/*
 * Keeps the payment tender list in a StateFlow, loaded off the main thread, and reorders it so
 * that a tender picked from beyond the first visibleCount entries takes the last visible slot. The
 * new order is then persisted. A mutex serializes reorders so two quick picks cannot each copy the
 * same list and overwrite the other's swap. The list is empty until initializePaymentTenderLists
 * finishes, and a reorder before that finds nothing.
 */
package checkout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.data.model.paymentTender.PaymentTender
import common.data.repo.paymentTender.RetailPaymentTenderLocalDataStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RetailCheckoutViewModel @Inject constructor(
    private val mPaymentTenderRepo: RetailPaymentTenderLocalDataStore
) :
    ViewModel(){

    // Payment Methods
    val visibleCount = 4
    /**
     * Starts empty until the load completes.
     */
    val mutablePaymentTenders = MutableStateFlow<List<PaymentTender>>(emptyList())
    val paymentTenders = mutablePaymentTenders.asStateFlow()
    private val tenderOrderMutex = Mutex()

    fun initializePaymentTenderLists() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mutablePaymentTenders.value = mPaymentTenderRepo.paymentTenderReader.loadTenders()
            }
        }
    }
    fun replacePaymentMethod(selectedTender: PaymentTender) {
        viewModelScope.launch {
            tenderOrderMutex.withLock { withContext(Dispatchers.IO) {
                val updatedList = mutablePaymentTenders.value.toMutableList()
                // indexOf uses equals and returns -1 for an absent tender, so absent or already
                // visible tenders leave the list untouched.
                val index = updatedList.indexOf(selectedTender)
                if (index >= visibleCount) {
                    // Swap the selected tender into the last visible slot
                    val lastVisibleIndex = visibleCount - 1
                    val displacedTender = updatedList[lastVisibleIndex]
                    // Example: with visibleCount 4, picking F in [A,B,C,D,E,F] gives
                    // [A,B,C,F,E,D].
                    updatedList[lastVisibleIndex] = selectedTender
                    updatedList[index] = displacedTender
                    mutablePaymentTenders.value = updatedList
                    // The saved order matches the emitted list.
                    mPaymentTenderRepo.updateTenderOrder(ArrayList(updatedList))
                }
            } }
        }
    }
}
