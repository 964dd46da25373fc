/*
 * Runs the fleet prompting step of payment collection. On entry it reads the DF30 requirement from
 * the online authorization TLV data and drops prompts whose tags the card already supplied. It
 * then either completes at once or stores a Pending status with the remaining prompts. Later data
 * updates drive the step: Pending yields an event that presents the prompts, and Completed appends
 * the collected answers as TLV hex to the online authorization data. Every exit in this handler
 * goes to ONLINE_AUTHORIZATION.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.FleetPromptRequirement
import com.stripe.hardware.emv.TlvMap
import com.stripe.paymentcollection.fleet.resolveCollectedFleetPromptData
import com.stripe.paymentcollection.fleet.toFleetPromptTlvHex
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class FleetPromptingHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger
) : PaymentCollectionStateHandler(PaymentCollectionState.FLEET_PROMPTING, timer, logger) {

    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)
        current ?: return

        val tlvMap = current.onlineAuthorizationData?.let { TlvMap.toTlvMap(it) }
        val df30 = tlvMap?.get("DF30")
        val requirement = df30?.let { FleetPromptRequirement.from(it) }
        // The requirement is null when there is no online authorization data, no DF30 tag, or
        // FleetPromptRequirement.from gives null; those cases and a requirement with nothing
        // required take the else branch.
        if (requirement != null && requirement.hasAnyRequirement) {
            // Filter out prompts whose TLV is already present in the card-provided data.
            // DF30 tells us what data the transaction needs, and the online auth data tells us what
            // the card already provided. If the TLV is already there, there's nothing to collect
            // and no response to send back for that type.
            val filteredPrompts = requirement.prompts.filter { prompt ->
                val tlvKey = prompt.type.tag
                // A prompt type with no tag can't be matched against card data, so it is always
                // kept for the user.
                tlvKey == null || tlvKey !in tlvMap
            }
            // These are the types removed by the filter above, e.g. prompts [A, B] with only B's
            // tag present give [B]; they are used only for logging.
            val skippedCardProvided = requirement.prompts.map { it.type } -
                filteredPrompts.map { it.type }.toSet()
            // These are the card-answered prompts, resolved from the online authorization data
            // alone so Pending starts with their values already filled in.
            val initiallyCollectedPrompts = requirement.prompts.filterNot { it in filteredPrompts }
            val prefilledFleetData = resolveCollectedFleetPromptData(
                prompts = initiallyCollectedPrompts,
                promptValues = emptyMap(),
                onlineAuthorizationData = current.onlineAuthorizationData
            )

            logger.i(
                "Fleet prompting required",
                "prompts" to filteredPrompts.map { it.type },
                "skippedCardProvided" to skippedCardProvided,
                "df30" to df30
            )

            // If all prompts were skipped (card provided data for everything), skip to auth
            if (filteredPrompts.isEmpty()) {
                // Completed is resolved over every prompt, since each one was answered by the
                // card; the handler stores it and transitions directly instead of running the
                // update path.
                updateDataWithoutCallback(
                    current.copy(
                        fleetPromptingStatus = FleetPromptingStatus.Completed(
                            collectedFleetPromptData = resolveCollectedFleetPromptData(
                                prompts = requirement.prompts,
                                promptValues = emptyMap(),
                                onlineAuthorizationData = current.onlineAuthorizationData
                            )
                        )
                    )
                )
                transitionTo(
                    PaymentCollectionState.ONLINE_AUTHORIZATION,
                    "All fleet data provided by card, no prompts needed."
                )
                return
            }

            val updatedData = current.copy(
                fleetPromptingStatus = FleetPromptingStatus.Pending(
                    prompts = filteredPrompts,
                    collectedFleetPromptData = prefilledFleetData
                )
            )
            updateDataWithoutCallback(updatedData)
            // Passing current as the old data makes the Pending branch compare against the status
            // held on entry, so the prompts event is yielded if it differs.
            onPaymentCollectionDataUpdate(updatedData, current)
        } else {
            logger.w("Entered FLEET_PROMPTING with no DF30 data, skipping to online authorization")
            transitionTo(
                PaymentCollectionState.ONLINE_AUTHORIZATION,
                "No fleet prompts, proceeding to online auth."
            )
        }
    }

    /**
     * Routes each data update on the fleet prompting status.
     */
    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)
        // If the transaction already ended early, that handling takes over and no fleet step runs.
        if (checkForPrematureTransactionCompletionAndTransitionIfNeeded(data)) return

        when (val status = data.fleetPromptingStatus) {
            is FleetPromptingStatus.NotRequired -> {
                transitionTo(
                    PaymentCollectionState.ONLINE_AUTHORIZATION,
                    "No fleet prompts, proceeding to online auth."
                )
            }

            is FleetPromptingStatus.Pending -> {
                // The event is yielded only when the status changes, so updates that leave Pending
                // untouched don't present the prompts again.
                if (data.fleetPromptingStatus != old?.fleetPromptingStatus) {
                    yieldEvent(PresentFleetPromptingEvent(status.prompts))
                }
            }

            is FleetPromptingStatus.Completed -> {
                logger.i(
                    "Fleet prompting completed",
                    "responseTypes" to status.collectedFleetPromptData.promptValues.map { it.type }
                )
                // Merge fleet TLV data into onlineAuthorizationData
                val existingOnlineAuthData = data.onlineAuthorizationData
                val tlvMap = existingOnlineAuthData?.let { TlvMap.toTlvMap(it) }

                // Only write values the card didn't already provide.
                val answersToWrite = status.collectedFleetPromptData.promptValues
                    .filter { promptValue ->
                        val tlvKey = promptValue.type.tag
                        // Answers without a tag are never written; with no TLV map, every tagged
                        // answer is kept.
                        tlvKey != null && (tlvMap == null || !tlvMap.contains(tlvKey))
                    }
                    .associate { it.type to it.value }
                // An empty hex string counts as nothing to write.
                val fleetTlv = toFleetPromptTlvHex(answersToWrite).takeIf { it.isNotEmpty() }

                // The fleet TLV hex is appended after the existing online authorization data.
                if (existingOnlineAuthData != null && fleetTlv != null) {
                    updateDataWithoutCallback(
                        data.copy(onlineAuthorizationData = existingOnlineAuthData + fleetTlv)
                    )
                } else if (existingOnlineAuthData == null && fleetTlv != null) {
                    // The answers are not stored anywhere in this case, yet the transition below
                    // still happens.
                    logger.w("Fleet TLV dropped: onlineAuthorizationData is null at completion")
                }

                transitionTo(PaymentCollectionState.ONLINE_AUTHORIZATION, "Fleet prompts collected.")
            }
        }
    }
}
