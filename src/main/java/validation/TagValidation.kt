package validation

/** A mandatory reporting tag left without a value; tagName names it in the alert. */
data class MissingTagError(val tagName: String?)

/** The outcome of checking the mandatory reporting tags before they are saved. */
sealed interface TagValidationResult

/** Every mandatory tag has a value: the selection may be returned. */
data object TagValidationPassed : TagValidationResult

/** A mandatory tag has no value: error names the first one found. */
data class TagValidationFailed(val error: MissingTagError) : TagValidationResult
