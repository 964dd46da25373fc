/*
 * Reacts to the result of an activity launched from a list or details screen; `kind` selects which
 * fragment type `target` is cast to and how the result is handled.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

class ListActivityResultCallback : ActivityResultCallback<ActivityResult> {
    val target: BaseFragment

    // 0=ListFragment
    // 1=DetailsFragment
    val kind: Int

    constructor(target: BaseFragment, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onActivityResult(o: ActivityResult) {
        when(kind){
            0->{
                val fragment = target as ListFragment
                // The list reloads only on RESULT_OK with the "is_changes_made" extra set to true.
                // Missing extras or a false flag leave the list as it is.
                if (o.resultCode == RESULT_OK && o.data?.extras?.getBoolean("is_changes_made") == true) {
                    fragment.retryLoad()
                }
            }
            else->{
                val fragment = target as DetailsFragment
                // The details screen accepts any RESULT_OK without reading extras, marks its
                // presenter as changed and clears loading; a cancelled result changes nothing.
                if (o.resultCode == RESULT_OK) {
                    fragment.mPresenter.isChangesMade = true
                    fragment.setLoading(false)
                }
            }
        }
    }
}
