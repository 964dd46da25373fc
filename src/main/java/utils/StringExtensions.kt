package utils

/** True for a string with at least one character; false for null or "". */
fun String?.isNotEmptyString(): Boolean = !isNullOrEmpty()
