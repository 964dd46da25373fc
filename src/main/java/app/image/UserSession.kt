/*
 * Carries authToken as a property; zuid is only a constructor parameter.
 */
package app.image

class UserSession(
    val authToken: String,
    zuid: String
)
