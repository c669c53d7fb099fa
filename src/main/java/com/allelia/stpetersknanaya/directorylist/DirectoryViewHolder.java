/*
 * Shows one member row with name, position name and photo, and turns taps into events. bind fills
 * the views from a CommitteeMemberData and keeps no reference to it. onClick posts a
 * DirectoryCommitteeClicked on the default EventBus. The event carries the row's parent and child
 * positions plus an action code, so the subscribing screen decides what each tap does.
 */
package com.allelia.stpetersknanaya.directorylist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.CustomTextView;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeMemberData;
import com.allelia.stpetersknanaya.model.DirectoryCommitteeClicked;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class DirectoryViewHolder extends ChildViewHolder implements View.OnClickListener {
    private CustomTextView member_name_tv;
    private CustomTextView designation;
    private ImageView photo;
    private ImageView phone_bt;
    private ImageView email_bt;
    private LinearLayout committee_layout;
    private ImageView sms_bt;

    public DirectoryViewHolder(View itemView, Context context) {
        super(itemView);
        member_name_tv = itemView.findViewById(R.id.committee_mem_name);
        designation = itemView.findViewById(R.id.designation);
        photo = itemView.findViewById(R.id.committee_mem_photo);
        phone_bt = itemView.findViewById(R.id.committee_phone);
        email_bt = itemView.findViewById(R.id.committee_email);
        // The row layout and the phone, SMS and email buttons all share this holder as their
        // listener, and onClick tells them apart by view id.
        email_bt.setOnClickListener(this);
        committee_layout = itemView.findViewById(R.id.committee_layout);
        sms_bt = itemView.findViewById(R.id.committee_sms);
        sms_bt.setOnClickListener(this);
        phone_bt.setOnClickListener(this);
        committee_layout.setOnClickListener(this);
    }

    public void bind(CommitteeMemberData committee) {
        // Text is set on every bind because the holder is recycled and would otherwise keep the
        // previous member's values.
        member_name_tv.setText(committee.getCommittee_mem_name());
        designation.setText(committee.getCom_cat_pos_name());

        String photo_url = committee.getPhoto();
        // getPhoto must not return null, since equals is called on it. An empty string means no
        // photo, so the no_person drawable loads directly with no network request.
        if (photo_url.equals("")){
            Picasso.get().load(R.drawable.no_person).fit().centerCrop().into(photo);
        }else {
            // fit waits until the ImageView is measured and scales the image to its size. The
            // placeholder shows no_person while the URL loads and is still showing if the load
            // fails.
            Picasso.get().load(photo_url).fit().centerCrop().placeholder(R.drawable.no_person).into(photo);
        }

    }

    @Override
    public void onClick(View v) {
        // Ids outside these four cases fall through the switch and post nothing.
        switch (v.getId()){
            case R.id.committee_layout: {
                // Action codes: 0 whole row, 1 phone, 2 SMS, 3 email. Whatever handles the event
                // reads this number, so changing a code means changing the handler too.
                EventBus.getDefault().post(new DirectoryCommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 0));
                break;
            }
            case R.id.committee_phone:{
                EventBus.getDefault().post(new DirectoryCommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 1));
                break;
            }
            case R.id.committee_sms:{
                EventBus.getDefault().post(new DirectoryCommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 2));
                break;
            }
            case R.id.committee_email:{
                EventBus.getDefault().post(new DirectoryCommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 3));
                break;
            }
        }
    }
}
