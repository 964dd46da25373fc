/*
 * Emits the items of a dropdown menu: a switch-role item only when showSwitchRole is true, then
 * refresh and logout items unconditionally. Each item's click handler is a
 * cart.moreAction.ActionLambda built from its action and expandedState, kept in the composer's
 * remembered slots and rebuilt only on first composition or when that action changes. The whole
 * body is skipped when the composer decides nothing needs to run.
 */
package register.selectRegister.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.CustomDropDownMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectRegisterActionsLambda implements Function2 {
   
   public final boolean showSwitchRole;
   
   public final Function0 onSwitchRole;
   
   public final Function0 onRefresh;
   
   public final Function0 onLogout;
   
   /**
    * Shared by all three click handlers; it is passed into each ActionLambda alongside that item's
    * action.
    */
   public final MutableState expandedState;
   
   public SelectRegisterActionsLambda(boolean showSwitchRole, Function0 onSwitchRole, Function0 onRefresh, Function0 onLogout, MutableState mutableState) {
      this.showSwitchRole = showSwitchRole;
      this.onSwitchRole = onSwitchRole;
      this.onRefresh = onRefresh;
      this.onLogout = onLogout;
      this.expandedState = mutableState;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      int it = ((Integer)p2).intValue();
      
      // The body runs when the low two bits of it are not 2, or when bit 0 forces it; e.g. it = 2
      // skips, while it = 0 or 3 runs.
      if (!$composer.shouldExecute((it & 3) != 2, it & 1)) {
         // skipToGroupEnd
         $composer.skipToGroupEnd();
         
      } else {
         // Trace start and the traceEventEnd at the end are gated on the same check so they stay
         // paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1710125707, it, -1, "register.selectRegister.screen.SelectRegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectRegisterScreen.kt:176)");
         }
         
         boolean showRole = showSwitchRole;
         MutableState expanded = expandedState;
         // Both branches open a replace group with different keys, so the optional item sits in
         // its own group and the slots of later items keep their positions whether or not it is
         // shown; the single endReplaceGroup after the if closes whichever group was opened.
         if (showRole) {
            $composer.startReplaceGroup(547222746);
            String switchRoleText = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_switch_role, $composer, 0);
            Integer switchRoleIcon = com.zoho.erp.retail.R.drawable.ic_zb_role_switch;
            Function0 switchRoleAction = onSwitchRole;
            boolean switchRoleChanged = $composer.changed(switchRoleAction);
            Object switchRoleClick = $composer.rememberedValue();

            // rememberedValue returns the Empty marker on first composition, so a handler is
            // created then and again whenever changed reports a different action; otherwise the
            // stored instance is reused. Example: a new onSwitchRole instance makes changed true,
            // so a fresh ActionLambda replaces the stored one.
            if (switchRoleChanged || switchRoleClick == Composer.Companion.getEmpty()) {
               switchRoleClick = new cart.moreAction.ActionLambda(3, switchRoleAction, expanded);
               $composer.updateRememberedValue(switchRoleClick);
            }

            CustomDropDownMenuKt.CustomDropDownMenuItem(
                    null,
                    null,
                    0L,
                    switchRoleText,      // text
                    switchRoleIcon,      // icon
                    (Function0) switchRoleClick,    // onClick
                    $composer,
                    0,
                    7
            );
            
         } else {
            $composer.startReplaceGroup(539591693);
         }
         
         $composer.endReplaceGroup();

         String refreshText = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zohoinvoice_android_common_list_refresh, $composer, 0);
         Integer refreshIcon = com.zoho.erp.retail.R.drawable.ic_zr_refresh_icon;
         Function0 refreshAction = onRefresh;
         boolean refreshChanged = $composer.changed(refreshAction);
         // Remembered slots are read in call order, so the refresh and logout remember steps must
         // stay in this order and after the switch-role group.
         Object refreshClick = $composer.rememberedValue();

         if (refreshChanged || refreshClick == Composer.Companion.getEmpty()) {
            refreshClick = new cart.moreAction.ActionLambda(3, refreshAction, expanded);
            $composer.updateRememberedValue(refreshClick);
         }

         // The first three arguments are the same for every item; only the text, icon and click
         // handler differ.
         CustomDropDownMenuKt.CustomDropDownMenuItem(
                 null,
                 null,
                 0L,
                 refreshText,      // text
                 refreshIcon,   // icon
                 (Function0) refreshClick,    // onClick
                 $composer,
                 0,
                 7
         );

         String logoutText = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zohoinvoice_android_log_out, $composer, 0);
         Integer logoutIcon = com.zoho.erp.retail.R.drawable.ic_zb_logout;
         Function0 logoutAction = onLogout;
         boolean logoutChanged = $composer.changed(logoutAction);
         Object logoutClick = $composer.rememberedValue();

         if (logoutChanged || logoutClick == Composer.Companion.getEmpty()) {
            // Same remember pattern as refresh; the logout item is emitted last.
            logoutClick = new cart.moreAction.ActionLambda(3, logoutAction, expanded);
            $composer.updateRememberedValue(logoutClick);
         }

         CustomDropDownMenuKt.CustomDropDownMenuItem(
                 null,
                 null,
                 0L,
                 logoutText,
                 logoutIcon,
                 (Function0) logoutClick,
                 $composer,
                 0,
                 7
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // The lambda always returns Unit
      return Unit.INSTANCE;
   }
}
