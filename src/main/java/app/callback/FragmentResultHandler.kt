/*
 * Handles fragment results, with the code choosing the behavior. Code 0 reloads the exception list
 * only when the request key is "resultOk". Any other code marks one announcement as read on the
 * home screen.
 */
package app.callback

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.home.presentation.HomeFragment

/** Fragment result listener shared by several screens; [type] selects the handler for [target]. */
class FragmentResultHandler(val target: BaseFragment, val type: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                val exceptionListFragment = target as ExceptionListFragment
                if (requestKey == "resultOk") {
                    exceptionListFragment.reloadData()
                }
            }
            else -> {
                val target = target as HomeFragment
                if (result.getString("entity") == "mark_announcement_as_read") {
                    val viewModel = target.homeViewModel
                    val preferences = viewModel.preferences
                    // Example: a stored count of 3 becomes 2. The value is saved to preferences
                    // first and then posted to the view model's observable value, so observers see
                    // the new count.
                    val unreadCount = preferences.getUnreadAnnouncementCount() - 1
                    preferences.setUnreadAnnouncementCount(unreadCount)
                    viewModel.unreadAnnouncementCount.value = unreadCount
                }
            }
        }
    }
}
