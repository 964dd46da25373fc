package register.closeRegister.ui.screen

import vellaTor.viewmodel.VellaTorViewModel

/**
 * Adapts formatAmountPrecision to a (Double) -> Double. The receiver must be a
 * VellaTorViewModel, or invoke throws ClassCastException.
 */
internal class CloseRegisterFragmentFormatReference(val receiver: Any) : (Double) -> Double {
    override fun invoke(p1: Double): Double {
        return (this.receiver as VellaTorViewModel).formatAmountPrecision(p1)
    }
}
