/*
 * Packs several callbacks into one two-argument function whose body is chosen by kind. Each body
 * reads its captured values from four untyped slots and one int. Kinds 0 and 2 compose content,
 * taking a Composer and flags as p1 and p2. Any kind other than 0, 1 or 2 runs a drag handler,
 * taking a pointer change and an offset. That handler moves a pager one page per half-width swipe.
 * The constructor a caller picks has to match the slots to the kind, or the casts in invoke throw
 * ClassCastException.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.gestures.g_2
import androidx.compose.foundation.lazy.grid.y
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.settings.subscription2.screens.PlanFeaturesComponents
import components.BottomSheetState2
import uistate.InAppSubscribeUiState

class AttachmentsLambda private constructor(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val intArg: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the drag handler. The kind is fixed at 3, which falls into the else branch, and
     * pageCount is kept in intArg as the upper page bound.
     */
    constructor(
        dragOffset: MutableFloatState?,
        containerWidth: MutableIntState?,
        targetPage: MutableIntState?,
        pageCount: Int,
        setPage: State<*>?,
    ) : this(3, dragOffset, containerWidth, targetPage, setPage, pageCount)

    /**
     * The kind comes last here, and it decides how each slot is cast, so the caller must pass
     * values of the types that kind's branch expects.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Function1<*, *>?,
        fourthArg: Function<*>?,
        intArg: Int,
        kind: Int,
    ) : this(kind, firstArg, secondArg, thirdArg, fourthArg, intArg)

    /**
     * What p1 and p2 mean depends on kind: a Composer and flags for 0 and 2, and a pointer change
     * and drag amount otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = firstArg as BottomSheetState2
                @Suppress("UNCHECKED_CAST")
                val mime = secondArg as AttachmentsState
                @Suppress("UNCHECKED_CAST")
                val onF = thirdArg as (Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onU = fourthArg as (Int) -> Unit
                val composer = p1 as Composer
                // The cast only checks the type. The incoming flags are not used: the content
                // runs forced, as kind 2's does.
                p2 as Int
                val content: @Composable () -> Unit = {
                HandleAttachmentsLauncher(
                    state,
                    mime,
                    onF,
                    onU,
                )
                }
                // The composable lambda is called with the caller's Composer and a flags int, so
                // its content is emitted into the caller's composition at this point.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, 1)
                Unit
            }

            // Kind 1 (a library's composable, Stripe Link's payment method screen, under obfuscated
            // names) only the library's own code could run; it was dropped, with its constructor.
            1 -> throw IllegalStateException("AttachmentsLambda has no body for kind $kind")

            2 -> {
                p2 as Int
                // The slot casts sit inside the content, so a wrong slot type fails only when the
                // content composes, not when this lambda is built.
                val content: @Composable () -> Unit = {
                PlanFeaturesComponents.LicenseDetailsSection(
                    firstArg as InAppSubscribeUiState,
                    secondArg as LicenseDetails,
                    thirdArg as y,
                    fourthArg as g_2,
                )
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, 1)
                Unit
            }

            else -> {
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // Consuming the change keeps other pointer handlers from also acting on this drag.
                change.consume()

                val dragOffset = firstArg as MutableFloatState
                val containerWidth = secondArg as MutableIntState
                val targetPage = thirdArg as MutableIntState
                @Suppress("UNCHECKED_CAST")
                val setPage = fourthArg as State<Function2<Int, Int, Unit>>

                // Only the horizontal component accumulates into the offset.
                dragOffset.floatValue += dragAmount.x

                val width = containerWidth.intValue
                // Before layout, the width is 0, and the threshold would then be 0, so any
                // movement would flip pages; paging waits for a measured width.
                if (width > 0) {
                    val threshold = width * 0.5f
                    var current = targetPage.intValue

                    // The page moves forward only while it is below the last page (intArg - 1).
                    // For example, with width 400 the threshold is 200; an offset of 250 on page 0
                    // of 3 calls setPage(0, 1), sets the target to 1 and leaves the offset at
                    // -150. At most one page moves per event.
                    if (dragOffset.floatValue > threshold && current < intArg - 1) {
                        // Reading setPage.value at call time runs the latest callback held in the
                        // state.
                        setPage.value.invoke(current, current + 1)
                        current += 1
                        targetPage.intValue = current
                        dragOffset.floatValue -= width
                    } else if (dragOffset.floatValue < -threshold && current > 0) {
                        setPage.value.invoke(current, current - 1)
                        current -= 1
                        targetPage.intValue = current
                        dragOffset.floatValue += width
                    }
                }
                Unit
            }
        }
}
