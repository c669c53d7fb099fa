/*
 * Displays one committee member row and reports taps. bind writes the name and position name and
 * loads the photo with Picasso, keeping no reference to the model. onClick posts a
 * CommitteeClicked on the default EventBus. The event carries the row's parent and child positions
 * and an action code, so the subscribing screen decides what happens.
 */
package com.allelia.stpetersknanaya.expandrecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.CustomTextView;
import com.allelia.stpetersknanaya.model.CommitteeClicked;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class CommitteeViewHolder extends ChildViewHolder implements View.OnClickListener {
    private CustomTextView member_name_tv;
    private CustomTextView designation;
    private ImageView photo;
    private ImageView phone_bt;
    private ImageView email_bt;
    private LinearLayout committee_layout;
    private ImageView sms_bt;

    public CommitteeViewHolder(View itemView, Context context) {
        super(itemView);
        member_name_tv = itemView.findViewById(R.id.committee_mem_name);
        designation = itemView.findViewById(R.id.designation);
        photo = itemView.findViewById(R.id.committee_mem_photo);
        phone_bt = itemView.findViewById(R.id.committee_phone);
        email_bt = itemView.findViewById(R.id.committee_email);
        // The email, SMS and phone buttons and the whole row all register this holder as their
        // listener; onClick separates them by view id.
        email_bt.setOnClickListener(this);
        committee_layout = itemView.findViewById(R.id.committee_layout);
        sms_bt = itemView.findViewById(R.id.committee_sms);
        sms_bt.setOnClickListener(this);
        phone_bt.setOnClickListener(this);
        committee_layout.setOnClickListener(this);
    }

    public void bind(CommitteeMemberData committee) {
        // Both texts are reset on every bind because RecyclerView reuses holders across members.
        member_name_tv.setText(committee.getCommittee_mem_name());
        designation.setText(committee.getCom_cat_pos_name());

        String photo_url = committee.getPhoto();
        // getPhoto must not be null, because equals is called on it. An empty string loads the
        // no_person drawable directly instead of a URL.
        if (photo_url.equals("")){
            Picasso.get().load(R.drawable.no_person).fit().centerCrop().into(photo);
        }else {
            // fit defers the load until the view has a size and scales to it. centerCrop fills
            // that box, and no_person shows while loading and stays if the download fails.
            Picasso.get().load(photo_url).fit().centerCrop().placeholder(R.drawable.no_person).into(photo);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id match no case and post nothing.
        switch (v.getId()){
            case R.id.committee_layout: {
                // Action codes: 0 row, 1 phone, 2 SMS, 3 email. The event handler reads this
                // number, so the numbers here and there must change together.
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 0));
                break;
            }
            case R.id.committee_phone:{
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 1));
                break;
            }
            case R.id.committee_sms:{
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 2));
                break;
            }
            case R.id.committee_email:{
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 3));
                break;
            }
        }
    }
}
