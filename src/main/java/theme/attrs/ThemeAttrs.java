/*
 * Holds two constant int arrays, of two and eight entries, as static fields.
 */
package theme.attrs;

public final class ThemeAttrs {
    public static final int[] primaryAttrs = {2130969344, 2130970309};
    public static final int[] secondaryAttrs = {2130969326, 2130969499, 2130969502, 2130969503, 2130969557, 2130969558, 2130969559, 2130970321};
}
