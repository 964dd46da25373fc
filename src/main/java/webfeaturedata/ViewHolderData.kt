package webfeaturedata

/** One web-only feature listed on the web features screen, known by its id. */
data class ViewHolderData(val featureId: String?)
