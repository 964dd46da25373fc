package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.content.Intent
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.receiver.ZBEvleDexActivity

/**
 * Dialog click listener shared by [DetailsFragment] custom buttons (type 0) and
 * [ZBEvleDexActivity] organization switching (any other type).
 */
class CustomButtonClickListener(private val type: Int, private val target: Any, private val extra: Any) : DialogInterface.OnClickListener {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The type decides the casts. Type 0 expects a CustomButton and a DetailsFragment; any
        // other type expects a ZBEvleDexActivity and the organization as a String.
        when (type) {
            0 -> {
                val customButton = target as CustomButton
                val fragment = extra as DetailsFragment
                // The current transaction is added to the button's entity IDs before the button is
                // invoked.
                customButton.entityIDs.add(fragment.mPresenter.entityId.orEmpty())
                fragment.mPresenter.invokeCustomButton(customButton)
            }
            else -> {
                val activity = target as ZBEvleDexActivity
                val org = extra as String
                // Asks GSFragmentActivity to switch to the given organization as part of deep
                // linking. The result comes back under request code 60.
                Intent(activity, GSFragmentActivity::class.java).apply {
                    putExtra("action", "deep_linking")
                    putExtra("org_to_be_switched", org)
                }.also { intent ->
                    activity.startActivityForResult(intent, 60)
                }
            }
        }
    }
}
