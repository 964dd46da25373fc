/*
 * Hosts a Compose screen for scanning preferences, giving it the "ServicePrefs" SharedPreferences
 * and a close callback. Both that callback and the system back press lead to saveAndClose. If the
 * fragment was opened from settings, saveAndClose navigates to the settings module. Otherwise it
 * posts an empty result under SCANNING_PREFERENCE_SAVED to the parent fragment manager and pops
 * the back stack.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import analytics.ModuleNavigator
import com.zoho.invoice.base.BaseFragment

class ScanningPreferenceFragment: BaseFragment() {
    lateinit var mSharedPreference: SharedPreferences
    var openedFromSettings = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or a missing key give false, which selects the result-and-pop path.
        openedFromSettings = arguments?.getBoolean("isOpenedFromSettings", false) ?: false
        mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return ComposeView(requireContext()).apply {
            setContent {
                SettingsScanningPreferenceScreen(mSharedPreference) {
                    saveAndClose()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press goes through the same close path as saving
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            saveAndClose()
        }
    }

    fun saveAndClose() {
        if (openedFromSettings) {
            ModuleNavigator.navigateToModule(null, "settings", this)
        } else {
            // The empty Bundle means a listener learns only that the screen closed, with no data.
            parentFragmentManager.setFragmentResult(
                SCANNING_PREFERENCE_SAVED,
                Bundle()
            )
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Key a listener must register under on the parent fragment manager to receive the close
         * result.
         */
        const val SCANNING_PREFERENCE_SAVED = "scanning_preference_saved"
    }
}
