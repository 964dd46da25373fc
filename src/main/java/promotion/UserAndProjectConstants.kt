package promotion

/** Links of the billing app promotion (more users and projects than the current plan allows). */
object UserAndProjectConstants {
    /** The billing app's plans page on the configured server. */
    val BILLING_APP_PLAN_URL: String
        get() = planPageUrl("billing-plans")
}
