package com.allelia.stpetersknanaya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.allelia.stpetersknanaya.activities.Dashboard;
import com.allelia.stpetersknanaya.activities.Login;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

import parishserver.ParishServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app under Robolectric as Android would and saves a PNG of the screen it
 * shows in screens/. Run through tools/show-screen.sh. System properties:
 * mobile (sign in with this number first, then the Dashboard syncs), otp (the code, when the
 * stand-in runs in another process), screen (an activity's class name to open next), extras
 * (key=value pairs split by commas; a value #8 is the int 8), data (the stand-in's data file, when
 * no stand-in is running yet), location (lat,lon: the phone's last known position), again (open the
 * screen a second time, as a user coming back to it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp-xhdpi")
public class ShowScreen extends AppTest {

    @Override
    public void startServer() throws Exception {
        // Registers Picasso's content provider in this test application before any activity is
        // built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Any IOException, whether from this probe or from creating the ParishServer, lands in the
        // catch. In that case no server is assigned here.
        try (ServerSocket free = new ServerSocket(8080)) {
            free.close();
            server = new ParishServer(8080, System.getProperty("data", "stubs/parish-data.json"), "stpeters-parish");
            server.start();
        } catch (java.io.IOException running) {
            System.out.println("Using the parish-server stand-in already running on port 8080");
        }
    }

    @Override
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void show() throws Exception {
        Activity shown = Robolectric.buildActivity(Login.class).setup().get();
        String mobile = System.getProperty("mobile", "");
        // With no mobile property, the sign-in steps are skipped and the Login activity is used as
        // is.
        if (!mobile.isEmpty()) {
            ((EditText) shown.findViewById(R.id.mobile_no)).setText(mobile);
            shown.findViewById(R.id.send_otp).performClick();
            // Sending the code is asynchronous. The Login shows the code layout only once the
            // number has been accepted.
            waitFor(() -> shown.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
            String otp = server != null ? server.otpFor(mobile) : System.getProperty("otp");
            // An empty code ends the run with a picture of the Login. At that point the Login
            // shows the code field, so the printed code can be given on a second run.
            if (otp.isEmpty()) {
                System.out.println("The stand-in printed the OTP: run again with OTP=<code>");
                save(shown, "Login");
                return;
            }
            ((EditText) shown.findViewById(R.id.otp_code)).setText(otp);
            shown.findViewById(R.id.verify_otp).performClick();
            // Robolectric records the activity that a successful verification starts rather than
            // showing it. That is why the Dashboard is built explicitly on the next line.
            waitFor(() -> shadowOf(shown).getNextStartedActivity() != null);
            Activity dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
            // Gives the Dashboard's sync 1.5 s of real time to fetch and store data before it is
            // drawn.
            Thread.sleep(1500);
            waitFor(() -> true);
            save(dashboard, "Dashboard");
            ((androidx.drawerlayout.widget.DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START, false);
            waitFor(() -> true);
            save(dashboard, "Dashboard-drawer");
            // After a sign-in with no screen named, the run ends with the two Dashboard images.
            // Otherwise it goes on to open the named screen.
            if (System.getProperty("screen", "").isEmpty()) return;
        }
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            save(shown, "Login");
            return;
        }
        // For example, "10.5,76.2" gives two parts and sets a GPS fix. An empty property splits to
        // one empty part, so nothing is set.
        String[] location = System.getProperty("location", "").split(",");
        if (location.length == 2) {
            // The permission is granted so the activity's location check passes, and the fix is
            // then returned as the GPS provider's last known location.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(location[0]));
            here.setLongitude(Double.parseDouble(location[1]));
            shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                    .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        }
        // A simple class name, such as screen=Dashboard, is resolved in the activities package. A
        // name not found there throws ClassNotFoundException.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.allelia.stpetersknanaya.activities." + screen));
        // For example, extras "title=News,id=#8" puts the String "News" and the int 8. Each pair
        // splits at its first '=', so a value may contain '=' but not a comma. Parts without '=',
        // such as the single empty part of an unset property, are skipped.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (!extra.contains("=")) continue;
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            if (value.startsWith("#")) intent.putExtra(key, Integer.parseInt(value.substring(1)));
            else intent.putExtra(key, value);
        }
        // This is the class from the intent's component, cast so that buildActivity accepts it.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before drawing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Thread.sleep(1500);
        waitFor(() -> true);
        // Any non-empty value builds a second instance with the same intent. Only that second one
        // is captured.
        if (!System.getProperty("again", "").isEmpty()) {
            activity = Robolectric.buildActivity(type, intent).setup().get();
            waitFor(() -> true);
        }
        // The file is named after the screen property, so screen=Dashboard writes
        // screens/Dashboard.png.
        save(activity, screen);
    }

    /**
     * Draws the whole window, including the decor, into an ARGB_8888 bitmap at its laid-out size.
     * It writes that as screens/<name>.png relative to the working directory, replacing any
     * earlier file of that name.
     */
    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the activity must already be laid out,
        // which setup() does.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
