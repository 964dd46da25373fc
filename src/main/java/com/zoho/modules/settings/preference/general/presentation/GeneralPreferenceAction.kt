/*
 * Runs one of two preference actions chosen by actionId, and reads its three untyped arguments
 * differently in each branch. Action 0 resolves demo mode once, caching it in DemoModeState from
 * SharedPreferences. It then either shows the demo sign-up sheet or saves preferences through the
 * view model. Any other id takes a cash_in or cash_out choice from the Triple's first element,
 * passes it to onChange and closes the dialog. Each argument must match the type its branch casts
 * to, or the cast throws.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import com.zoho.util.DemoModeState
import demo.DemoSignupBottomSheet

class GeneralPreferenceAction(
    val arg1: Any?,
    val arg2: Any?,
    val actionId: Int,
    val arg3: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            0 -> {
                val context = arg1 as Context
                val fragmentManager = arg2 as FragmentManager
                val viewHandler = arg3 as GeneralPreferenceViewHandler

                // SharedPreferences is read only while the cached flag is unset, so later
                // invocations reuse the process-wide value.
                if (DemoModeState.isDemoMode == null) {
                    val sharedPrefs = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                    DemoModeState.isDemoMode = sharedPrefs.getBoolean("is_demo_mode", false)
                }
                // The assertion holds because the branch above assigns the flag whenever it was
                // null.
                val isDemoMode = DemoModeState.isDemoMode!!

                // In demo mode the action is replaced by the sign-up prompt
                if (isDemoMode) {
                    val bundle = Bundle()
                    val bottomSheet = DemoSignupBottomSheet().apply { arguments = bundle }
                    bottomSheet.show(fragmentManager, "DemoSignupBottomSheet")
                } else {
                    viewHandler.mViewModel.savePreferences()
                }
            }
            else -> {
                val sourceItem = arg1 as Triple<String, *, *>
                val onChange = arg2 as (String) -> Unit
                val showDialogLiveData = arg3 as MutableState<Boolean>

                if (sourceItem.first == "cash_in") {
                    onChange("cash_in")
                } else if (sourceItem.first == "cash_out") {
                    onChange("cash_out")
                }
                // The dialog closes even when the first element matches neither key, in which case
                // onChange is never called.
                showDialogLiveData.value = false
            }
        }
    }
}
