package rating

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Receives the store's review request; when it succeeds, the in-app review flow is launched on
 * [activity]. A failed request shows nothing.
 */
class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
        }
    }
}
