/*
 * Hosts the scanning preference screen as a Compose view inside a fragment. onCreateView must run
 * first: it reads the isOpenedFromSettings argument and sets mSharedPreference, which the
 * composable then reads through getSharedPreference. When the screen closes,
 * closeScanningPreference pops the back stack. Unless the screen was opened from settings, it
 * first posts an empty "scanning_preference_saved" result to the parent fragment manager.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.currentComposer
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment

@StabilityInferred(parameters = 0)
class ScanningPreferenceFragment : BaseFragment() {

    lateinit var mSharedPreference: SharedPreferences
    var openedFromSettings = false

    fun getSharedPreference(): SharedPreferences{
        return mSharedPreference
    }

    fun closeScanningPreference() {
        // Once the fragment is detached, parentFragmentManager would throw, so the call is
        // ignored.
        if (!isAdded) return
        if (openedFromSettings) {
            parentFragmentManager.popBackStack()
        } else {
            // The result is set before popping, so a listener on the parent manager learns that
            // the sheet closed.
            parentFragmentManager.setFragmentResult("scanning_preference_saved", Bundle())
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        openedFromSettings = arguments?.getBoolean("isOpenedFromSettings", false) ?: false

        if (openedFromSettings) {
            mActivity.window.statusBarColor = ContextCompat.getColor(mActivity, R.color.zb_setting_status)
        }
        mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return ComposeView(requireContext()).apply {
            setContent {
                // Kind 0: the scanning preference sheet, reading getSharedPreference() and
                // closing through closeScanningPreference().
                ScanningPreferenceContent(this@ScanningPreferenceFragment, 0).invoke(currentComposer, 0)
            }
        }
    }
}
