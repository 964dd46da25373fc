/*
 * Offers two orderings of a list, each delegating to ListUtil.sortBy with its own five function
 * objects; the returned List is whatever sortBy produces.
 */
package app.sort;

import app.dispatch.DrawLambdaSwitch;
import app.dispatch.PrimaryMapper;
import app.dispatch.SecondaryMapper;
import app.dispatch.SwitchFunction2;
import app.dispatch.TertiaryMapper;
import app.dispatch.TransitionLambdaSwitch;

import androidx.compose.animation.core.m0_2;
import androidx.compose.animation.core.n0_2;
import androidx.compose.animation.core.o0_2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import mapper.ListUtil;

public final class SortUtils {
    @NotNull
    public static final List sortPrimary(@NotNull ArrayList list) {
        n0_2 selector;
        // The same selector instance is passed for both of the last two arguments.
        return ListUtil.sortBy(list, new DrawLambdaSwitch(12), new TransitionLambdaSwitch(12), new m0_2(13), selector = new n0_2(12), selector);
    }

    @NotNull
    public static final List sortSecondary(@NotNull ArrayList list) {
        // Unlike sortPrimary, all five arguments here are separate objects.
        return ListUtil.sortBy(list, new SwitchFunction2(14), new PrimaryMapper(11), new SecondaryMapper(16), new o0_2(13), new TertiaryMapper(19));
    }
}
