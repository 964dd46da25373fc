/*
 * Plays a vibration for each HapticType. Success, failure and warning drive the Vibrator service
 * directly with one-shot or waveform effects, which needs the VIBRATE permission. Toggles,
 * selection and any other type go through the View's haptic feedback constants instead.
 */
package com.zoho.finance.core.util

import android.Manifest
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.RequiresPermission

object HapticFeedback {
    @RequiresPermission(Manifest.permission.VIBRATE)
    fun performHaptic(view: View, type: HapticType) {
        when (type) {
            HapticType.SUCCESS -> {
                // getSystemService can return null; the safe call then skips the vibration
                // silently.
                val vibrator = view.context.getSystemService(Vibrator::class.java)
                // A single 40 ms pulse at amplitude 180, on the 1 to 255 scale.
                val effect = VibrationEffect.createOneShot(
                    40,
                    180
                )
                vibrator?.vibrate(effect)
            }

            HapticType.FAILURE -> {
                // Timings in ms paired with amplitudes
                val vibrator = view.context.getSystemService(Vibrator::class.java)
                // 0 ms wait, 40 ms at 200, 30 ms off, then 60 ms at full 255: two pulses, the
                // second stronger, about 130 ms in all.
                val effect = VibrationEffect.createWaveform(
                    longArrayOf(0, 40, 30, 60),
                    intArrayOf(
                        0,
                        200,
                        0,
                        255
                    ),
                    -1 // -1 = no repeat
                )
                vibrator?.vibrate(effect)
            }

            HapticType.WARNING -> {
                // Timings in ms paired with amplitudes
                val vibrator = view.context.getSystemService(Vibrator::class.java)
                // 0 ms wait, 50 ms at 150, 50 ms off, 50 ms at 150: two equal pulses over 150 ms.
                val effect = VibrationEffect.createWaveform(
                    longArrayOf(0, 50, 50, 50),
                    intArrayOf(
                        0,
                        150,
                        0,
                        150
                    ),
                    -1 // -1 = no repeat
                )
                vibrator?.vibrate(effect)
            }
            
            HapticType.TOGGLE_ON -> {
                // TOGGLE_ON is available on API 34+
                val constant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) 
                    // Below API 34 this falls back to CONTEXT_CLICK.
                    HapticFeedbackConstants.TOGGLE_ON else HapticFeedbackConstants.CONTEXT_CLICK
                view.performHapticFeedback(constant)
            }
            
            HapticType.TOGGLE_OFF -> {
                // TOGGLE_OFF is available on API 34+
                val constant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) 
                    // Below API 34 this uses CLOCK_TICK, a different constant from the toggle-on
                    // fallback.
                    HapticFeedbackConstants.TOGGLE_OFF else HapticFeedbackConstants.CLOCK_TICK
                view.performHapticFeedback(constant)
            }
            
            // These calls go through the view, so they may do nothing when haptics are disabled in
            // system settings.
            HapticType.SELECTION -> view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            else -> view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }
}
