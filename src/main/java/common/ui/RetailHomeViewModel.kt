/*
 * Counts the seconds since the register session opened and shows them as zero-padded hours,
 * minutes and seconds. startTimer parses the session open time, then a coroutine writes whole
 * elapsed seconds into elapsedSeconds, from which the three string flows derive.
 */
package common.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.util.DateUtil
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import register.data.repo.RetailRegisterRepo

class RetailHomeViewModel @Inject constructor(
    val registerRepo: RetailRegisterRepo
) : ViewModel() {

    var timerJob: Job? = null
    var timerActive = false

    val elapsedSeconds = MutableStateFlow<Long?>(null)

    /**
     * For 3725 seconds these give 01, 02 and 05; null is skipped until a start time is set.
     */
    val hours: Flow<String> = elapsedSeconds.filterNotNull().map { "%02d".format(it / 3600) }.distinctUntilChanged()
    val minutes: Flow<String> = elapsedSeconds.filterNotNull().map { "%02d".format((it % 3600) / 60) }.distinctUntilChanged()
    val seconds: Flow<String> = elapsedSeconds.filterNotNull().map { "%02d".format(it % 60) }.distinctUntilChanged()

    fun startTimer() {
        // A running loop is left alone, so repeated calls never start a second ticker.
        if (timerJob?.isActive == true) return

        val formatter = DateUtil.STANDARD_DATE_FORMAT

        val startMillis = DateUtil.parseDateTimeToMillis(registerRepo.getSessionOpenedTimeUnformatted())

        // An unparsable open time clears the count and starts no loop.
        if (startMillis == null) {
            elapsedSeconds.value = null
            return
        }

        timerJob = viewModelScope.launch {
            while (isActive) {
                // A future start time shows as zero rather than negative; with 2300 ms elapsed,
                // the next delay is 700 ms.
                val diffMillis = (System.currentTimeMillis() - startMillis).coerceAtLeast(0L)
                elapsedSeconds.value = diffMillis / 1000L
                // Wait until the next full second boundary
                delay(1000L - (diffMillis % 1000L))
            }
        }
    }
}
