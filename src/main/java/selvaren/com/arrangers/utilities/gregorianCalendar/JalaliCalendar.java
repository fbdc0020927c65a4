package selvaren.com.arrangers.utilities.gregorianCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts Gregorian dates to the Jalali (Persian solar) calendar.
 */
public class JalaliCalendar {

    /** The Jalali date of the given day as "yyyy/MM/dd". */
    public String getJalaliDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int[] jalali = gregorianToJalali(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        return format(jalali[0], jalali[1], jalali[2]);
    }

    /**
     * Gregorian year, month (1-12) and day to Jalali year, month (1-12) and day, counting days from a
     * fixed origin and the 33-year cycle of Jalali leap years.
     */
    static int[] gregorianToJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }

    private static String format(int year, int month, int day) {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    /** A Gregorian date; month runs 1-12. */
    public static class gDate {
        private final int year;
        private final int month;
        private final int day;

        public gDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public String toString() {
            return format(year, month, day);
        }
    }
}
