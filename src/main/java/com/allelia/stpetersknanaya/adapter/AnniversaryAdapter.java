/*
 * Shows one anniversary row per AnniversaryViewData entry in a RecyclerView, with name, prayer
 * group and a rounded profile photo loaded by Picasso. Each ViewHolder tells taps apart by view
 * id. The phone and message icons gather the entry's non-empty numbers and hand them to
 * DynamicProgressDialog or DynamicProgressDialog1. A tap on the row looks up the family head
 * through Database and opens FamilyDetails. Binding and click handling both read the list by
 * adapter position.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.activities.FamilyDetails;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog1;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.AnniversaryViewData;
import com.allelia.stpetersknanaya.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder>{

    /**
     * Static, so the list is held at class level: each constructor call replaces it for every
     * AnniversaryAdapter instance, and every ViewHolder reads it by position.
     */
    private static ArrayList<AnniversaryViewData> mDataset;
    Context context;
    /**
     * Holds only the holder created most recently by onCreateViewHolder; each new holder
     * overwrites it.
     */
    ViewHolder vh;

    public AnniversaryAdapter(Context myContext,ArrayList<AnniversaryViewData> dataStrings){
        this.context=myContext;
        mDataset=dataStrings;
    }

    /**
     * Registered as the click listener on its phone, message and row views, so one onClick serves
     * all three.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView Name_tv;
        public LinearLayout Root_Ll;
        public TextView prayer_group;
        ImageView Profile_iv;
        ImageView message_bt;
        ImageView phone_bt;
        private ArrayList<String> phone;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            // The item view gets this listener too; if its id matches no case in onClick, the
            // click does nothing.
            v.setOnClickListener(this);
        }

        private void Ini(View v) {
            Name_tv=v.findViewById(R.id.member_adapter_txt);
            Root_Ll=v.findViewById(R.id.anniversary_layout);
            prayer_group=v.findViewById(R.id.ann_day_prayer_group);
            Profile_iv=v.findViewById(R.id.member_profile_image);
            phone_bt=v.findViewById(R.id.anniversary_phone);
            message_bt=v.findViewById(R.id.anniversary_msg);

            message_bt.setOnClickListener(this);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            int id=v.getId();
            switch (id){
                case R.id.anniversary_phone:
                    // The list is rebuilt from the entry on every tap, so it reflects the data at
                    // click time rather than at bind time.
                    phone = getPhoneList(getAdapterPosition());
                    if(phone.size()!=0) {
                        DynamicProgressDialog dynamicProgressDialog=new DynamicProgressDialog(context,true,phone,null);
                        dynamicProgressDialog.show();
                    }else {
                        Toast.makeText(context,"No Phone number Found",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.anniversary_msg:
                    phone = getPhoneList(getAdapterPosition());
                    if(phone.size()!=0) {
                        DynamicProgressDialog1 dynamicProgressDialog=new DynamicProgressDialog1(context,true,phone,null);
                        dynamicProgressDialog.show();

                    }else {
                        Toast.makeText(context,"No Phone number Found",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.anniversary_layout:
                    Intent intent=new Intent(context, FamilyDetails.class);
                    // A new Database is opened for each tap and is closed after the cursor, before
                    // the activity starts.
                    Database database=new Database(context);
                    database.openToRead();
                    Cursor cursor=database.getHeadMember(mDataset.get(getAdapterPosition()).getHof_id());
                    // If getHeadMember returns no row, FamilyDetails still starts, just without a
                    // hof_id extra.
                    if(cursor.moveToFirst()){
                        // The extra comes from the id column of the returned row, not straight
                        // from the list entry.
                        intent.putExtra("hof_id",cursor.getString(cursor.getColumnIndex("id")));
                    }
                    cursor.close();
                    database.close();
                    context.startActivity(intent);
                    break;
            }
        }
        /**
         * Adds Phone1 and then Phone2, skipping empty strings, so the result holds zero, one or
         * two numbers in that order. For example, an empty Phone1 with Phone2 set gives a one-item
         * list holding Phone2.
         */
        private ArrayList<String> getPhoneList(int position) {
            ArrayList<String> phone=new ArrayList<>();
            if(!mDataset.get(position).getPhone1().equals("")){
                phone.add(mDataset.get(position).getPhone1());
            }
            if(!mDataset.get(position).getPhone2().equals("")){
                phone.add(mDataset.get(position).getPhone2());
            }
            return phone;
        }
    }

    @NonNull
    @Override
    public AnniversaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.anniversary_adapter, parent, false);
        vh=new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AnniversaryAdapter.ViewHolder holder, int position) {
        holder.Name_tv.setText(mDataset.get(position).getName());
        String image=mDataset.get(position).getImage();
        if(image.equals("")){
            // With no image URL, the bundled no_person drawable is shown at the fixed square
            // list_detail_image_size, with the same rounded transform as real photos.
            Picasso.get().load(R.drawable.no_person).transform(new RoundedTransformation(10,4)).resizeDimen(R.dimen.list_detail_image_size,R.dimen.list_detail_image_size).centerCrop().into(holder.Profile_iv);
        }else{
            // no_person stays in place until the remote image arrives.
            Picasso.get().load(image).placeholder(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).resizeDimen(R.dimen.list_detail_image_size,R.dimen.list_detail_image_size).centerCrop().into(holder.Profile_iv);
        }
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // The icon shows if either number is non-empty and is GONE when both are empty. Visibility
        // is set in every branch because a recycled holder keeps the previous row's state. The
        // message icon's visibility is not changed here.
        if(!mDataset.get(position).getPhone1().equals("")){
            holder.phone_bt.setVisibility(View.VISIBLE);
        }else if(!mDataset.get(position).getPhone2().equals("")){
            holder.phone_bt.setVisibility(View.VISIBLE);
        }else {
            holder.phone_bt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
