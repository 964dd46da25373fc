/*
 * Keeps two shared ComposableLambda instances, each built once at class initialisation with a
 * fixed key and tracking turned off. Callers reuse the same objects rather than allocating new
 * ones in each composition.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas {
    @NotNull
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(508888452, false, new VerifiedAddressesHeaderItem());
    @NotNull
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1030457531, false, new SettingsGroupContent());
}
