package customtable.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Every half hour of a day in 24-hour form, with label and value identical.
 */
public final class TimeSlots {
    /**
     * Forty-eight entries from 00:00 to 23:30, so index n is n × 30 minutes past midnight; index
     * 19 is 09:30. There is no 24:00 entry, and list order is display order.
     */
    @NotNull
    public static final List<DropdownOption> slots = CollectionsKt.listOf(
            new DropdownOption("00:00", "00:00", 21), new DropdownOption("00:30", "00:30", 21), new DropdownOption("01:00", "01:00", 21), new DropdownOption("01:30", "01:30", 21),
            new DropdownOption("02:00", "02:00", 21), new DropdownOption("02:30", "02:30", 21), new DropdownOption("03:00", "03:00", 21), new DropdownOption("03:30", "03:30", 21),
            new DropdownOption("04:00", "04:00", 21), new DropdownOption("04:30", "04:30", 21), new DropdownOption("05:00", "05:00", 21), new DropdownOption("05:30", "05:30", 21),
            new DropdownOption("06:00", "06:00", 21), new DropdownOption("06:30", "06:30", 21), new DropdownOption("07:00", "07:00", 21), new DropdownOption("07:30", "07:30", 21),
            new DropdownOption("08:00", "08:00", 21), new DropdownOption("08:30", "08:30", 21), new DropdownOption("09:00", "09:00", 21), new DropdownOption("09:30", "09:30", 21),
            new DropdownOption("10:00", "10:00", 21), new DropdownOption("10:30", "10:30", 21), new DropdownOption("11:00", "11:00", 21), new DropdownOption("11:30", "11:30", 21),
            new DropdownOption("12:00", "12:00", 21), new DropdownOption("12:30", "12:30", 21), new DropdownOption("13:00", "13:00", 21), new DropdownOption("13:30", "13:30", 21),
            new DropdownOption("14:00", "14:00", 21), new DropdownOption("14:30", "14:30", 21), new DropdownOption("15:00", "15:00", 21), new DropdownOption("15:30", "15:30", 21),
            new DropdownOption("16:00", "16:00", 21), new DropdownOption("16:30", "16:30", 21), new DropdownOption("17:00", "17:00", 21), new DropdownOption("17:30", "17:30", 21),
            new DropdownOption("18:00", "18:00", 21), new DropdownOption("18:30", "18:30", 21), new DropdownOption("19:00", "19:00", 21), new DropdownOption("19:30", "19:30", 21),
            new DropdownOption("20:00", "20:00", 21), new DropdownOption("20:30", "20:30", 21), new DropdownOption("21:00", "21:00", 21), new DropdownOption("21:30", "21:30", 21),
            new DropdownOption("22:00", "22:00", 21), new DropdownOption("22:30", "22:30", 21), new DropdownOption("23:00", "23:00", 21), new DropdownOption("23:30", "23:30", 21));
}
