package com.zaldanix.module;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.compose.ui.graphics.colorspace.l;

import com.zaldanix.codec.DecoderState;
import com.zaldanix.registry.ModuleReference;
import com.zaldanix.registry.ModuleRegistry;

public final class ModuleBinding {
    private final String moduleName;
    private ModuleReference moduleRef;
    private static int callCounter = 1;
    private static int lastIndex;
    private static char[] keyChars = {};
    private static char charKey = '\u0002';

    public ModuleBinding() {
        int i = 4 - Gravity.getAbsoluteGravity(0, 0);
        byte b = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 86);
        Object[] objArr = new Object[1];
        transformChars(i, "", b, objArr);
        String intern = ((String) objArr[0]).intern();
        int offsetBefore = TextUtils.getOffsetBefore("", 0) + 4;
        byte maximumDrawingCacheSize = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 86);
        Object[] objArr2 = new Object[1];
        transformChars(offsetBefore, "", maximumDrawingCacheSize, objArr2);
        String intern2 = ((String) objArr2[0]).intern();
        this.moduleName = intern;
        this.moduleRef = new ModuleReference(ModuleRegistry.getInstance(), intern2);
    }


    // Decodes a scrambled character sequence; the result is stored in objArr[0].
    private static void transformChars(int i, String str, byte b, Object[] objArr) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (DecoderState.lock) {
            char[] table = keyChars;
            char c = charKey;
            char[] decoded = new char[i];
            int i2 = 0;
            int pairLength = i;
            if (i % 2 != 0) {
                pairLength = i - 1;
                decoded[pairLength] = (char) (charArray[pairLength] - b);
            }
            if (pairLength > 1) {
                DecoderState.position = 0;
                while (DecoderState.position < pairLength) {
                    DecoderState.firstChar = charArray[DecoderState.position];
                    DecoderState.secondChar = charArray[DecoderState.position + 1];
                    if (DecoderState.firstChar == DecoderState.secondChar) {
                        decoded[DecoderState.position] = (char) (DecoderState.firstChar - b);
                        decoded[DecoderState.position + 1] = (char) (DecoderState.secondChar - b);
                    } else {
                        DecoderState.firstRow = DecoderState.firstChar / c;
                        DecoderState.firstColumn = DecoderState.firstChar % c;
                        DecoderState.secondRow = DecoderState.secondChar / c;
                        DecoderState.secondColumn = DecoderState.secondChar % c;
                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            DecoderState.firstRow = l.b(DecoderState.firstRow, c, 1, c);
                            DecoderState.secondRow = l.b(DecoderState.secondRow, c, 1, c);
                            int firstIndex = (DecoderState.firstRow * c) + DecoderState.firstColumn;
                            int secondIndex = (DecoderState.secondRow * c) + DecoderState.secondColumn;
                            decoded[DecoderState.position] = table[firstIndex];
                            decoded[DecoderState.position + 1] = table[secondIndex];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstColumn = l.b(DecoderState.firstColumn, c, 1, c);
                            DecoderState.secondColumn = l.b(DecoderState.secondColumn, c, 1, c);
                            int firstIndex = (DecoderState.firstRow * c) + DecoderState.firstColumn;
                            int secondIndex = (DecoderState.secondRow * c) + DecoderState.secondColumn;
                            decoded[DecoderState.position] = table[firstIndex];
                            decoded[DecoderState.position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (DecoderState.firstRow * c) + DecoderState.secondColumn;
                            int secondIndex = (DecoderState.secondRow * c) + DecoderState.firstColumn;
                            decoded[DecoderState.position] = table[firstIndex];
                            decoded[DecoderState.position + 1] = table[secondIndex];
                        }
                    }
                    DecoderState.position += 2;
                }
            }
            while (i2 < i) {
                decoded[i2] = (char) (decoded[i2] ^ 13722);
                i2++;
            }
            str = new String(decoded);
        }
        objArr[0] = str;
    }

    public final ModuleReference getModuleRef() {
        lastIndex = (callCounter + 21) % 128;
        ModuleReference moduleReference = this.moduleRef;
        callCounter = (lastIndex + 61) % 128;
        return moduleReference;
    }
}
