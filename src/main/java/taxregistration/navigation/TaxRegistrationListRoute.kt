package taxregistration.navigation

/** The navigation route of the tax registration list screen. */
object TaxRegistrationListRoute
