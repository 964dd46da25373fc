/*
 * Turns the reader's read result into a single report to the transaction session's outcome
 * listener. handle checks the transport status first, then the parsing status only if transport is
 * OK, and the reader signal only if both are OK. The first stage that is not OK decides which
 * ErrorCode goes to onError, and a STOP signal calls onStop instead. Before these checks, handle
 * caches the transaction tag store from the context's configuration, which lookup uses as its
 * fallback.
 */
package com.payment.steps;

import androidx.camera.core.impl.x;

import com.s.hq.Command;
import com.payment.commands.CommandTable;
import com.payment.commands.ReadResult;
import com.payment.commands.ReaderState;
import com.payment.config.Configuration;
import com.payment.config.TagStore;
import com.payment.core.KernelContext;
import com.payment.errors.ErrorCode;
import com.payment.kernel.OutcomeListener;
import com.payment.process.ProcessData;
import com.payment.session.Session;
import com.payment.status.ParsingStatus;
import com.payment.status.ReaderSignal;
import com.payment.status.TransportStatus;
import com.payment.transaction.TransactionContext;

public final class TransactionHandler extends BaseHandler
{
    /**
     * Null until handle runs; lookup reads it as its fallback store, so lookup must be called only
     * after handle.
     */
    private TagStore transactionData;

    public TransactionHandler(KernelContext terminal)
    {
        super(terminal);
    }

    @Override
    public final void handle(Session contactlessProcessData, TransactionContext transactionSession)
    {
        final OutcomeListener listener = transactionSession.outcomeListener;
        final Configuration configuration = (Configuration) context.configuration();
        // Refreshed on every call, so lookup uses the tag store of the configuration that was
        // current at the latest handle.
        transactionData = configuration.transaction().tags();

        // Two casts: the session data must be a ProcessData and the element found for this id a
        // ReaderState, otherwise a ClassCastException ends handle before the listener hears
        // anything.
        ReadResult readResult = ((ReaderState) ((ProcessData) contactlessProcessData.data()).elements.find(16744710)).readResult();

        x abstractContactlessData = new x();

        String.valueOf(abstractContactlessData);

        // Transport failures take precedence; the parsing status and the signal are not examined
        // when this check is not OK.
        if (readResult.transportStatus() != TransportStatus.OK)
        {
            readResult.transportStatus().describe();

            // Transmission and timeout errors both map to CARD_COMMUNICATION_ERROR; protocol
            // errors and any other non-OK transport status map to PROCESSING_ERROR.
            if (readResult.transportStatus() == TransportStatus.TRANSMISSION_ERROR)
            {
                listener.onError(ErrorCode.CARD_COMMUNICATION_ERROR, abstractContactlessData);
            }
            else if (readResult.transportStatus() == TransportStatus.PROTOCOL_ERROR)
            {
                listener.onError(ErrorCode.PROCESSING_ERROR, abstractContactlessData);
            }
            else if (readResult.transportStatus() == TransportStatus.TIMEOUT_ERROR)
            {
                listener.onError(ErrorCode.CARD_COMMUNICATION_ERROR, abstractContactlessData);
            }
            else
            {
                listener.onError(ErrorCode.PROCESSING_ERROR, abstractContactlessData);
            }
        }
        else if (readResult.parsingStatus() != ParsingStatus.OK)
        {
            readResult.parsingStatus().describe();

            // Each listed parsing status maps to its own ErrorCode, and any other non-OK value
            // falls through to PROCESSING_ERROR. Example: with transport OK and CAM_FAILED, the
            // listener gets CARD_AUTHENTICATION_FAILURE and the signal is never read.
            if (readResult.parsingStatus() == ParsingStatus.STATUS_BYTES)
            {
                listener.onError(ErrorCode.FAILED_STATUS_WORD, abstractContactlessData);
            }
            else if (readResult.parsingStatus() == ParsingStatus.PARSING_ERROR)
            {
                listener.onError(ErrorCode.DATA_PARSING_ERROR, abstractContactlessData);
            }
            else if (readResult.parsingStatus() == ParsingStatus.EMPTY_CANDIDATE_LIST)
            {
                listener.onError(ErrorCode.EMPTY_CANDIDATE_LIST, abstractContactlessData);
            }
            else if (readResult.parsingStatus() == ParsingStatus.CAM_FAILED)
            {
                listener.onError(ErrorCode.CARD_AUTHENTICATION_FAILURE, abstractContactlessData);
            }
            else if (readResult.parsingStatus() == ParsingStatus.CARD_DATA_MISSING)
            {
                listener.onError(ErrorCode.CARD_DATA_MISSING, abstractContactlessData);
            }
            else if (readResult.parsingStatus() == ParsingStatus.CARD_DATA_ERROR)
            {
                listener.onError(ErrorCode.CARD_DATA_FORMAT_ERROR, abstractContactlessData);
            }
            else if (readResult.parsingStatus() == ParsingStatus.MAX_LIMIT_EXCEEDED)
            {
                listener.onError(ErrorCode.MAX_LIMIT_EXCEEDED, abstractContactlessData);
            }
            else if (readResult.parsingStatus() == ParsingStatus.TERMINAL_DATA_ERROR)
            {
                listener.onError(ErrorCode.TERMINAL_DATA_FORMAT_ERROR, abstractContactlessData);
            }
            else
            {
                listener.onError(ErrorCode.PROCESSING_ERROR, abstractContactlessData);
            }
        }
        else
        {
            readResult.signal().describe();

            // Reached only when transport and parsing are both OK. A reader TIME_OUT is reported
            // with the same code as a transport timeout, and any signal other than the three
            // tested leaves the listener uncalled.
            if (readResult.signal() == ReaderSignal.TIME_OUT)
            {
                listener.onError(ErrorCode.CARD_COMMUNICATION_ERROR, abstractContactlessData);
            }
            else if (readResult.signal() == ReaderSignal.AMOUNT_NOT_PRESENT)
            {
                listener.onError(ErrorCode.TRANSACTION_DATA_MISSING, abstractContactlessData);
            }
            else if (readResult.signal() == ReaderSignal.STOP)
            {
                // STOP is the only outcome in handle that is not an error, and onStop receives no
                // error code or data.
                listener.onStop();
            }
        }
    }

    // Prefers the element from the table, otherwise the stored transaction data.
    private Command lookup(CommandTable contactlessMapping, int buf_ReadOutcome)
    {
        // find is called a second time on a hit; when the table has nothing for the tag, the
        // cached transaction tag store answers instead.
        return contactlessMapping.find(buf_ReadOutcome) != null ?
                contactlessMapping.find(buf_ReadOutcome) : transactionData.find(buf_ReadOutcome);

    }
}
