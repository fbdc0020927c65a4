package selvaren.com.arrangers.utilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** Utils.convertToJalali on days whose Jalali dates are known. */
public class UtilsTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void newYearsDaysAndTheFirstDayOfTheSecondHalf() {
        // 2020-03-20 12:34 UTC, Nowruz 1399
        assertEquals("1399/01/01-12:34", Utils.convertToJalali(1584707640L));
        // 2019-03-21 00:00 UTC, Nowruz 1398
        assertEquals("1398/01/01-00:00", Utils.convertToJalali(1553126400L));
        // 2020-09-22 08:05 UTC, 1 Mehr 1399
        assertEquals("1399/07/01-08:05", Utils.convertToJalali(1600761900L));
    }

    @Test
    public void theLeapDayAtTheEndOfALeapYear() {
        // 2021-03-20 23:59 UTC is 30 Esfand of the leap year 1399, the next day is Nowruz 1400
        assertEquals("1399/12/30-23:59", Utils.convertToJalali(1616284740L));
        assertEquals("1400/01/01-00:00", Utils.convertToJalali(1616284800L));
    }
}
