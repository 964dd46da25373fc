package common.ui

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.await
import common.data.repo.RetailDatasetScope
import common.worker.RetailPrefetchWorker
import com.zoho.erp.retail.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.update

internal suspend fun RetailPrefetchViewModel.startSyncWork(
    previousSyncJob: Job?,
    isAttachingToRun: Boolean
) {
    // Wait for the previous sync collector to finish before starting a new one.
    previousSyncJob?.cancelAndJoin()
    stopRefresh()
    // A null scope stops the sync before any work is enqueued.
    val dataScope = datasetGuard.claimForCurrentRegister()

    // No dataset scope could be claimed: show the error view.
    if (dataScope == null) {
        mutableState.update { it.copy(event = "show_error_view", errorMessage = context.getString(R.string.zb_loading_error_message)) }
        return
    }

    // A fresh run resets the progress and shows the secondary loader.
    if (!isAttachingToRun) {
        // When attaching to a run already in progress, the current progress values are kept.
        mutableState.update {
            it.copy(
                totalProgress = 100,
                currentProgress = 0,
                currentProgressModule = -1,
                event = "show_secondary_loading"
            )
        }
    }

    val needsReplace = dataScope != RetailDatasetScope.NONE

    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val prefetchWorkRequest = OneTimeWorkRequest.Builder(RetailPrefetchWorker::class.java)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
        .addTag("retail_prefetch_worker_tag")
        .build()

    // Any scope other than NONE replaces existing work; NONE keeps it.
    val policy = if (needsReplace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP
    WorkManager.getInstance(context).enqueueUniqueWork(
        "retail_prefetch_unique_work",
        policy,
        prefetchWorkRequest
    ).await()

    val prefetchWorkInfoFlow = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWorkFlow("retail_prefetch_unique_work")

    // Follow the unique work until it reaches a finished state.
    prefetchWorkInfoFlow
      .mapNotNull { workInfos -> workInfos.firstOrNull() }
      .transformWhile { workInfo ->
        emit(workInfo)
        // transformWhile emits the finished WorkInfo before stopping, so the collector still sees
        // it and hides the loader. This function returns only once the work has finished.
        !workInfo.state.isFinished
      }
      .collectLatest { workInfo ->
        handleWorkInfoState(this, workInfo)
      }
}
