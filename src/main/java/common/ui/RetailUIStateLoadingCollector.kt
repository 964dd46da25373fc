/*
 * Turns currentProgress into the secondary progress bar's value and a label with the current
 * module's title and a percentage. A progress of -1 skips the update. Example: progress 3 with
 * totalProgress 4 sets the bar's max to 4 and labels it 75 percent.
 */
package common.ui

import com.zoho.erp.retail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Updates the loading progress bar and its label as the loading progress changes.
 */
internal class RetailUIStateLoadingCollector(
    private val fragment: RetailHomeFragment,
    private val flow: StateFlow<RetailPrefetchUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.observeState(flow, { it.currentProgress }) { loadingProgress ->
            if (loadingProgress == -1) return@observeState
            
            // A null or non-positive total becomes 1, so the division below never divides by zero.
            val total = (fragment.prefetchViewModel.uiState.value.totalProgress ?: 1).takeIf { it > 0 } ?: 1
            fragment.binding?.secondaryProgressLayout?.progress?.max = total
            val percent = ((loadingProgress.toDouble() / total) * 100).toInt()
            val moduleId = fragment.prefetchViewModel.uiState.value.currentProgressModule ?: -1
            // A module id of -1 means no module is set, so the generic details string is used as
            // the title.
            val moduleTitle = fragment.getString(if (moduleId != -1) moduleId else R.string.zb_details)
            
            fragment.binding?.secondaryProgressLayout?.loadingText?.text = fragment.getString(R.string.zb_loading_text, moduleTitle, percent)
            fragment.binding?.secondaryProgressLayout?.progress?.progress = loadingProgress
        }
    }
}
