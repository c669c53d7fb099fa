/*
 * Shows one family, looked up by the "hof_id" intent extra. onCreate reads the head's record and
 * fills the detail views and the first row of mDataset. It then adds each family member found by
 * the head's church id, and fills the spouse fields from the member whose relationship is "WIFE".
 * Buttons dial or message numbers, open a map, or switch rviewFamily between anniversary, birthday
 * and blood-group lists built over the same mDataset. Phone-picking works through EventBus events,
 * which are received only between onResume and onStop. The options menu adds the head as a contact
 * or shares the contact details through selected apps.
 */
package com.allelia.stpetersknanaya.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.FamilyAnniversaryAdapter;
import com.allelia.stpetersknanaya.adapter.FamilyBirthdayAdapter;
import com.allelia.stpetersknanaya.adapter.FamilyBloodAdapter;
import com.allelia.stpetersknanaya.adapter.FamilyMemberAdapter;
import com.allelia.stpetersknanaya.adapter.PhoneAdapter;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog1;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.FamilyViewData;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamilyDetails extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the launching intent in onCreate. onShareClick also writes extras into it.
     */
    private Intent intent;
    @BindView(R.id.church_id)
    AppCompatTextView churchId;
    @BindView(R.id.head_name)
    AppCompatTextView headName;
    @BindView(R.id.address_kuwait)
    AppCompatTextView addressKuwait;
    @BindView(R.id.home_address)
    AppCompatTextView homeAddress;
    @BindView(R.id.mobile)
    AppCompatTextView mobile;
    @BindView(R.id.residency_status)
    AppCompatTextView residencyStatus;
    @BindView(R.id.landphone_bt)
    ImageView landphoneBt;
    @BindView(R.id.famity_photo)
    PhotoView famityPhoto;
    @BindView(R.id.recycler_family)
    RecyclerView recyclerFamily;
    @BindView(R.id.family_details)
    LinearLayout familyDetails;
    @BindView(R.id.family_scroll)
    NestedScrollView familyScroll;
    @BindView(R.id.email)
    AppCompatTextView email;
    @BindView(R.id.family_blood)
    ImageButton familyBlood;
    @BindView(R.id.marital_status)
    AppCompatTextView maritalStatus;
    @BindView(R.id.whatsapp_bt)
    AppCompatImageView whatsappBt;
    @BindView(R.id.prayer_group)
    AppCompatTextView prayerGroup;
    @BindView(R.id.home_parish)
    AppCompatTextView homeParish;
    @BindView(R.id.spouse_office)
    AppCompatTextView spouseOffice;
    @BindView(R.id.spouse_home_parish)
    AppCompatTextView spouseHomeParish;
    @BindView(R.id.office_name)
    AppCompatTextView officeName;
    @BindView(R.id.mem_map)
    ImageView memMap;
    /**
     * lat and lon come from the head's record and go straight into the map URI. An empty lat hides
     * the map button.
     */
    private String lat = "";
    private String lon = "";
    @BindView(R.id.mobile_bt)
    ImageView mobileBt;
    /**
     * The head of family's name, used as the contact name and in the shared text.
     */
    private String hof_name;
    @BindView(R.id.rview_family)
    RecyclerView rviewFamily;
    @BindView(R.id.family_anniversary)
    ImageButton familyAnniversary;
    @BindView(R.id.family_birthday)
    ImageButton familyBirthday;
    @BindView(R.id.landphone)
    AppCompatTextView landPhone;
    @BindView(R.id.home_phone_no)
    AppCompatTextView homePhoneNo;
    /**
     * Records which list rviewFamily is showing. Turning one flag on clears the other two, so at
     * most one is true at a time.
     */
    private boolean flag_birthday = false;
    private boolean flag_blood = false;
    private boolean flag_anniversary = false;
    /**
     * Non-null only while the phone-choice sheet is open. The dismiss listener sets it back to
     * null, and onReceived acts only while it is set.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * The first entry is the head of family, followed by the members in cursor order. Every family
     * adapter reads this same list.
     */
    private ArrayList<FamilyViewData> mDataset;
    private RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init registers click listeners on them.
        ButterKnife.bind(this);
        setToolBar("");
        init();
        intent = getIntent();
        String id = intent.getStringExtra("hof_id");
        mDataset = new ArrayList<>();
        try {
            Database mDatabase = new Database(context);
            mDatabase.openToRead();
            // The head is looked up by the id from the extra. Only the first row of the cursor is
            // used.
            Cursor mCursor1 = mDatabase.getMember(id);
            if (mCursor1.moveToFirst()) {
                hof_name = mCursor1.getString(mCursor1.getColumnIndex("name"));
                headName.setText(mCursor1.getString(mCursor1.getColumnIndex("name")));
                churchId.setText(mCursor1.getString(mCursor1.getColumnIndex("church_id")));
                // The local address is shown as address1, address2 and area joined with commas.
                addressKuwait.setText(mCursor1.getString(mCursor1.getColumnIndex("address1")) + "," + mCursor1.getString(mCursor1.getColumnIndex("address2")) + "," + mCursor1.getString(mCursor1.getColumnIndex("area")));
                homeAddress.setText(mCursor1.getString(mCursor1.getColumnIndex("home_address")));
                mobile.setText(mCursor1.getString(mCursor1.getColumnIndex("mobile")));
                landPhone.setText(mCursor1.getString(mCursor1.getColumnIndex("landphone")));
                email.setText(mCursor1.getString(mCursor1.getColumnIndex("email")));
                maritalStatus.setText(mCursor1.getString(mCursor1.getColumnIndex("marital_status")));
                residencyStatus.setText(mCursor1.getString(mCursor1.getColumnIndex("residency_status")));
                prayerGroup.setText(mCursor1.getString(mCursor1.getColumnIndex("prayer_group")));
                homeParish.setText(mCursor1.getString(mCursor1.getColumnIndex("home_parish")));
                officeName.setText(mCursor1.getString(mCursor1.getColumnIndex("office_name")));
                homePhoneNo.setText(mCursor1.getString(mCursor1.getColumnIndex("home_phone_no")));
                lat = mCursor1.getString(mCursor1.getColumnIndex("lat"));
                lon = mCursor1.getString(mCursor1.getColumnIndex("lon"));
                // The photo is loaded only when the stored URL is not empty. The placeholder shows
                // until the image arrives.
                if (!mCursor1.getString(mCursor1.getColumnIndex("family_photo")).equals("")) {

                    Picasso.get()
                            .load(mCursor1.getString(mCursor1.getColumnIndex("family_photo")))
                            .placeholder(R.drawable.family)
                            .into(famityPhoto);
                }
                // With no latitude there is nothing to map, so the map icon is hidden.
                if (mCursor1.getString(mCursor1.getColumnIndex("lat")).equals("")) {
                    memMap.setVisibility(View.GONE);
                } else {
                    memMap.setVisibility(View.VISIBLE);
                }

                // The head's own row is labelled "Head of Family" and always comes before the
                // other members.
                mDataset.add(new FamilyViewData("Head of Family",
                        mCursor1.getString(mCursor1.getColumnIndex("name")),
                        mCursor1.getString(mCursor1.getColumnIndex("dob")),
                        mCursor1.getString(mCursor1.getColumnIndex("blood_group")),
                        mCursor1.getString(mCursor1.getColumnIndex("wedding")),
                        mCursor1.getString(mCursor1.getColumnIndex("mobile")),
                        mCursor1.getString(mCursor1.getColumnIndex("landphone"))
                ));
            }
            // The other family members are found by the head's church id. The head's cursor is
            // closed only after this value has been read.
            Cursor mCursor = mDatabase.get_allFamily(mCursor1.getString(mCursor1.getColumnIndex("church_id")));
            mCursor1.close();
            if (mCursor.moveToFirst()) {
                do {
                    mDataset.add(new FamilyViewData(
                            mCursor.getString(mCursor.getColumnIndex("relationship")),
                            mCursor.getString(mCursor.getColumnIndex("name")),
                            mCursor.getString(mCursor.getColumnIndex("dob")),
                            mCursor.getString(mCursor.getColumnIndex("blood_group")),
                            mCursor.getString(mCursor.getColumnIndex("wedding")),
                            mCursor.getString(mCursor.getColumnIndex("mobile")),
                            mCursor.getString(mCursor.getColumnIndex("landphone"))
                    ));
                    // The match is exact and case-sensitive. If several rows are "WIFE", the last
                    // one's office and home parish are the ones shown.
                    if (mCursor.getString(mCursor.getColumnIndex("relationship")).equals("WIFE")) {
                        Cursor mCursor2 = mDatabase.getMember(mCursor.getString(mCursor.getColumnIndex("id")));
                        if (mCursor2.moveToFirst()) {
                            spouseOffice.setText(mCursor2.getString(mCursor2.getColumnIndex("office_name")));
                            spouseHomeParish.setText(mCursor2.getString(mCursor2.getColumnIndex("home_parish")));
                        }
                        mCursor2.close();
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
            mDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerFamily.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerFamily.setLayoutManager(mLayoutManager);
        // recyclerFamily shows the full member list. rviewFamily, the separate list below, is
        // toggled by onClick.
        mAdapter = new FamilyMemberAdapter(this, mDataset);
        recyclerFamily.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check stops a second registration when the activity resumes without
        // having stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onReceived(String phone) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
            Intent in = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
            startActivity(in);
        }
    }

    @Subscribe
    public void onReceivedPhone(ArrayList<String> phoneList) {
        if (phoneList.size() > 0)
            showBottomSheetDialog(phoneList);
        else
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This is paired with the registration in onResume, so events are not received while the
        // activity is stopped.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.family_details;
    }

    private void init() {
        // Every button is handled by onClick, which tells them apart by view id.
        familyBirthday.setOnClickListener(this);
        familyAnniversary.setOnClickListener(this);
        familyBlood.setOnClickListener(this);
        landphoneBt.setOnClickListener(this);
        mobileBt.setOnClickListener(this);
        memMap.setOnClickListener(this);
        whatsappBt.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a bottom sheet listing the numbers through PhoneAdapter. The field holds the sheet
     * until it is dismissed.
     */
    private void showBottomSheetDialog(ArrayList<String> phoneList) {
        if (phoneList.size() > 0) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.phone_layout, null);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_phone);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(new PhoneAdapter(context, phoneList));
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.show();
            // Clearing the field on dismiss makes onReceived ignore any later number events.
            mBottomSheetDialog.setOnDismissListener(dialog -> {
                mBottomSheetDialog = null;
            });
        } else
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();

    }

    private void scrollToTop() {
        familyScroll.scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobile_bt:
                // The mobile field may hold several numbers separated by commas. The dialog gets
                // them already split and trimmed by getPhoneList.
                new DynamicProgressDialog(context, true, getPhoneList(mobile.getText().toString()), null).show();
                break;
            case R.id.whatsapp_bt:
                new DynamicProgressDialog1(context, true, getPhoneList(mobile.getText().toString()), null).show();
                break;
            case R.id.landphone_bt:
                // The landline text is passed as it is, without being split.
                String phone = landPhone.getText().toString();
                Util.call(context, phone);
                break;
            case R.id.family_anniversary:
                // The list is shown when it is hidden or when another list is active, and hidden
                // when this list is pressed again while visible. For example, with birthdays
                // showing, pressing this button switches to anniversaries, and pressing it again
                // hides the list.
                if (rviewFamily.getVisibility() == View.GONE || !flag_anniversary) {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    RecyclerView.LayoutManager familyBloodLayout = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(familyBloodLayout);
                    mAdapter = new FamilyAnniversaryAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_anniversary = true;
                    flag_birthday = flag_blood = false;
                } else {
                    rviewFamily.setVisibility(View.GONE);
                    flag_anniversary = false;
                }
                scrollToTop();
                break;
            case R.id.family_birthday:
                if (rviewFamily.getVisibility() == View.GONE || !flag_birthday) {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    RecyclerView.LayoutManager familyBirthdayLayout = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(familyBirthdayLayout);
                    mAdapter = new FamilyBirthdayAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_birthday = true;
                    flag_anniversary = flag_blood = false;
                } else {
                    rviewFamily.setVisibility(View.GONE);
                    flag_birthday = false;
                }
                scrollToTop();
                break;
            case R.id.family_blood:
                if (rviewFamily.getVisibility() == View.GONE || !flag_blood) {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    RecyclerView.LayoutManager familyBloodLayout = new LinearLayoutManager(this);
                    rviewFamily.setLayoutManager(familyBloodLayout);
                    mAdapter = new FamilyBloodAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_blood = true;
                    flag_anniversary = flag_birthday = false;
                } else {
                    rviewFamily.setVisibility(View.GONE);
                    flag_blood = false;
                }
                scrollToTop();
                break;
            case R.id.mem_map:
                // Opens a map URI of the form "loc:lat,lon (name)", with the head's name as the
                // pin label.
                String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lon + " (" + headName.getText().toString() + ")";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));
                startActivity(intent);
                break;
        }
    }

    /**
     * Splits on commas and trims, so "1, 2" gives "1" and "2". Empty entries are left out.
     */
    private ArrayList<String> getPhoneList(String mobile) {
        ArrayList<String> phoneList = new ArrayList<>();
        // An empty field splits into one empty entry, which is dropped, so the result is an empty
        // list.
        for (String phone : mobile.split(",")) if (!phone.trim().equals("")) phoneList.add(phone.trim());
        return phoneList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The first two menu icons are tinted with the accent color. mutate() is called so the
        // tint stays on these drawables instead of on a shared drawable state. The menu must have
        // at least two items.
        Drawable mDrawable = menu.getItem(0).getIcon();
        mDrawable.mutate();
        mDrawable.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        Drawable mDrawable1 = menu.getItem(1).getIcon();
        mDrawable1.mutate();
        mDrawable1.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);


        return true;
    }

    public void Add_Contact() {
        // The contact form opens only if there is a mobile number or a landline. It is prefilled
        // with the name, both numbers and the email.
        if (mobile.getText().toString().equals("") && landPhone.getText().toString().equals("")) {
            Toast.makeText(context, "No phone number", Toast.LENGTH_SHORT).show();
        } else {
            Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
            contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, hof_name);
            contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile.getText().toString());
            contactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, landPhone.getText().toString());
            contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, email.getText().toString());
            startActivity(contactIntent);
        }
    }

    public void onShareClick() {
        // Finds every app that accepts plain-text ACTION_SEND and keeps those whose package names
        // contain one of a fixed set. Each gets its own intent carrying the name, mobile and
        // landline. If none match, nothing is started.
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                Intent targetedShare = new Intent();
                String packageName = info.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.twitter.android")
                        || packageName.contains("com.facebook.katana")
                        || packageName.contains("com.whatsapp")
                        || packageName.contains("com.facebook.orca")
                        || packageName.contains("com.viber.voip")
                    ) {
                    ComponentName comp = new ComponentName(packageName,
                            info.activityInfo.name);
                    targetedShare.setComponent(comp);
                    targetedShare.setAction(Intent.ACTION_SEND);
                    targetedShare.setType("text/plain");
                    targetedShare.putExtra(Intent.EXTRA_TEXT, "Name:" + hof_name + "\n" + "Mobile:" + mobile.getText().toString() + "\n" + "Landline:" + landPhone.getText().toString());
                    targetedShare.putExtra(Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.church_name));
                    targetedShare.setPackage(packageName);
                    targetedShareIntents.add(targetedShare);
                }
            }
            // The first targeted intent becomes the chooser's main target, and the rest are
            // offered as its initial intents.
            if (!targetedShareIntents.isEmpty()) {
                System.out.println("Have Intent");
                Intent chooserIntent = Intent.createChooser(
                        targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[0]));
                intent.putExtra(Intent.EXTRA_TEXT, "Name:" + hof_name + "\n" + "Mobile:" + mobile.getText().toString() + "\n" + "Landline:" + landPhone.getText().toString());
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.church_name));
                startActivity(chooserIntent);

            } else {
                System.out.println("Do not Have Intent");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings adds the head as a contact, and action_share opens the share chooser.
        // Any other item goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Add_Contact();
            return true;
        } else if (id == R.id.action_share) {
            onShareClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
