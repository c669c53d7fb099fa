/*
 * Lists the parish family heads nearest the phone's last known position and lets the member upload
 * that position. onCreate wires the update button and then either lists at once or asks for
 * location permission, in which case onRequestPermissionsResult does the listing. showNearest
 * fills the shared position field from the GPS fix, else the network fix, queries the local
 * database, and builds a text list alongside a parallel list of members used for tap lookup.
 * updateLocation sends that same position, so it only has something to send after showNearest
 * found a fix.
 */
package com.allelia.stpetersknanaya.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.LocationData;
import com.allelia.stpetersknanaya.model.MemberLocationModel;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.CommonUtil;
import com.allelia.stpetersknanaya.util.RestManager;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The families nearest the phone's last known position, with their distance; a tap opens the
 * family. "Update my location" sends the position to the parish server as the member's own.
 */
public class MemberLocation extends BaseActivity {
    /**
     * Written by showNearest and read by updateLocation; it stays null until a last known fix is
     * found, and while null the update button only shows a toast.
     */
    private Location position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Location");
        findViewById(R.id.update_location).setOnClickListener(v -> updateLocation());
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showNearest();
        } else {
            // The list is built in onRequestPermissionsResult whatever the answer; if both
            // permissions are refused, no fix is read and the "Location not available" toast
            // appears.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        showNearest();
    }

    /**
     * The lint warning is silenced because each getLastKnownLocation call below sits behind its
     * own permission check.
     */
    @SuppressLint("MissingPermission")
    private void showNearest() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is tried first and only with fine permission; the network fix is the fallback and is
        // allowed with either permission.
        if (fine) position = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (position == null && (fine || granted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            position = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (position == null) {
            Toast.makeText(context, "Location not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The position reaches the query only as cosines and sines of the converted latitude and
        // longitude, and each returned row's distance_acos is read below as the cosine of the
        // angle between the two points.
        double lat = Database.deg2rad(position.getLatitude()), lon = Database.deg2rad(position.getLongitude());
        ArrayList<MemberLocationModel> members = new ArrayList<>();
        // rows holds the shown text and members holds the same entries at the same indexes, so a
        // tapped position i picks members.get(i).
        ArrayList<String> rows = new ArrayList<>();
        Database db = new Database(this);
        db.openToRead();
        // Heads whose stored position lies less than a quarter of the globe away, nearest first.
        Cursor c = db.dis("0", Math.cos(lat), Math.sin(lat), Math.cos(lon), Math.sin(lon));
        while (c.moveToNext()) {
            // The arc angle times the Earth radius of 6371 km. Clamping to 1 stops a value rounded
            // just above 1 from making acos return NaN. Example: 0.9999 gives an angle of about
            // 0.01414 rad, about 90.10 km, formatted with Locale.US as "90.10 km" so the separator
            // is a dot.
            double km = 6371 * Math.acos(Math.min(1, c.getDouble(c.getColumnIndex("distance_acos"))));
            MemberLocationModel member = new MemberLocationModel(c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("id")), String.format(Locale.US, "%.2f km", km));
            members.add(member);
            rows.add(member.getMember_name() + "\n" + member.getMember_distance());
        }
        c.close();
        // The cursor is closed before the database it reads from.
        db.close();
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Opens FamilyDetails with the tapped head's id as "hof_id".
        list.setOnItemClickListener((parent, view, i, id) ->
                startActivity(new Intent(this, FamilyDetails.class).putExtra("hof_id", members.get(i).getMember_id())));
    }

    private boolean granted(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void updateLocation() {
        if (position == null) {
            Toast.makeText(context, "Location not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is raised before the request, and each callback lowers it.
        ShowDialog(true);
        RestManager.Location(context, new LocationData("android", CommonUtil.generateKey(context), String.valueOf(position.getLatitude()),
                String.valueOf(position.getLongitude()), SharedPrefsUtils.getUserId(context))).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ShowDialog(false);
                // Success needs a body whose "status" is 1; an empty body or any other status
                // shows the same retry message.
                boolean ok = response.body() != null && response.body().get("status").getAsInt() == 1;
                Toast.makeText(context, ok ? "Location updated" : "No response,Please try after some time", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ShowDialog(false);
                // Reached when the call itself fails, as opposed to the server answering.
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.member_location;
    }
}
