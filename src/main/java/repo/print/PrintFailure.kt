/*
 * Two print failures as Failure.FeatureFailure subclasses.
 */
package repo.print

import repo.bluetooth.failures.Failure

/**
 * Print failures.
 */
class PrintFailure {
    class NoPrinterConfiguredFailure : Failure.FeatureFailure() {
        override val message: String
            get() = "No printer configured"
    }

    /**
     * Keeps whatever message the caller gives, null included.
     */
    class PrinterInterruptedFailure(override val message: String?) : Failure.FeatureFailure()
}
