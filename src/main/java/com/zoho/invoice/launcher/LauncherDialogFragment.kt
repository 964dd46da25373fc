package com.zoho.invoice.launcher

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cart.ui.OnClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import ui.listeners.DispatchClickListener

/**
 * The sign-up sheet of the launcher: signing up happens on the web app, so its button opens the
 * web app ("explore further", tracked under signup_bottomsheet) and the other one closes the sheet.
 */
class LauncherDialogFragment : BottomSheetDialogFragment() {

    /** The host activity, kept from onAttach for the browser launch. */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = DensityUtils.dpToPx(16f)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = getString(R.string.zohoinvoice_android_signup_get_started)
                gravity = Gravity.CENTER
            })
            addView(Button(context).apply {
                text = getString(R.string.zb_explore_all_features)
                setOnClickListener(DispatchClickListener(this@LauncherDialogFragment, 5))
            })
            addView(Button(context).apply {
                text = getString(R.string.zohoinvoice_android_common_cancel)
                setOnClickListener(OnClickDispatcher(this@LauncherDialogFragment, 4))
            })
        }
    }
}
