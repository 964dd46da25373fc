package dashboard

/**
 * Whether the plan banner check (organizations, then preferences, then the banner request) has run
 * in this process; once it has, the banner screen goes straight to the dashboard.
 */
object PlanBannerState {
    var isHandled: Boolean = false
}
