/*
 * Renders the add-sender destination from the latest response in the view model's state flow. Its
 * users list goes, with the contact view model and a remembered back callback, to
 * AddNewSenderEmailPreference. Because the state is collected during composition, each new
 * response recomposes this content with the new list.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.emailpreference.ContactPreferenceViewModel;

import com.zoho.finance.module.custommodule.navigation.PopBackStackAction;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceResponseModel;
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel;

import email.SenderEmailUser;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import lambdas.AnimatedContentLambda;

/**
 * Route content for adding a sender email preference.
 * Collects the current SenderEmailPreferenceResponseModel from the view model
 * and passes its users to AddNewSenderEmailPreference.
 */
public final class SenderEmailUsersRouteContent implements AnimatedContentLambda {
    public final ContactPreferenceViewModel contactViewModel;
    public final SenderEmailPreferenceViewModel viewModel;
    public final NavHostController navController;

    public SenderEmailUsersRouteContent(ContactPreferenceViewModel contactPreferenceViewModel, SenderEmailPreferenceViewModel senderEmailPreferenceViewModel, NavHostController navHostController) {
        this.contactViewModel = contactPreferenceViewModel;
        this.viewModel = senderEmailPreferenceViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;

        int intValue = ((Integer) obj4).intValue();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(571751346, intValue, -1, "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceNavigation.<anonymous>.<anonymous>.<anonymous> (SenderEmailPreferenceNavigation.kt:194)");
        }

        // collectAsStateWithLifecycle gathers the flow only while the lifecycle is at least
        // STARTED. The nulls and the mask 7 leave the owner, minimum state and context at their
        // defaults. The cast assumes the flow's value is a SenderEmailPreferenceResponseModel, and
        // the users list is read fresh on every composition.
        ArrayList<SenderEmailUser> usersList = ((SenderEmailPreferenceResponseModel) FlowExtKt.collectAsStateWithLifecycle(this.viewModel.getResponseState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue()).getUsers();
        NavHostController navHostController = this.navController;
        // The back callback is rebuilt only on first composition or when the NavHostController
        // instance changes, so AddNewSenderEmailPreference sees the same object across
        // recompositions.
        boolean changedInstance = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new PopBackStackAction(navHostController, 0);
            composer.updateRememberedValue(rememberedValue);
        }

        // contactViewModel goes first and usersList second; 0 as changed flags makes the callee
        // check each argument itself.
        AddNewSenderEmailPreferenceKt.AddNewSenderEmailPreference(this.contactViewModel, usersList, (Function0) rememberedValue, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
