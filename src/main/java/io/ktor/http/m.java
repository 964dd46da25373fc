/*
 * Holds a fixed-size list of two HTTP header names, Transfer-Encoding and Upgrade.
 */
package io.ktor.http;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class m {
    @NotNull
    public static final List<String> a = Arrays.asList(new String[]{"Transfer-Encoding", "Upgrade"});
}
