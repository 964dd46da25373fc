package utils

import kotlin.contracts.contract

/** True for a string with at least one character; false for null or "" (so true means non-null). */
fun String?.isNotEmptyString(): Boolean {
    contract { returns(true) implies (this@isNotEmptyString != null) }
    return !isNullOrEmpty()
}
