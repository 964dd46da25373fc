/*
 * Handles the system back press for two screens, with the mode fixed by the public constructor
 * used: 0 for search, 1 for expense details. In search mode, an advance-search launch returns its
 * result and an applied search is cleared; otherwise the press is consumed with no effect, as an
 * enabled callback. In expense mode, an open attachment panel is closed first; otherwise a rating
 * prompt is arranged and the activity finishes.
 */
package ui.listeners

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.zoho.erp.retail.R.id as ViewIds
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.FeatureFlags
import com.zoho.invoice.settings.NewUIRatingActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.util.AppUtils
import rating.RatingPrefs

/**
 * The primary constructor is private, so mode always matches the fragment type that
 * handleOnBackPressed casts target to.
 */
class BackPressCallback private constructor(
    private val mode: Int,
    private val target: BaseFragment,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    // Mode 0: back press on the search screen
    constructor(fragment: SearchFragment) : this(0, fragment, true)

    // Mode 1: back press on the expense details screen
    constructor(fragment: ExpenseDetailsFragment, enabled: Boolean) : this(1, fragment, enabled)

    override fun handleOnBackPressed() {
        when (mode) {
            0 -> {
                val fragment = target as SearchFragment
                if (fragment.arguments?.getBoolean("is_advance_search", false) == true) {
                    fragment.finishWithResult()
                } else if (fragment.presenter.isSearchApplied) {
                    fragment.clearSearchState()
                }
            }
            else -> {
                val fragment = target as ExpenseDetailsFragment
                if (fragment.rootView.findViewById<View>(ViewIds.transaction_attachment_layout).visibility == View.VISIBLE) {
                    fragment.setAttachmentLayoutVisible(false)
                } else {
                    // The new rating screen is only shown in the Books app
                    if ("com.zoho.erp.retail" == "com.zoho.books" && FeatureFlags.debugEnabled && AppUtils.isEligibleForRating(fragment.mActivity)) {
                        RatingPrefs.openActivity(fragment.mActivity, NewUIRatingActivity::class.java)
                        putPreferenceValue(AppUtils.getAppPreferences(fragment.mActivity), "new_flow_rating_session_count", 6)

                    } else {
                        val context = fragment.mActivity
                        context.applicationContext
                        // Posted 500 ms later instead of shown at once; because finish() is
                        // requested just below, the dialog call runs on an activity that is
                        // already finishing.
                        Handler().postDelayed({
                            context.showRatingAppDialogOnce()
                        }, 500)
                    }
                    // Both rating branches end here, so leaving the details screen this way always
                    // reports RESULT_OK to the caller.
                    fragment.mActivity.setResult(Activity.RESULT_OK)
                    fragment.mActivity.finish()
                }
            }
        }
    }
}
