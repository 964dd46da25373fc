/*
 * One adapter implements several callback interfaces and casts target separately in each. It is a
 * message String for Gson construction, a BottomSheetController for window insets, and a
 * one-argument function for success results.
 */
package androidx.credentials.playservices

import com.google.gson.JsonIOException

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.internal.ObjectConstructor
import com.zoho.accounts.zohoaccounts.networking.SuccessListener
import com.zoho.invoice.base.BottomSheetController

class e_2(val target: Any) : OnSuccessListener<Any?>, ObjectConstructor<Any?>, SuccessListener, OnApplyWindowInsetsListener {

    /**
     * Never returns an object: every call throws, using target as the message.
     */
    override fun construct(): Any? {
        throw JsonIOException(target as String)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheetController = target as BottomSheetController
        // Uses the top inset of system bars and display cutout combined as the limit, then
        // recomputes the slide. The insets are returned unconsumed.
        bottomSheetController.maxOffset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
        bottomSheetController.onSlide(view)
        return windowInsets
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as Function1<Any?, Unit>).invoke(result)
    }
}
