/*
 * The home screen. onCreate binds the views with ButterKnife, makes the toolbar the action bar
 * with a drawer toggle, sends clicks from nine section tiles and the logo to onClick and drawer
 * items to onNavigationItemSelected, and fills the drawer header from the member details in
 * SharedPrefsUtils. The flash news is shown from the local database at once, then SyncData is
 * started with showFlashNews as its callback so it can refill the ticker. Both click handlers map
 * a view or menu id to an activity and start it.
 */
package com.allelia.stpetersknanaya.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.SquareLayout;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;
import com.allelia.stpetersknanaya.util.SyncData;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The home screen: a tile for each section, the drawer with the signed-in member and the other
 * screens, and the flash news. Starting it brings the local data up to date with the server.
 */
public class Dashboard extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreate; null until it runs.
     */
    SquareLayout achansMessage, parishDirectory, prayerMeeting, birthdayAnniversary, committeeMembers,
            newsEvents, lectionary, location, contactUs;
    Toolbar toolbar;
    NavigationView navView;
    DrawerLayout drawerLayout;
    TextView flashNews;
    AppCompatTextView appVersion, username, usermobile, pgName;
    RelativeLayout companyLogo;
    CircleImageView profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The toolbar becomes the action bar before the toggle is built, since the toggle shows
        // its icon in it.
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle icon to match whether the drawer is open.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
        // The tiles and the logo share this activity as listener; onClick tells them apart by id.
        for (View tile : new View[]{achansMessage, parishDirectory, prayerMeeting, birthdayAnniversary, committeeMembers,
                newsEvents, lectionary, location, contactUs, companyLogo}) {
            tile.setOnClickListener(this);
        }
        username.setText(SharedPrefsUtils.getUsername(this));
        usermobile.setText(SharedPrefsUtils.getUserMobile(this));
        pgName.setText(SharedPrefsUtils.getUserPrayerGroup(this));
        // An empty stored image means no photo, so the default drawable is shown without a network
        // load; otherwise Picasso loads the address and shows the default until it arrives.
        if (SharedPrefsUtils.getUserImage(this).equals("")) {
            profileImage.setImageResource(R.drawable.no_person);
        } else {
            Picasso.get().load(SharedPrefsUtils.getUserImage(this)).placeholder(R.drawable.no_person).into(profileImage);
        }
        try {
            // Reads the versionName of this app's own package; on the checked exception the label
            // keeps its layout text.
            appVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Shows what is already stored, so the ticker has text while the sync runs.
        showFlashNews();
        // The method reference is handed to SyncData, which can call it to read the news from the
        // database again.
        new SyncData(this, this::showFlashNews).start();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dashboard;
    }

    /**
     * The active flash news, one after another.
     */
    private void showFlashNews() {
        Database db = new Database(this);
        db.openToRead();
        Cursor cursor = db.get_flashnews();
        StringBuilder news = new StringBuilder();
        while (cursor.moveToNext()) {
            // The separator goes only between items: three items read "a | b | c". With no rows
            // the ticker is empty.
            if (news.length() > 0) news.append("   |   ");
            news.append(cursor.getString(cursor.getColumnIndex("flash_content")));
        }
        cursor.close();
        db.close();
        flashNews.setText(news);
        // A TextView's marquee scrolling runs only while it is selected, so this starts the
        // scroll.
        flashNews.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.achans_message:
                intent = new Intent(this, AchanMessage.class);
                break;
            case R.id.parish_directory:
                intent = new Intent(this, ParishDirectory.class);
                break;
            case R.id.prayer_meeting:
                intent = new Intent(this, PrayerMeeting.class);
                break;
            case R.id.birthday_anniversary:
                intent = new Intent(this, BirthdayAnniversary.class);
                break;
            case R.id.committee_members:
                // Index 8 is AboutChurch's ninth tab.
                intent = new Intent(this, AboutChurch.class).putExtra("page", 8);
                break;
            case R.id.news_events:
                intent = new Intent(this, NewsEvents.class);
                break;
            case R.id.lectionary:
                intent = new Intent(this, Lectionary.class);
                break;
            case R.id.location:
                intent = new Intent(this, MemberLocation.class);
                break;
            case R.id.contact_us:
                intent = new Intent(this, ContactUs.class);
                break;
            case R.id.company_logo:
                // The logo opens the same screen as the drawer's about-developer item.
                intent = new Intent(this, AboutDeveloper.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed first, so it is shut when the user comes back.
        drawerLayout.closeDrawer(GravityCompat.START);
        Class<?> screen = null;
        switch (item.getItemId()) {
            case R.id.nav_about_church:
                screen = AboutChurch.class;
                break;
            case R.id.nav_im_doothan:
                screen = IMDoothan.class;
                break;
            case R.id.nav_ex_members:
                screen = ExMembers.class;
                break;
            case R.id.nav_change_password:
                screen = ChangePassword.class;
                break;
            case R.id.nav_terms:
                screen = Disclaimer.class;
                break;
            case R.id.nav_development_board:
                screen = DevelopmentBoard.class;
                break;
            case R.id.nav_about_developer:
                screen = AboutDeveloper.class;
                break;
        }
        startActivity(new Intent(this, screen));
        // Returning true marks the item as handled.
        return true;
    }
}
