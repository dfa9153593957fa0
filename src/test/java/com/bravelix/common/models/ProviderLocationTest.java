/*
 * Builds providers that differ only in their latitude and longitude and checks what location()
 * returns for each. A usable pair comes back as a Location with the same coordinates, while a zero
 * in either coordinate, a NaN, an infinity or a longitude past 180 gives null.
 */
package com.bravelix.common.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.location.Location;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The invalid-coordinate rule as the clinic map meets it: a provider without a usable position has
 * no location, so it gets no marker and no distance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProviderLocationTest {

    /**
     * Only the coordinates vary; every other provider field is fixed.
     */
    private static Provider at(double latitude, double longitude) {
        return new Provider(1L, "Jamii Clinic", "TILL1", latitude, longitude, null, null, null,
                ProviderStatus.ACTIVE, 0);
    }

    @Test
    public void providerWithAPositionHasALocation() {
        Location location = at(-1.2864, 36.8172).location();

        assertNotNull(location);
        // The tight delta shows the coordinates are passed through without change.
        assertEquals(-1.2864, location.getLatitude(), 1e-9);
        assertEquals(36.8172, location.getLongitude(), 1e-9);
    }

    @Test
    public void providerWithoutAStoredPositionHasNoLocation() {
        // A zero in either coordinate alone is enough for null, not just the pair 0,0.
        assertNull(at(0.0, 0.0).location());
        assertNull(at(-1.2864, 0.0).location());
        assertNull(at(0.0, 36.8172).location());
    }

    @Test
    public void providerWithAnImpossiblePositionHasNoLocation() {
        assertNull(at(Double.NaN, 36.8172).location());
        assertNull(at(-1.2864, Double.POSITIVE_INFINITY).location());
        // 200 lies outside the longitude range of -180 to 180.
        assertNull(at(-1.2864, 200.0).location());
    }
}
