/*
 * Answers tag value requests from three tag stores taken from the kernel context's configuration:
 * card, transaction and terminal data. tagValue searches the stores in a fixed order and returns
 * an empty array when none holds the tag. Each named getter reads one fixed tag from one fixed
 * store, with no fallback. Values come from c_2.c called with the tag and the chosen store.
 */
package com.payment.transaction;

import androidx.collection.c_2;

import com.payment.config.Configuration;
import com.payment.config.TagStore;
import com.payment.core.KernelContext;
import com.payment.kernel.TagDataSource;

public final class StoredTagData implements TagDataSource
{
    /**
     * Set once in the constructor and never reassigned, so every getter keeps reading the stores
     * captured at construction.
     */
    private TagStore transactionData;

    private TagStore cardData;

    private TagStore terminalData;

    // Looks the tag up in terminal, transaction and card data, in that order.
    @Override
    public final byte[] tagValue(int tag)
    {
        // Returned unchanged when no store has the tag, so the caller gets a zero-length array
        // rather than null.
        byte[] value = new byte[0];

        // Terminal data wins over transaction data, which wins over card data: a tag held in both
        // the terminal and card stores comes from the terminal store. Each store's find is checked
        // before c_2.c is called on that store.
        if (terminalData.find(tag) != null)
        {
            value = c_2.c(tag, terminalData);
        }
        else if (transactionData.find(tag) != null)
        {
            value = c_2.c(tag, transactionData);
        }
        else
        {
            if (cardData.find(tag) != null)
            {
                value = c_2.c(tag, cardData);
            }
        }

        return value;
    }

    public StoredTagData(KernelContext terminal)
    {
        // Each line calls terminal.configuration() and casts the result to Configuration; a
        // context whose configuration is another type throws ClassCastException here.
        this.cardData = ((Configuration) terminal.configuration()).card().tags();
        this.transactionData = ((Configuration) terminal.configuration()).transaction().tags();
        this.terminalData = ((Configuration) terminal.configuration()).terminal().tags();
    }

    @Override
    public final byte[] applicationLabel()
    {
        return c_2.c(0x50, cardData);
    }

    @Override
    public final byte[] expirationDate()
    {
        return c_2.c(0x5F_24, cardData);
    }

    @Override
    public final byte[] applicationTransactionCounter()
    {
        return c_2.c(0x9F_36, cardData);
    }

    @Override
    public final byte[] applicationCryptogram()
    {
        return c_2.c(0x9F_26, cardData);
    }

    @Override
    public final byte[] pan()
    {
        return c_2.c(0x5A, cardData);
    }

    @Override
    public final byte[] amountAuthorized()
    {
        // Named getters read one store only: the amount comes from transaction data even when
        // tagValue(0x9F_02) would have found a terminal entry first.
        return c_2.c(0x9F_02, transactionData);
    }

    @Override
    public final byte[] applicationInterchangeProfile()
    {
        return c_2.c(0x82, cardData);
    }

    @Override
    public final byte[] applicationPreferredName()
    {
        return c_2.c(0x9F_12, cardData);
    }

    @Override
    public final byte[] applicationUsageControl()
    {
        return c_2.c(0x9F_07, cardData);
    }

    @Override
    public final byte[] availableOfflineSpendingAmount()
    {
        return c_2.c(0x9F_5D, cardData);
    }

    @Override
    public final byte[] issuerApplicationData()
    {
        return c_2.c(0x9F_10, cardData);
    }

    @Override
    public final byte[] issuerCodeTableIndex()
    {
        return c_2.c(0x9F_11, cardData);
    }

    @Override
    public final byte[] panSequenceNumber()
    {
        return c_2.c(0x5F_34, cardData);
    }

    @Override
    public final byte[] unpredictableNumber()
    {
        // The getters that read terminal data are this one, cvmResults,
        // terminalVerificationResults and terminalCapabilities; the rest read card or transaction
        // data.
        return c_2.c(0x9F_37, terminalData);
    }

    @Override
    public final byte[] applicationCurrencyCode()
    {
        return c_2.c(0x9F_42, cardData);
    }

    @Override
    public final byte[] terminalCountryCode()
    {
        // Read from transaction data only, whereas tagValue(0x9F_1A) would check the terminal
        // store first.
        return c_2.c(0x9F_1A, transactionData);
    }

    @Override
    public final byte[] dedicatedFileName()
    {
        return c_2.c(0x84, cardData);
    }

    @Override
    public final byte[] applicationVersionNumber()
    {
        return c_2.c(0x9F_09, transactionData);
    }

    @Override
    public final byte[] cvmResults()
    {
        return c_2.c(0x9F_34, terminalData);
    }

    @Override
    public final byte[] cryptogramInformationData()
    {
        return c_2.c(0x9F_27, cardData);
    }

    @Override
    public final byte[] transactionType()
    {
        return c_2.c(0x9C, transactionData);
    }

    @Override
    public final byte[] terminalVerificationResults()
    {
        return c_2.c(0x95, terminalData);
    }

    @Override
    public final byte[] transactionCategoryCode()
    {
        return c_2.c(0x9F_53, transactionData);
    }

    @Override
    public final byte[] terminalCapabilities()
    {
        return c_2.c(0x9F_33, terminalData);
    }

    @Override
    public final byte[] terminalType()
    {
        return c_2.c(0x9F_35, transactionData);
    }

    @Override
    public final byte[] transactionDate()
    {
        return c_2.c(0x9A, transactionData);
    }
}
