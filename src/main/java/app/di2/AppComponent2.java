/*
 * Declares the application-wide singleton Dagger component as an abstract class that merges many
 * dependency and entry-point interfaces, so one object graph serves every one of them. Because it
 * is annotated @Component and @Singleton, Dagger builds the implementation, and any
 * singleton-scoped binding is shared for the component's lifetime. It also implements Hilt's
 * SingletonComponent and the activity-retained builder entry point, which lets Hilt reach child
 * components through it.
 */
package app.di2;

import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemEntryPoint;
import com.zoho.invoice.ui.voiceInput.VoiceInputEntryPoint;
import com.zoho.invoice.ui.voiceInput.data.VoiceInputDataEntryPoint;
import com.zoho.invoice.util.RetailSyncPreferences;
import com.zoho.modularization.ClearDataUtil;
import com.zoho.modularization.CustomModuleService;

import base.BaseEntryPoint;

import common.worker.RetailPrefetchWorker;

import core.CoreInjector;

import dagger.Component;

import javax.inject.Singleton;

import shared.SharedInjector;

@Singleton
@Component
public abstract class AppComponent2
        implements AppDelegateInjector, LineItemEntryPoint, VoiceInputEntryPoint, VoiceInputDataEntryPoint, RetailSyncPreferences.RetailSyncPreferencesProvider, ClearDataUtil.Dependencies, CustomModuleService, RetailPrefetchWorker.WorkerDependencies, CoreInjector.Dependencies, SharedInjector.Dependencies, BaseEntryPoint,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
