package register.closeRegister.ui.screen

import kotlin.jvm.internal.FunctionReferenceImpl
import vellaTor.viewmodel.VellaTorViewModel

/**
 * Adapts formatAmountPrecision to a (Double) -> Double. The receiver must be a
 * VellaTorViewModel, or invoke throws ClassCastException.
 */
internal class CloseRegisterFragmentFormatReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        VellaTorViewModel::class.java,
        "formatAmountPrecision",
        "formatAmountPrecision(D)D",
        0
    ),
    (Double) -> Double {
    override fun invoke(p1: Double): Double {
        return (this.receiver as VellaTorViewModel).formatAmountPrecision(p1)
    }
}
