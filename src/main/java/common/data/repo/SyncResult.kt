package common.data.repo

/** Outcome of an operation: success, or failure with a code and a message. */
sealed interface SyncResult {
    data object Success : SyncResult

    /**
     * No range is enforced on code; any Int is accepted.
     */
    data class Failure(val code: Int, val message: String) : SyncResult
}
