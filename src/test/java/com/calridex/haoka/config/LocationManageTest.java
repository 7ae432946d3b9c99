/*
 * Checks that LocationManage calls its complete listener exactly once per getLocation. The call
 * carries the coordinates when a GPS fix is set, and a zero latitude when location permission was
 * never granted.
 */
package com.calridex.haoka.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calridex.haoka.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The device location reported once to the caller, a fix or a failure alike. */
@RunWith(RobolectricTestRunner.class)
public class LocationManageTest {

    private static List<double[]> locate() {
        List<double[]> fixes = new ArrayList<>();
        LocationManage manage = new LocationManage(RuntimeEnvironment.getApplication());
        manage.getLocation();
        // The listener is registered after getLocation, so the test relies on the result being
        // delivered only once the looper runs below.
        manage.setCompleteListener((lat, lng, city, cityCode) -> fixes.add(new double[]{lat, lng}));
        // Runs ten seconds of posted work, which is enough for a later duplicate report to be
        // counted by the size checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return fixes;
    }

    @Test
    public void fixIsReportedOnce() {
        AppRunner.locate(30.25, 120.16);
        List<double[]> fixes = locate();
        assertEquals(1, fixes.size());
        assertEquals(30.25, fixes.get(0)[0], 1e-9);
        assertEquals(120.16, fixes.get(0)[1], 1e-9);
    }

    @Test
    public void failedFixIsReportedOnceWithoutCoordinates() {
        List<double[]> fixes = locate(); // no location permission
        assertEquals(1, fixes.size());
        assertEquals(0, fixes.get(0)[0], 0);
    }
}
