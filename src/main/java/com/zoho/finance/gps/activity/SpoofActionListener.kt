package com.zoho.finance.gps.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zoho.invoice.ui.InfoActivity

/**
 * Button listener that sends the user to verify the account: the verification page opens from
 * the target, a Context or a Fragment. type tells where it was offered (1 the mobile-number
 * verification dialog of an API error, 2 settings); both open the same page.
 */
class SpoofActionListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = if (target is Fragment) target.requireContext() else target as Context
        context.startActivity(Intent(context, InfoActivity::class.java).putExtra("isAccountVerificationFAQ", true))
    }
}
