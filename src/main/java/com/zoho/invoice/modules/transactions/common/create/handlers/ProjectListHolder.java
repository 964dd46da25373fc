/*
 * Shared state for the project picker: the activity, the project list fixed at construction, and a
 * fragment reference left null until assigned. ProjectSelectClickListener maps spinner positions
 * into this list and opens its follow-up sheet from that fragment.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import androidx.compose.runtime.internal.StabilityInferred;

import app.listeners3.TransactionFragmentHolder;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.model.projects.Project;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ProjectListHolder {
    @NotNull
    public final BaseActivity activity;

    @Nullable
    public TransactionFragmentHolder fragmentRef;
    @NotNull
    public final ArrayList<Project> projects;

    public ProjectListHolder(@NotNull BaseActivity activity, @NotNull ArrayList<Project> projects) {
        this.activity = activity;
        this.projects = projects;
    }
}
