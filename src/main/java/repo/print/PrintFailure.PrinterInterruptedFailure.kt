package repo.print

import repo.bluetooth.failures.Failure

/**
 * The message is whatever the caller passes, and may be null.
 */
class PrinterInterruptedFailure(override val message: String?) : Failure.FeatureFailure()
