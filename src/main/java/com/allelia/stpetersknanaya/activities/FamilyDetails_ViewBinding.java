/*
 * Fills FamilyDetails' view fields from one layout: AppCompatTextViews for the family's details,
 * ImageViews and ImageButtons for its icons, a zoomable PhotoView, two RecyclerViews, a
 * LinearLayout and a NestedScrollView. Every lookup is required, so a layout lacking any of these
 * ids, or holding a view of another class, makes the binding throw an exception naming the field.
 * No listeners are set here, so unbind only has to null the fields.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

/**
 * Binds FamilyDetails' twenty-seven views; its clicks are set in FamilyDetails.init.
 */
public class FamilyDetails_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind nulls it to mark the binding as spent.
   */
  private FamilyDetails target;

  @UiThread
  public FamilyDetails_ViewBinding(FamilyDetails target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDetails_ViewBinding(final FamilyDetails target, View source) {
    this.target = target;

    // Each lookup is by id and class; the string is used only in the error message. The first
    // failing lookup stops the constructor, leaving the fields set before it in place.
    target.churchId = Utils.findRequiredViewAsType(source, R.id.church_id, "field 'churchId'", AppCompatTextView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", AppCompatTextView.class);
    target.addressKuwait = Utils.findRequiredViewAsType(source, R.id.address_kuwait, "field 'addressKuwait'", AppCompatTextView.class);
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'homeAddress'", AppCompatTextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", AppCompatTextView.class);
    target.residencyStatus = Utils.findRequiredViewAsType(source, R.id.residency_status, "field 'residencyStatus'", AppCompatTextView.class);
    target.landphoneBt = Utils.findRequiredViewAsType(source, R.id.landphone_bt, "field 'landphoneBt'", ImageView.class);
    // findRequiredViewAsType casts to PhotoView, so the layout must hold a PhotoView or a subclass
    // at this id.
    target.famityPhoto = Utils.findRequiredViewAsType(source, R.id.famity_photo, "field 'famityPhoto'", PhotoView.class);
    // Two distinct RecyclerViews, recycler_family here and rview_family further down, go to
    // separate fields.
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recycler_family, "field 'recyclerFamily'", RecyclerView.class);
    target.familyDetails = Utils.findRequiredViewAsType(source, R.id.family_details, "field 'familyDetails'", LinearLayout.class);
    target.familyScroll = Utils.findRequiredViewAsType(source, R.id.family_scroll, "field 'familyScroll'", NestedScrollView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatTextView.class);
    // familyBlood, familyAnniversary and familyBirthday are ImageButtons, while landphoneBt,
    // memMap and mobileBt are plain ImageViews and whatsappBt an AppCompatImageView; the layout
    // must use these classes or subclasses of them.
    target.familyBlood = Utils.findRequiredViewAsType(source, R.id.family_blood, "field 'familyBlood'", ImageButton.class);
    target.maritalStatus = Utils.findRequiredViewAsType(source, R.id.marital_status, "field 'maritalStatus'", AppCompatTextView.class);
    target.whatsappBt = Utils.findRequiredViewAsType(source, R.id.whatsapp_bt, "field 'whatsappBt'", AppCompatImageView.class);
    target.prayerGroup = Utils.findRequiredViewAsType(source, R.id.prayer_group, "field 'prayerGroup'", AppCompatTextView.class);
    target.homeParish = Utils.findRequiredViewAsType(source, R.id.home_parish, "field 'homeParish'", AppCompatTextView.class);
    target.spouseOffice = Utils.findRequiredViewAsType(source, R.id.spouse_office, "field 'spouseOffice'", AppCompatTextView.class);
    target.spouseHomeParish = Utils.findRequiredViewAsType(source, R.id.spouse_home_parish, "field 'spouseHomeParish'", AppCompatTextView.class);
    target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", AppCompatTextView.class);
    target.memMap = Utils.findRequiredViewAsType(source, R.id.mem_map, "field 'memMap'", ImageView.class);
    target.mobileBt = Utils.findRequiredViewAsType(source, R.id.mobile_bt, "field 'mobileBt'", ImageView.class);
    target.rviewFamily = Utils.findRequiredViewAsType(source, R.id.rview_family, "field 'rviewFamily'", RecyclerView.class);
    target.familyAnniversary = Utils.findRequiredViewAsType(source, R.id.family_anniversary, "field 'familyAnniversary'", ImageButton.class);
    target.familyBirthday = Utils.findRequiredViewAsType(source, R.id.family_birthday, "field 'familyBirthday'", ImageButton.class);
    // The id landphone fills landPhone, a text view; landphone_bt above fills landphoneBt, an
    // image, so the two are separate views.
    target.landPhone = Utils.findRequiredViewAsType(source, R.id.landphone, "field 'landPhone'", AppCompatTextView.class);
    target.homePhoneNo = Utils.findRequiredViewAsType(source, R.id.home_phone_no, "field 'homePhoneNo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the field can be nulled before the views are cleared.
    FamilyDetails target = this.target;
    // A second unbind throws here instead of nulling fields on a finished activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the references to the view tree; any use of these fields by the activity after
    // unbind sees null.
    target.churchId = null;
    target.headName = null;
    target.addressKuwait = null;
    target.homeAddress = null;
    target.mobile = null;
    target.residencyStatus = null;
    target.landphoneBt = null;
    target.famityPhoto = null;
    target.recyclerFamily = null;
    target.familyDetails = null;
    target.familyScroll = null;
    target.email = null;
    target.familyBlood = null;
    target.maritalStatus = null;
    target.whatsappBt = null;
    target.prayerGroup = null;
    target.homeParish = null;
    target.spouseOffice = null;
    target.spouseHomeParish = null;
    target.officeName = null;
    target.memMap = null;
    target.mobileBt = null;
    target.rviewFamily = null;
    target.familyAnniversary = null;
    target.familyBirthday = null;
    target.landPhone = null;
    target.homePhoneNo = null;
  }
}
