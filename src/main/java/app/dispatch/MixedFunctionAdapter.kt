package app.dispatch


import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonQuoting

// One of several unrelated single-argument functions, chosen by [kind].
// Kinds 0, 1, 5 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
// Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
// in the app builds this class with them, so they are dropped.
// Kinds 2, 3, 6 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
// callable from the app); nothing in the app builds this class with them, so they are dropped.
// Kind 4 (Stripe's embedded manage-screen navigator lambda) is dropped for the same reason.
class MixedFunctionAdapter(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to its expected type, and a mismatch throws ClassCastException. Any
     * kind outside 0 to 10 is treated as a Map.Entry.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Slides the content out to the right over 500 ms.
        7 -> (p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>).slideOutOfContainer(androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection.Right, androidx.compose.animation.core.tween(500))
        8 -> {
            // The cast only checks that p1 is a non-null String. The result is always Unit.
            p1 as String
            Unit
        }
        9 -> (p1 as ExpenseUIState).formState
        // The string is placed between single quotes unchanged, so ab becomes 'ab'.
        10 -> "'${p1 as String}'"
        else -> {
            val entry = p1 as Map.Entry<*, *>
            // The key must be a String and the value a JsonElement, or the cast throws.
            val key = entry.key as String
            val value = entry.value as JsonElement

            // Quoted key, colon, then the element
            val builder = StringBuilder()
            JsonQuoting.printQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
    }
}
