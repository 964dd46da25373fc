/*
 * Shows a dialog with close and cancel buttons over a transparent window. Each button hands its
 * click to a listener object built from this fragment and a number. The dialog dismisses itself
 * whenever it pauses, so it does not stay open once the host goes to the background. user and
 * dismissListener are public fields for the caller to fill before showing.
 */
package com.zoho.accounts.zohoaccounts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import checkout.ui.CheckoutActionListener
import app.listeners.ClickDispatcher2

import com.zoho.erp.retail.R
import com.zoho.util.DismissListener

class CloseAccountDialogFragment : DialogFragment() {
    @JvmField
    var dismissListener: DismissListener? = null
    @JvmField
    var user: UserData? = null

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.close_account_dialog_fragment, container, false)
        return view
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override
    fun onResume() {
        super.onResume()
        // This is done in onResume because the dialog and its window exist only once the dialog
        // has been created, which has happened by the time the fragment resumes.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeButton = view.findViewById<Button>(R.id.close)
        val cancelButton = view.findViewById<Button>(R.id.cancel)
        closeButton.setOnClickListener(ClickDispatcher2(this, 3))
        cancelButton.setOnClickListener(CheckoutActionListener(this, 1))
    }

    companion object {
        /** Dismisses the given dialog. */
        @JvmStatic
        fun dismissDialog(fragment: CloseAccountDialogFragment) {
            fragment.dismiss()
        }
    }
}
