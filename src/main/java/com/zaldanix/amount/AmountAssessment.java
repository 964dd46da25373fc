/*
 * Checks that the secondary data store holds entry 40706. When the entry is missing, the
 * assessment yields an Optional holding a transaction data record built with outcome
 * AMOUNT_NOT_PRESENT; otherwise it yields an empty Optional. The constructor takes that store and
 * the data factory from the reader context's data sources, and performAssessment returns
 * checkReader's result.
 */
package com.zaldanix.amount;

import androidx.compose.foundation.k;

import com.zaldanix.assessment.Assessment;
import com.zaldanix.core.ReaderContext;
import com.zaldanix.outcome.Outcome;
import com.zaldanix.records.TransactionData;
import com.zaldanix.store.DataSources;
import com.zaldanix.store.DataStore;
import com.zaldanix.store.TransactionDataFactory;
import com.zaldanix.telemetry.Telemetry;

import java.util.Optional;

public final class AmountAssessment implements Assessment {
    private final Telemetry telemetry = Telemetry.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
    private DataStore reader;
    private TransactionDataFactory source;

    /**
     * Returns cachedValue, recomputing it from k.a(1314164594) only when callCount is a multiple
     * of 9615791. The first call (callCount 0) computes it, and calls 1 through 9615790 reuse it.
     */
    public static int nextValue() {
        int i = callCount;
        int i2 = i % 9615791;
        callCount = i + 1;
        return i2 != 0 ? cachedValue : (cachedValue = k.a(1314164594));
    }

    public static int callCount;
    public static int cachedValue;
    public AmountAssessment(ReaderContext terminal) {
        DataSources dataSources = (DataSources) terminal.getDataSources();
        this.reader = dataSources.secondary();
        this.source = dataSources.dataFactory;
    }

    private Optional<TransactionData> checkReader() {
        if (this.reader.get(40706) == null) {
            return Optional.of(this.source.create(Outcome.AMOUNT_NOT_PRESENT));
        }
        return Optional.empty();
    }


    @Override // com.zaldanix.assessment.Assessment
    public final Object performAssessment() {
        return checkReader();
    }
}
