package com.zoho.invoice.base

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.util.DemoModeState
import demo.DemoSignupBottomSheet

/**
 * mActivity is assigned in onCreate; members that skip the isInitialized check must not run before
 * then.
 */
abstract class BaseFragment : Fragment() {
    lateinit var mActivity: BaseActivity

    fun formatFieldLabel(fieldLabel: String): SpannableString {
        return SpannableString(DensityUtils.formatLabel(mActivity, fieldLabel))
    }

    // Hide the keyboard if the activity has been attached
    fun hideKeyboardIfShown() {
        if (::mActivity.isInitialized) {
            mActivity.hideKeyboard()
        }
    }

    open fun showNetworkErrorSnackbar() {
        Snackbar.make(mActivity.findViewById(android.R.id.content), getString(R.string.common_networkError_serverconnect), Snackbar.LENGTH_SHORT).show()
    }

    fun lockDrawer() {
        // Does nothing on activities without a drawer_layout view.
        mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Prepares what a full screen shares with its host activity: the navigation drawer stays
     * closed under it and a keyboard left open by the previous screen is hidden.
     */
    open fun initBaseViews() {
        lockDrawer()
        hideKeyboardIfShown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity is not a BaseActivity, so every host must extend
        // it.
        mActivity = activity as BaseActivity
    }

    companion object {
        /**
         * In demo mode, action is never run and the signup sheet is shown instead. The flag is
         * cached in DemoModeState and read from preferences again only if reset to null.
         */
        @JvmStatic
        fun BaseFragment.runOrShowDemoSignup(action: () -> Unit) {
            // The demo flag is read from preferences once and cached
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = mActivity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_demo_mode", false)
            }
            if (DemoModeState.isDemoMode!!) {
                // Shown through the child fragment manager so the sheet belongs to this fragment.
                DemoSignupBottomSheet()
                    .apply {
                        arguments = bundleOf(
                            "isFromUserAction" to false
                        )
                    }
                    .show(childFragmentManager, "DemoSignupBottomSheet")
            } else {
                action()
            }
        }
    }
}
