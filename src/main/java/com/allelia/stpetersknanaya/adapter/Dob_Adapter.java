/*
 * Lists birthday entries from BirthdayViewData in a RecyclerView; each row gives a name, a
 * relation line and a rounded photo loaded by Picasso. Each ViewHolder listens on its phone icon,
 * message icon and row layout, then switches on the view id. The icons build a list of the entry's
 * non-empty numbers for DynamicProgressDialog or DynamicProgressDialog1, or show a toast when
 * there are none. The row looks up the head member through Database and opens FamilyDetails. Every
 * lookup indexes mDataset by adapter position.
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
import com.allelia.stpetersknanaya.model.BirthdayViewData;
import com.allelia.stpetersknanaya.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Dob_Adapter extends RecyclerView.Adapter<Dob_Adapter.ViewHolder> {

    /**
     * An instance field, unlike in AnniversaryAdapter, so each Dob_Adapter reads only the list
     * given to its own constructor.
     */
    private ArrayList<BirthdayViewData> mDataset;
    Context context;
    /**
     * Overwritten on each onCreateViewHolder call, so it refers only to the latest holder.
     */
    ViewHolder vh;

    public Dob_Adapter(Context myContext,ArrayList<BirthdayViewData> dataStrings){
        this.context=myContext;
        mDataset=dataStrings;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView Name_tv;
        public TextView relation;
        public LinearLayout Root_Ll;
        ImageView Profile_iv;
        ImageView message_bt;
        ImageView phone_bt;
        private ArrayList<String> phone;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            // The whole item view is also a click source; if its id matches none of the cases, the
            // click is ignored.
            v.setOnClickListener(this);
        }

        private void Ini(View v) {
            Name_tv=v.findViewById(R.id.bishop_adapter_txt);
            Root_Ll=v.findViewById(R.id.bishop_root);
            relation=v.findViewById(R.id.bday_relation);
            Profile_iv=v.findViewById(R.id.bishop_profile_image);
            message_bt=v.findViewById(R.id.birthday_msg);
            phone_bt=v.findViewById(R.id.dob_phone);

            message_bt.setOnClickListener(this);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            int id=v.getId();
            switch (id){
                case R.id.dob_phone:
                    // The numbers are read from mDataset at tap time, through getAdapterPosition.
                    phone = getPhoneList(getAdapterPosition());
                    if(phone.size()!=0) {
                        DynamicProgressDialog dynamicProgressDialog=new DynamicProgressDialog(context,true,phone,null);
                        dynamicProgressDialog.show();
                    }else {
                        // Reached when Phone1 and Phone2 are both empty strings.
                        Toast.makeText(context,"No Phone number Found",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.birthday_msg:
                    phone = getPhoneList(getAdapterPosition());
                    if(phone.size()!=0) {
                        DynamicProgressDialog1 dynamicProgressDialog=new DynamicProgressDialog1(context,true,phone,null);
                        dynamicProgressDialog.show();

                    }else {
                        Toast.makeText(context,"No Phone number Found",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.bishop_root:
                    Intent intent=new Intent(context, FamilyDetails.class);
                    // Opened for reading just for this lookup; the cursor and then the database
                    // are closed before startActivity.
                    Database database=new Database(context);
                    database.openToRead();
                    Cursor cursor=database.getHeadMember(mDataset.get(getAdapterPosition()).getHof_id());
                    // With no matching head row, the intent carries no hof_id, but FamilyDetails
                    // is still launched.
                    if(cursor.moveToFirst()){
                        intent.putExtra("hof_id",cursor.getString(cursor.getColumnIndex("id")));
                    }
                    cursor.close();
                    database.close();
                    context.startActivity(intent);
                    break;
            }
        }

        /**
         * Builds up to two numbers, Phone1 first and then Phone2, each added only if it is not the
         * empty string. Both set gives [Phone1, Phone2]. Both empty gives an empty list, which the
         * callers answer with a toast.
         */
        private ArrayList<String> getPhoneList(int position) {
            ArrayList<String> phone=new ArrayList<>();
            if(!mDataset.get(position).getPhone1().equals("")){
                phone.add(mDataset.get(position).getPhone1());
            }
            if(!mDataset.get(position).getPhone2().equals("")){
                phone.add(mDataset.get(position).getPhone2());
            }
            return  phone;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dob_layout, parent, false);
        vh=new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.Name_tv.setText(mDataset.get(position).getName());
        String image=mDataset.get(position).getImage();
        if(image.equals("")){
            // fit() waits until the ImageView is measured and sizes the image to it, unlike the
            // fixed resizeDimen in AnniversaryAdapter.
            Picasso.get().load(R.drawable.no_person).transform(new RoundedTransformation(10,4)).fit().centerCrop().into(holder.Profile_iv);
        }else{
            Picasso.get().load(image).placeholder(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.Profile_iv);
        }
        // The relation must equal "HoF" exactly to show "Head of Family". Any other value shows
        // the relation plus the head's name: a relation of "Son" with head name "<name>" shows
        // "Son of <name>".
        if(mDataset.get(position).getRelation().equals("HoF")) {
            holder.relation.setText("Head of Family");
        }else {
            holder.relation.setText(mDataset.get(position).getRelation() + " of " + mDataset.get(position).getHof_name());
        }
        // Set in every branch because a recycled holder may come from a row with different
        // numbers; the icon stays visible if at least one number is present.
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
