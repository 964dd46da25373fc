/*
 * Builds two assessment chains from the reader context's primary, secondary and tertiary data
 * stores. presenceTask holds three boolean checks: entry 40711 in the primary store, a
 * KeyMatchRule, and entry 24360 in the primary store. accountsTask holds the primary, secondary
 * and final usage rules, which share one callback and one ContactPersonHost built around this
 * instance. performAssessment runs the presence chain and then, depending on its result, the
 * account chain.
 */
package com.zaldanix.usage;

import com.zaldanix.assessment.Assessment;
import com.zaldanix.assessment.AssessmentChain;
import com.zaldanix.assessment.BooleanAssessmentChain;
import com.zaldanix.assessment.OptionalAssessmentChain;
import com.zaldanix.core.ReaderContext;
import com.s.hq.BillingTask;
import com.s.hq.Command;
import com.zaldanix.rules.FinalUsageRule;
import com.zaldanix.rules.KeyMatchRule;
import com.zaldanix.rules.PrimaryUsageRule;
import com.zaldanix.rules.SecondaryUsageRule;
import com.zaldanix.store.DataSources;
import com.zaldanix.store.DataStore;
import com.zaldanix.telemetry.Telemetry;
import com.nimbusds.jose.shaded.gson.internal.d;
import com.zoho.invoice.modules.common.list.ContactPersonHost;

import java.util.Arrays;
import java.util.Optional;

public final class UsageAssessment implements Assessment {
    private Telemetry telemetry = Telemetry.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    private DataStore primaryReader;
    private DataStore secondaryReader;
    private DataStore tertiaryReader;
    private AssessmentChain<Boolean> presenceTask;
    private AssessmentChain<Optional<Void>> accountsTask;

    private Boolean isPrimaryReaderPresent() {
        return this.primaryReader.get(40711) != null;
    }


    /**
     * Casts tertiary store entry 149 to BillingTask and calls accounts on it; other classes reach
     * this through runLoadAccounts.
     */
    private void loadAccounts() {
        ((BillingTask) this.tertiaryReader.get(149)).accounts();
    }


    /**
     * Compares the secondary store's entry 40730 with the primary store's entry 24360 by byte
     * content. A missing entry on either side gives false, and equal bytes such as {1,2} and {1,2}
     * give true even when they come from separate arrays.
     */
    private boolean cardKeysMatch() {
        Command secondaryCommand = this.secondaryReader.get(40730);
        Command primaryCommand = this.primaryReader.get(24360);
        if (secondaryCommand == null || primaryCommand == null) {
            return false;
        }
        return Arrays.equals(secondaryCommand.getValue().toBytes(), primaryCommand.getValue().toBytes());
    }

    private Boolean hasPrimaryCommand() {
        return this.primaryReader.get(24360) != null;
    }

    public UsageAssessment(ReaderContext terminal) {
        this.primaryReader = ((DataSources) terminal.getDataSources()).primary();
        this.secondaryReader = ((DataSources) terminal.getDataSources()).secondary();
        this.tertiaryReader = ((DataSources) terminal.getDataSources()).tertiary();
        this.presenceTask = new BooleanAssessmentChain();
        this.accountsTask = new OptionalAssessmentChain();
        // The same callback and host are passed to all four rules added below.
        d callback = new d(this, 3);
        ContactPersonHost contactPersonHost = new ContactPersonHost(this);
        this.presenceTask.add( () -> this.isPrimaryReaderPresent());
        this.presenceTask.add(new KeyMatchRule(terminal, callback));
        this.presenceTask.add( () -> this.hasPrimaryCommand());
        this.accountsTask.add(new PrimaryUsageRule(terminal, callback, contactPersonHost));
        this.accountsTask.add(new SecondaryUsageRule(terminal, callback, contactPersonHost));
        this.accountsTask.add(new FinalUsageRule(terminal, callback, contactPersonHost));
    }

    // The account rules only run when the presence checks succeed.
    private Optional<Void> assessAccounts() {
        if (this.presenceTask.performAssessment().booleanValue()) {
            this.accountsTask.performAssessment();
        }
        // The result is always empty, whatever the chains report, so callers learn nothing from
        // the return value.
        return Optional.empty();
    }

    /**
     * Static entry points that give other classes access to the private cardKeysMatch and
     * loadAccounts.
     */
    public static boolean runCardKeysMatch(UsageAssessment assessment) {
        return assessment.cardKeysMatch();
    }

    public static void runLoadAccounts(UsageAssessment assessment) {
        assessment.loadAccounts();
    }


    @Override // com.zaldanix.assessment.Assessment
    public final Object performAssessment() {
        return assessAccounts();
    }
}
