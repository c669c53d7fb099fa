/*
 * Binds a family's member rows and turns a tap on a row's phone icon into an EventBus post of that
 * member's numbers. The list passed in is kept by reference, and each click reads the member at
 * the row's current adapter position.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.FamilyViewData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The members of one family: relation, name, date of birth. The phone button posts the member's
 * numbers (mobile numbers and landline, empty ones left out) for the family page's number picker.
 */
public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {
    private final ArrayList<FamilyViewData> mDataset;
    private final Context context;

    public FamilyMemberAdapter(Context c, ArrayList<FamilyViewData> mDataset) {
        this.context = c;
        this.mDataset = mDataset;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView relation, name, dob;

        public ViewHolder(View v) {
            super(v);
            relation = v.findViewById(R.id.member_relation);
            name = v.findViewById(R.id.member_name);
            dob = v.findViewById(R.id.member_dob);
            ImageView phone = v.findViewById(R.id.member_phone);
            phone.setOnClickListener(view -> {
                // The position is read at tap time, so the member matches the row even after the
                // holder has been recycled for another position.
                FamilyViewData member = mDataset.get(getAdapterPosition());
                ArrayList<String> numbers = new ArrayList<>();
                // A phone field can hold several comma-separated numbers, so both fields are
                // joined and split. A null field becomes the text "null", which is why that value
                // is dropped. Example: phone "111, 222" and landline null give "111, 222,null",
                // which ends up as "111" and "222" after trimming.
                for (String number : (member.getPhone() + "," + member.getLandline()).split(",")) {
                    if (!number.trim().equals("") && !number.trim().equals("null")) numbers.add(number.trim());
                }
                // Posted as an ArrayList of strings; duplicate numbers are kept, and the list may
                // be empty.
                EventBus.getDefault().post(numbers);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.family_member_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.relation.setText(mDataset.get(position).getRelation());
        holder.name.setText(mDataset.get(position).getFamily_mem_name());
        holder.dob.setText(mDataset.get(position).getDob());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
