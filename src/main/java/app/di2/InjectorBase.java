/*
 * Collects, in one abstract class with no body, the activity-level injector interfaces, the
 * callbacks, and Hilt markers such as ActivityComponent and GeneratedComponent.
 * ActivityComponentImpl extends it, so that object can be cast to any listed interface, and
 * because it is concrete and final it must implement each abstract method these interfaces
 * declare. DefaultViewModelFactories.ActivityEntryPoint and FragmentComponentBuilderEntryPoint are
 * the links Hilt uses to reach getHiltInternalFactoryFactory and fragmentComponentBuilder.
 */
package app.di2;

import com.zoho.invoice.ui.ExpenseDetailsCallback;
import com.zoho.invoice.ui.ProjectDetailsCallback;

/**
 * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint is the entry through which
 * getViewModelKeys and getViewModelComponentBuilder are reached.
 */
public abstract class InjectorBase implements com.zoho.finance.module.custommodule.navigation.CustomModuleActivityInjector, shell.ShellActivityInjector,
        com.zoho.invoice.launcher.GSFragmentActivityInjector, com.zoho.invoice.launcher.OrganizationErrorMessageInjector,
        hosts.HostActivityInjector, ui.menu.DetailsActivityInjector, screens.ScreenActivityInjector, pages.PageActivityInjector,
        com.zoho.invoice.modules.mainNavigation.MainNavigationActivityInjector,
        com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity_GeneratedInjector,
        app.ui.expense.ExpenseActivityComponent,
        activity.context.AddOrEditAddressActivityInjector, app.templates.ZITemplateViewerActivity_GeneratedInjector,
        com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayComponent, flows.FlowActivityInjector,
        com.zoho.invoice.settings.preferences.SignatureComponent, com.zoho.invoice.settings.subscription2.activities.NewSubscriptionComponent,
        com.zoho.invoice.ui.BaseListActivityInjector, ExpenseDetailsCallback, ProjectDetailsCallback, panels.PanelActivityInjector,
        panels.PanelListActivityInjector, com.zoho.invoice.ui.voiceInput.view.VoiceInputActivityInjector, forms.FormActivityInjector,
        wizards.WizardActivityInjector, hilt.activity.CreateTransactionActivityInjector, hilt.activity.LineItemActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
