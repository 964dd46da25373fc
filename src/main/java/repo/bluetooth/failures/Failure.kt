/*
 * Sealed Exception base whose equality and hashing depend only on toString text; FeatureFailure
 * roots feature-specific failures.
 */
package repo.bluetooth.failures

sealed class Failure : Exception() {

    override fun equals(other: Any?): Boolean {
        if (other is Failure) return this.toString() == other.toString()
        return false
    }

    override fun hashCode(): Int = this.toString().hashCode()

    abstract class FeatureFailure : Failure()
    object Unknown : Failure()
}
