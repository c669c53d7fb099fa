/*
 * Fills the parish contact screen from the first parish row and from the member row of the
 * parish's vicar. The database is opened and closed inside onCreateView. The two-number fields are
 * shown as comma-joined text, which onViewClicked splits again to feed the list dialogs.
 * Coordinates and the parish name are kept in fields for the map link.
 */
package com.allelia.stpetersknanaya.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog2;
import com.allelia.stpetersknanaya.database.Database;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * "About Parish": the parish's address, phones, website and e-mail, and the vicar's photo, name,
 * phone and e-mail. The buttons dial, browse, write an e-mail or open the parish on a map.
 */
public class FragmentContact extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Filled from the database, then read back by onViewClicked, which splits their text into
     * dialog entries.
     */
    AppCompatTextView churchAddress, parishPhoneNo, parishLandNo, websiteParish, parishEmail, vicarName, vicarPhone, vicarEmail;
    AppCompatImageView vicarPhoto;
    /**
     * These stay empty until a parish row is read. With no row, the map link is built from empty
     * values.
     */
    private String latitude = "", longitude = "", parishName = "";

    public static FragmentContact newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentContact fragment = new FragmentContact();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, v);
        Database db = new Database(getContext());
        db.openToRead();
        Cursor parish = db.get_Parish();
        // Only the first parish row is read. With none, every view keeps the text it was inflated
        // with.
        if (parish.moveToFirst()) {
            parishName = parish.getString(parish.getColumnIndex("parish_name"));
            churchAddress.setText(parish.getString(parish.getColumnIndex("parish_address")));
            // Two numbers are joined into one comma-separated line here and split again by list
            // when tapped.
            parishPhoneNo.setText(join(parish.getString(parish.getColumnIndex("parish_phone")), parish.getString(parish.getColumnIndex("parish_phone1"))));
            parishLandNo.setText(join(parish.getString(parish.getColumnIndex("parish_landline1")), parish.getString(parish.getColumnIndex("parish_landline2"))));
            websiteParish.setText(parish.getString(parish.getColumnIndex("parish_website")));
            parishEmail.setText(parish.getString(parish.getColumnIndex("parish_email")));
            latitude = parish.getString(parish.getColumnIndex("parish_latitude"));
            longitude = parish.getString(parish.getColumnIndex("parish_longitude"));
            // The vicar is looked up among members by the parish's vicar id. With no match, the
            // vicar views keep their inflated content.
            Cursor vicar = db.getMember(parish.getString(parish.getColumnIndex("parish_vicar_id")));
            if (vicar.moveToFirst()) {
                vicarName.setText(vicar.getString(vicar.getColumnIndex("name")));
                vicarPhone.setText(vicar.getString(vicar.getColumnIndex("mobile")));
                vicarEmail.setText(vicar.getString(vicar.getColumnIndex("email")));
                // An empty image value skips loading and keeps the layout's image. Otherwise
                // Picasso shows the priest icon until the photo arrives.
                if (!vicar.getString(vicar.getColumnIndex("image")).equals("")) {
                    Picasso.get().load(vicar.getString(vicar.getColumnIndex("image"))).placeholder(R.drawable.ic_priest).into(vicarPhoto);
                }
            }
            // Closed inside the if, the only place it is opened.
            vicar.close();
        }
        parish.close();
        db.close();
        return v;
    }

    /**
     * Joins with a comma and drops an empty side. For example, ("1","2") gives "1,2", ("1","")
     * gives "1", ("","2") gives "2", and two empties give "".
     */
    private static String join(String first, String second) {
        return second.equals("") ? first : first.equals("") ? second : first + "," + second;
    }

    /**
     * The comma-separated entries of a field, trimmed, empty ones left out.
     */
    private static ArrayList<String> list(AppCompatTextView view) {
        ArrayList<String> items = new ArrayList<>();
        // split keeps empty pieces in the middle. For example, "1, ,2" yields "1", " ", "2", and
        // after trimming the result is ["1","2"].
        for (String item : view.getText().toString().split(",")) if (!item.trim().equals("")) items.add(item.trim());
        return items;
    }

    void onViewClicked(View view) {
        // Each case maps one view id to one action; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.parish_phone:
                new DynamicProgressDialog(getContext(), true, list(parishPhoneNo), null).show();
                break;
            case R.id.parish_land_bt:
                new DynamicProgressDialog(getContext(), true, list(parishLandNo), null).show();
                break;
            case R.id.vicar_phone_bt:
                new DynamicProgressDialog(getContext(), true, list(vicarPhone), null).show();
                break;
            case R.id.parish_email_bt:
                new DynamicProgressDialog2(getContext(), true, list(parishEmail), null).show();
                break;
            case R.id.vicar_email_bt:
                new DynamicProgressDialog2(getContext(), true, list(vicarEmail), null).show();
                break;
            case R.id.parish_website:
                String url = websiteParish.getText().toString();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.startsWith("http") ? url : "http://" + url)));
                break;
            case R.id.parish_map:
                // Builds a geo URI centred at 0,0 with the query "lat,lng(name)", the form map
                // apps read as a labelled point.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + parishName + ")")));
                break;
        }
    }
}
