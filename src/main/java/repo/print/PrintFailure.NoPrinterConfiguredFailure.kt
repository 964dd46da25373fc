package repo.print

import repo.bluetooth.failures.Failure

class NoPrinterConfiguredFailure : Failure.FeatureFailure() {
    /**
     * Fixed English text, not a string resource, so it is never localized.
     */
    override val message: String
        get() = "No printer configured"
}
