/*
 * On completion, wraps each of the three byte arrays of the held KeyMaterial in SensitiveBytes and
 * calls clear on it, in the order first, second, third. A null source makes onComplete do nothing.
 */
package com.zaldanix.sync;

import androidx.compose.foundation.k;

import com.zaldanix.keys.KeyMaterial;
import com.zaldanix.security.SensitiveBytes;

public final class SdkCompletionTask extends CompletionTask {
    public KeyMaterial source;

    /**
     * Refreshes sequence from k.a(1482851508) when counter is a multiple of 8980279, starting with
     * the first call; every other call returns the cached value.
     */
    public static int nextSequence() {
        int i = counter;
        int i2 = i % 8980279;
        counter = i + 1;
        return i2 != 0 ? sequence : (sequence = k.a(1482851508));
    }

    public static int counter;
    public static int sequence;
    public SdkCompletionTask(KeyMaterial keyMaterial) {
        this.source = keyMaterial;
    }

    @Override // com.zaldanix.sync.CompletionTask
    public final void onComplete() {
        KeyMaterial keyMaterial = this.source;
        if (keyMaterial == null) {
            return;
        }
        SensitiveBytes.wrap(keyMaterial.first).clear();
        SensitiveBytes.wrap(this.source.second).clear();
        SensitiveBytes.wrap(this.source.third).clear();
        byte[] bytes = this.source.third;
    }
}
