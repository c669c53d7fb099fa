/*
 * Binds nineteen views of Dashboard into its fields by id, each checked against a declared class.
 * They are nine SquareLayout tiles, the toolbar, the NavigationView and DrawerLayout, a flash-news
 * TextView, the version label, the logo container, and the profile image with the username,
 * usermobile and pg_name labels. No click listeners are attached here, so unbind only has to clear
 * fields. The one-argument constructor searches the window's decor view, so the activity's content
 * must already be set.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.SquareLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class Dashboard_ViewBinding implements Unbinder {
  private Dashboard target;

  @UiThread
  public Dashboard_ViewBinding(Dashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    // Every lookup is required. If any of these ids is absent from the hierarchy, or its view is
    // not the given class, binding throws an exception whose message names the field.
    target.achansMessage = Utils.findRequiredViewAsType(source, R.id.achans_message, "field 'achansMessage'", SquareLayout.class);
    target.parishDirectory = Utils.findRequiredViewAsType(source, R.id.parish_directory, "field 'parishDirectory'", SquareLayout.class);
    target.prayerMeeting = Utils.findRequiredViewAsType(source, R.id.prayer_meeting, "field 'prayerMeeting'", SquareLayout.class);
    target.birthdayAnniversary = Utils.findRequiredViewAsType(source, R.id.birthday_anniversary, "field 'birthdayAnniversary'", SquareLayout.class);
    target.committeeMembers = Utils.findRequiredViewAsType(source, R.id.committee_members, "field 'committeeMembers'", SquareLayout.class);
    target.newsEvents = Utils.findRequiredViewAsType(source, R.id.news_events, "field 'newsEvents'", SquareLayout.class);
    target.lectionary = Utils.findRequiredViewAsType(source, R.id.lectionary, "field 'lectionary'", SquareLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", SquareLayout.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", SquareLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.flashNews = Utils.findRequiredViewAsType(source, R.id.flash_news, "field 'flashNews'", TextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", AppCompatTextView.class);
    // companyLogo is typed as a RelativeLayout, so changing that view's class in the layout breaks
    // binding.
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", RelativeLayout.class);
    // profileImage must be a CircleImageView from the hdodenhof library; any other class at this
    // id fails the type check.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.usermobile = Utils.findRequiredViewAsType(source, R.id.usermobile, "field 'usermobile'", AppCompatTextView.class);
    target.pgName = Utils.findRequiredViewAsType(source, R.id.pg_name, "field 'pgName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared, and a second call
    // finds target null and throws.
    Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dashboard must not use any of these fields after unbind, since each one is null from here
    // on.
    target.achansMessage = null;
    target.parishDirectory = null;
    target.prayerMeeting = null;
    target.birthdayAnniversary = null;
    target.committeeMembers = null;
    target.newsEvents = null;
    target.lectionary = null;
    target.location = null;
    target.contactUs = null;
    target.toolbar = null;
    target.navView = null;
    target.drawerLayout = null;
    target.flashNews = null;
    target.appVersion = null;
    target.companyLogo = null;
    target.profileImage = null;
    target.username = null;
    target.usermobile = null;
    target.pgName = null;
  }
}
