/*
 * Serves two dialogs, selected by type. With type 0 it removes a user from the project in
 * CreateProjectActivity: it removes the user locally, warns instead when the user is the current
 * user, or asks the service to delete them. With any other type it saves the chosen image
 * resolution to the "UserPrefs" shared preferences.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.databinding.ImageResolutionHolder
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.DialogHelper

/**
 * The cast targets depend on type: 0 needs a CreateProjectActivity target and a View inside a user
 * row; otherwise target must be an ImageResolutionHolder and view a BaseActivity.
 */
class DialogClickListener(val target: Any?, val view: KeyEvent.Callback?, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val activity = target as CreateProjectActivity
                activity.projectState?.let {
                    // The grandparent id is a 1-based row position; id 1 selects user index 0.
                    it.selectedUserIndex = ((view as View).parent.parent as View).id - 1
                }

                val user = activity.projectState?.projectDetails?.users?.get(activity.projectState!!.selectedUserIndex)
                val userID = user?.user_id

                when {
                    // Any non-null is_associated_user value, true or false, leads to a local-only
                    // removal followed by a list refresh.
                    user?.is_associated_user != null -> {
                        val users = activity.projectState?.projectDetails?.users
                        activity.projectState?.let {
                            users?.removeAt(it.selectedUserIndex)
                        }
                        activity.projectState?.projectDetails?.users = users
                        activity.refreshList()
                    }
                    // Reached only when is_associated_user is null; the current user gets a
                    // non-cancelable warning and is not removed.
                    user != null && user.is_current_user -> {
                        val cannotDeleteUserDialog = DialogHelper.createNonCancelableDialog(R.string.zohoinvoice_android_common_ok, activity, null, "", activity.resources.getString(R.string.project_creation_delete_self_warning))
                        cannotDeleteUserDialog.show()
                    }
                    else -> {
                        // Every other case, including a null user, goes to the service with entity
                        // 150 and the user's id.
                        activity.serviceIntent?.apply {
                            putExtra("entity", 150)
                            putExtra("userID", userID)
                            putExtra("project_id", activity.projectState?.projectDetails?.project_id)
                        }
                        activity.startService(activity.serviceIntent)
                        activity.progressDialog?.show()
                    }
                }
            }
            else -> {
                val holder = target as ImageResolutionHolder

                // Stays 30 when no button is checked or the checked id is not one of the four
                // listed.
                var imageResolution = 30

                when (holder.radioGroup.checkedRadioButtonId) {
                    R.id.resol_30 -> imageResolution = 30
                    R.id.resol_50 -> imageResolution = 50
                    R.id.resol_70 -> imageResolution = 70
                    R.id.resol_100 -> imageResolution = 100
                }

                val activity = view as BaseActivity
                // Stored as a number in private "UserPrefs" under "image_resolution".
                activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("image_resolution", imageResolution)
            }
        }
    }
}
