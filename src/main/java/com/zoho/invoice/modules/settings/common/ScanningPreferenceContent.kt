/*
 * Builds the Compose content for one of three fragments, run with the composer and flags given to
 * invoke. Type 0 loads the saved scan mode, sound and vibration from the fragment's shared
 * preferences into remembered states. It shows them in a bottom sheet whose body,
 * ScanningSheetContent, shares those same state objects. Type 1 shows the transactions fragment's
 * voice walkthrough inside the core theme. Any other type shows SelectRegisterScreen with
 * callbacks back into the register fragment; a fragment of the wrong class for its type makes the
 * cast throw.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import kotlin.jvm.functions.Function2
import register.selectRegister.screen.SelectRegisterFragment
import register.selectRegister.screen.SelectRegisterScreen
import app.theme4.CoreTheme

// type picks the screen this content belongs to: 0 scanning preference, 1 voice walkthrough, else register selection
class ScanningPreferenceContent(private val fragment: BaseFragment, private val type: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The screen's body; the composer and changed flags passed in run it.
        val body: @Composable () -> Unit = {
        when (type) {
            0 -> {
                val scanningFragment = fragment as ScanningPreferenceFragment
                val sharedPref = scanningFragment.getSharedPreference()
                // Default native_barcode_scan applies when no mode is saved; sound and vibration
                // default to true.
                val scanMode = sharedPref.getString("barcode_scan_preference", "native_barcode_scan") as String
                // remember keeps the first values read, so later recompositions ignore the
                // preferences and edits live only in these states until saved.
                val scanModeState: MutableState<String> = remember { mutableStateOf(scanMode) }
                val soundState: MutableState<Boolean> = remember { mutableStateOf(sharedPref.getBoolean("is_scan_sound_enabled", true)) }
                val vibrationState: MutableState<Boolean> = remember { mutableStateOf(sharedPref.getBoolean("is_scan_vibration_enabled", true)) }

                // The header's close lambda writes nothing, so only the save action inside
                // ScanningSheetContent stores the edited states.
                BottomSheetHeader.sheetLayout(scanningFragment.getString(R.string.zb_scan_settings), false, { scanningFragment.closeScanningPreference() }, colorResource(R.color.zb_bg_color), null, null, ScanningSheetContent(scanningFragment, scanModeState, soundState, vibrationState))
            }

            1 -> {
                val transactionsFragment = fragment as BaseTransactionsFragment
                // Passes false as the theme's first argument.
                CoreTheme.CoreComposeTheme(false) {
                    transactionsFragment.VoiceWalkthroughContent()
                }
            }

            else -> {
                val registerFragment = fragment as SelectRegisterFragment
                // Wired as the fragment's own screen: a null switch-role state counts as no
                // role switching, so that action stays hidden until the roles load.
                val progressState = registerFragment.switchRoleViewModel.stateHolder.switchRoleUI.observeAsState()
                val viewModel = registerFragment.selectRegisterViewModel
                // The role spinner callback reads progressState.value when it runs, so it gets the
                // latest observed state rather than the one seen at composition.
                SelectRegisterScreen(
                    viewModel,
                    { registerFragment.navigateBack() },
                    { registerFragment.refreshRegisters() },
                    { registerFragment.openRegister() },
                    { registerFragment.showRoleSpinner(progressState.value) },
                    progressState.value?.enableSwitchRole == true,
                    { registerFragment.dismissProgress() }
                )
            }
        }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
