/*
 * Checks the nearby-families screen, which orders families by their distance from the device's
 * last known position. Each test syncs data, then sets a fake fix and the permission state on
 * Robolectric shadows before building the screen. Rows are strings of the form name, newline,
 * distance in km, so the test splits them on the newline. The km helper computes the expected
 * distance on its own, without the app's code.
 */
package com.allelia.stpetersknanaya;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.allelia.stpetersknanaya.activities.MemberLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest extends AppTest {

    /** Great-circle distance in km by the haversine formula. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        // Only the coordinate differences are converted to radians here; the two latitudes are
        // converted again inside the cos terms.
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        // 6371 is the mean Earth radius in km; for the first test's points (29.37, 47.98) and
        // (29.3759, 47.9774) the result is about 0.70 km.
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    @Test
    public void nearestFamiliesFirstAndUpdateReachesTheServer() throws Exception {
        signInAndSync();
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before the activity is built, because the list is expected
        // right after setup with no permission callback in between.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.3700);
        here.setLongitude(47.9800);
        // The test supplies only a stored last known GPS fix and no live updates, so the list has
        // to come from that fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MemberLocation screen = Robolectric.buildActivity(MemberLocation.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        String[] nearest = ((String) list.getAdapter().getItem(0)).split("\n");
        assertEquals("Joseph Kurian", nearest[0]);
        // The distance is parsed from the second line after dropping ' km', and it must agree with
        // the haversine value to within 0.1 km.
        assertEquals(km(29.37, 47.98, 29.3759, 47.9774), Double.parseDouble(nearest[1].replace(" km", "")), 0.1);
        assertTrue(((String) list.getAdapter().getItem(1)).startsWith("Abraham Thomas\n"));
        assertTrue(((String) list.getAdapter().getItem(2)).startsWith("Fr. George Chacko\n"));
        // Item 0 is the nearest family, so clicking it opens Joseph Kurian's family, id 201.
        list.performItemClick(null, 0, 0);
        assertEquals("201", shadowOf(screen).getNextStartedActivity().getStringExtra("hof_id"));

        screen.findViewById(R.id.update_location).performClick();
        // The upload finishes after the click returns; the toast marks its end before the server
        // log is read.
        waitFor(() -> "Location updated".equals(ShadowToast.getTextOfLatestToast()));
        // The last log line names the signed-in member, 101, and the fix, printed as 29.37,47.98.
        assertEquals("Location of member 101: 29.37,47.98", server.log.get(server.log.size() - 1));
    }

    @Test
    public void approximateLocationAloneListsTheNearestFamily() throws Exception {
        signInAndSync();
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(29.3700);
        here.setLongitude(47.9800);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        MemberLocation screen = Robolectric.buildActivity(MemberLocation.class).setup().get();
        // No permission is granted yet, so building the screen raises a request, and that request
        // must ask for both fine and coarse location.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The result is delivered by hand with fine denied and coarse granted under request code
        // 1; the list must still be built from the network fix.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(((String) ((ListView) screen.findViewById(R.id.list)).getAdapter().getItem(0)).startsWith("Joseph Kurian\n"));
    }

    @Test
    public void noPositionGivesAMessageAndNoList() throws Exception {
        signInAndSync();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MemberLocation screen = Robolectric.buildActivity(MemberLocation.class).setup().get();
        // With permission granted but no last known location set, the screen shows a toast and
        // leaves the list without an adapter.
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ListView) screen.findViewById(R.id.list)).getAdapter());
    }
}
