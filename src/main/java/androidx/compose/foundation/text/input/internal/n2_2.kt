package androidx.compose.foundation.text.input.internal

import android.view.View

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.internal.mlkit_common.zzay

import kotlinx.coroutines.flow.FlowKt

import telemetry.TelemetryEvent

/**
 * Pads the view's top by the status bar inset; also holds small shared helpers.
 */
class n2_2 : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val top = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(
            view.paddingLeft,
            top,
            view.paddingRight,
            view.paddingBottom
        )
        return windowInsetsCompat
    }

    companion object {
        @JvmStatic
        fun a(selection: BaseTextPreparedSelection<*>): Int {
            selection.state.resetCachedX()
            return selection.text.length
        }

        @JvmStatic
        fun b(style: TextStyle, i: Int, i2: Int): Int {
            return (style.hashCode() + i) * i2
        }

        @JvmStatic
        fun c(i: Int, builder: TelemetryEvent.Builder): TelemetryEvent {
            val payload = zzay()
            payload.zza(i)
            builder.setPayload(payload.zzb())
            return builder.build()
        }

        @JvmStatic
        fun d(
            builder: StringBuilder,
            i: Int,
            list: ArrayList<String>,
            str: String
        ): StringBuilder {
            builder.append(i)
            list.add(builder.toString())
            return StringBuilder(str)
        }

        @JvmStatic
        fun e(): KotlinNothingValueException {
            FlowKt.noImpl()
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun f(
            function: Function2<Any?, Int, Unit>,
            i: Int,
            composer: Composer,
            i2: Int,
        ) {
            composer.updateRememberedValue(i)
            composer.apply(i2, function)
        }
    }
}
