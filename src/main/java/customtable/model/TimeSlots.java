/*
 * Builds, once when the class is first used, a single shared list of 48 dropdown options covering
 * a day in half-hour steps, from 00:00 to 23:30 in 24-hour text. Each option is created with the
 * same time string as its second and fourth constructor arguments and null for the other three, so
 * those two values always carry identical text. The list is in chronological order, and callers
 * read or show it in that order.
 */
package customtable.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static data and has no instance members.
 */
public final class TimeSlots {
    /**
     * Position maps directly to time of day: index i is i × 30 minutes after midnight. For
     * example, index 19 is 570 minutes, which is the "09:30" entry, and the last index, 47, is
     * "23:30". Inserting an entry in the middle shifts every later index.
     */
    @NotNull
    public static final List<DropdownOption> slots = CollectionsKt.listOf(
            new DropdownOption(null, "00:00", null, "00:00", null), new DropdownOption(null, "00:30", null, "00:30", null), new DropdownOption(null, "01:00", null, "01:00", null), new DropdownOption(null, "01:30", null, "01:30", null),
            new DropdownOption(null, "02:00", null, "02:00", null), new DropdownOption(null, "02:30", null, "02:30", null), new DropdownOption(null, "03:00", null, "03:00", null), new DropdownOption(null, "03:30", null, "03:30", null),
            new DropdownOption(null, "04:00", null, "04:00", null), new DropdownOption(null, "04:30", null, "04:30", null), new DropdownOption(null, "05:00", null, "05:00", null), new DropdownOption(null, "05:30", null, "05:30", null),
            new DropdownOption(null, "06:00", null, "06:00", null), new DropdownOption(null, "06:30", null, "06:30", null), new DropdownOption(null, "07:00", null, "07:00", null), new DropdownOption(null, "07:30", null, "07:30", null),
            new DropdownOption(null, "08:00", null, "08:00", null), new DropdownOption(null, "08:30", null, "08:30", null), new DropdownOption(null, "09:00", null, "09:00", null), new DropdownOption(null, "09:30", null, "09:30", null),
            new DropdownOption(null, "10:00", null, "10:00", null), new DropdownOption(null, "10:30", null, "10:30", null), new DropdownOption(null, "11:00", null, "11:00", null), new DropdownOption(null, "11:30", null, "11:30", null),
            new DropdownOption(null, "12:00", null, "12:00", null), new DropdownOption(null, "12:30", null, "12:30", null), new DropdownOption(null, "13:00", null, "13:00", null), new DropdownOption(null, "13:30", null, "13:30", null),
            new DropdownOption(null, "14:00", null, "14:00", null), new DropdownOption(null, "14:30", null, "14:30", null), new DropdownOption(null, "15:00", null, "15:00", null), new DropdownOption(null, "15:30", null, "15:30", null),
            new DropdownOption(null, "16:00", null, "16:00", null), new DropdownOption(null, "16:30", null, "16:30", null), new DropdownOption(null, "17:00", null, "17:00", null), new DropdownOption(null, "17:30", null, "17:30", null),
            new DropdownOption(null, "18:00", null, "18:00", null), new DropdownOption(null, "18:30", null, "18:30", null), new DropdownOption(null, "19:00", null, "19:00", null), new DropdownOption(null, "19:30", null, "19:30", null),
            new DropdownOption(null, "20:00", null, "20:00", null), new DropdownOption(null, "20:30", null, "20:30", null), new DropdownOption(null, "21:00", null, "21:00", null), new DropdownOption(null, "21:30", null, "21:30", null),
            new DropdownOption(null, "22:00", null, "22:00", null), new DropdownOption(null, "22:30", null, "22:30", null), new DropdownOption(null, "23:00", null, "23:00", null), new DropdownOption(null, "23:30", null, "23:30", null));
}
