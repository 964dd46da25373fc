package settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import analytics.ModuleNavigator
import app.constants.NumericCodeConstants
import com.finance.attachments.ui.RefreshIntervalSheetContent

/**
 * Picks how often the offline data refreshes in the background (minutes, one of the offered
 * options; 15 when none is stored). The pick is saved when the screen is closed, and control goes
 * back to settings.
 */
class RefreshIntervalFragment : HiltFragment() {
    lateinit var mSharedPreference: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same "UserPrefs" file the refresh scheduler and the settings list read.
        mSharedPreference = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        return ComposeView(requireContext()).apply {
            setContent {
                val selectedInterval = remember {
                    val interval = mSharedPreference.getInt("retail_auto_refresh_interval", 15)
                    mutableIntStateOf(if (NumericCodeConstants.pageSizeOptions.contains(interval)) interval else 15)
                }
                RefreshIntervalSheetContent(this@RefreshIntervalFragment, selectedInterval)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes to settings without saving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ModuleNavigator.navigateToModule(null, "settings", this@RefreshIntervalFragment)
        }
    }

    fun onIntervalSelected(interval: Int) {
        mSharedPreference.edit { putInt("retail_auto_refresh_interval", interval) }
        // Settings, shown again below, updates its interval label on this result.
        parentFragmentManager.setFragmentResult("refresh_interval_saved", Bundle())
        ModuleNavigator.navigateToModule(null, "settings", this)
    }
}
