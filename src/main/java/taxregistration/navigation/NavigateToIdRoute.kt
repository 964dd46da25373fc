package taxregistration.navigation

/**
 * The route of the tax registration form for the registration [id]
 * ("TaxRegistrationScreen?tax_registration_id=…"), the saved-state key its view model reads.
 */
fun NavigateToIdRoute(id: String): String = "TaxRegistrationScreen?tax_registration_id=$id"
