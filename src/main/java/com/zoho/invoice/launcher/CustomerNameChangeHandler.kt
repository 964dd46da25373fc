package com.zoho.invoice.launcher

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The launcher's sign-up sheet that hosts the sign-up link and copyable code spans (tracked under
 * signup_bottomsheet): the spans open the link through it and copy through its context; its close
 * tap (ClickRouter kind 0) ends the sheet.
 */
class CustomerNameChangeHandler : BottomSheetDialogFragment() {

    /** The host activity, kept from onAttach for the spans' clipboard and toast. */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun onNameChanged() {
        dismiss()
    }
}
