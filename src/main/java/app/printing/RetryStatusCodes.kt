package app.printing

/**
 * IPP status codes after which a print job is worth sending again: the printer is there but
 * momentarily unable to take the job (RFC 8011, section 4.1.6.3).
 */
object RetryStatusCodes {
    /** server-error-service-unavailable, -temporary-error, -not-accepting-jobs and -busy. */
    @JvmField
    val codes: Set<Int> = setOf(0x0502, 0x0505, 0x0506, 0x0507)
}
