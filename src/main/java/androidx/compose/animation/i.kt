package androidx.compose.animation

import android.content.Context
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.sqlite.throwSQLiteException
import com.s.hv.Build
import com.s.hv.Dashboard
import com.stripe.cots.lpmuiplatform.PaymentMethodSpecsContentProvider
import model.Element

class i: ShouldPauseCallback, DoubleFunction, Dashboard {
    override fun shouldPause(): Boolean {
        return LayoutNodeSubcompositionsState.a()
    }

    override fun create(context: Context?): Build {
        return PaymentMethodSpecsContentProvider.b(context)
    }

    override fun invoke(x: Double): Double {
        return ColorSpaces.b(x)
    }

    companion object {
        @JvmStatic
        fun a(xScaleFactor: Float, oldValue: Float, oldMin: Float, oldMax: Float): Float {
            // Example: 2, 3, 1, 4 gives (6 + 1) * 4 = 28.
            return (xScaleFactor * oldValue + oldMin) * oldMax
        }

        @JvmStatic
        fun b(resId: Int, context: Context): String {
            // An id not found in the context's resources throws Resources.NotFoundException.
            return context.getResources().getString(resId)
        }

        @JvmStatic
        fun c(sb: String, element: Element?, defaultValue: String?): StringBuilder {
            // A null element or defaultValue is appended as the text "null". A non-null element is
            // appended through its toString.
            return StringBuilder(sb).append(element).append(defaultValue)
        }

        // throwSQLiteException always throws; the returned value is only there for the caller's throw
        @JvmStatic
        fun d(errorCode: Int, errorMessage: String): KotlinNothingValueException {
            throwSQLiteException(errorCode, errorMessage)
            return KotlinNothingValueException()
        }
    }
}
