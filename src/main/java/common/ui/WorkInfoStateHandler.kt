/*
 * Maps a WorkManager job's state onto the view model. Pending or running work copies progress and
 * shows secondary loading. Success refreshes data and hides loading, failure shows the error view,
 * and other states change nothing.
 */
package common.ui

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.update

fun handleWorkInfoState(viewModel: RetailPrefetchViewModel, workInfo: WorkInfo) {
    when (workInfo.state) {
        WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED, WorkInfo.State.RUNNING -> {
            // Progress values are only taken over once the worker has reported them.
            val hasProgress = workInfo.progress.keyValueMap.containsKey("key_total_progress")
            viewModel.mutableState.update {
                it.copy(
                    totalProgress = if (hasProgress) workInfo.progress.getInt("key_total_progress", 0) else it.totalProgress,
                    currentProgress = if (hasProgress) workInfo.progress.getInt("key_current_progress", 0) else it.currentProgress,
                    currentProgressModule = if (hasProgress) workInfo.progress.getInt("key_current_module_res", -1) else it.currentProgressModule,
                    event = "show_secondary_loading"
                )
            }
        }

        WorkInfo.State.SUCCEEDED -> {
            // On success, the initial APIs are refreshed and an offline refresh is scheduled
            // before loading is hidden. totalProgress resets to 0, while currentProgress keeps its
            // last value.
            viewModel.refreshInitialApis()
            viewModel.scheduleOfflineDataRefresh()
            viewModel.mutableState.update {
                it.copy(totalProgress = 0, event = "hide_secondary_loading")
            }
        }

        // The error message is read from the worker's output data, so it is null when the worker
        // set none.
        WorkInfo.State.FAILED -> {
            viewModel.mutableState.update {
                it.copy(
                    event = "show_error_view",
                    errorMessage = workInfo.outputData.getString(
                        "key_error_message"
                    )
                )
            }
        }

        else -> {}
    }
}
