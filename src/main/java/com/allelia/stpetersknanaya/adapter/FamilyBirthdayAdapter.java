/*
 * Lists family members' birthdays, leaving out anyone whose dob string is empty. getItemCount
 * rebuilds the index of non-empty entries and returns how many there are. onBindViewHolder maps
 * each row through that index and turns the day/month text into an ordinal day plus the month text
 * from CommonUtil.getMonth.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.FamilyViewData;
import com.allelia.stpetersknanaya.util.CommonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FamilyBirthdayAdapter extends RecyclerView.Adapter<FamilyBirthdayAdapter.ViewHolder> {

    /**
     * Static, so every new adapter overwrites it for all instances.
     */
    private static Context context;
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Index maps each shown row to its mDataset position. getItemCount refills it, so binding
     * depends on that call having run.
     */
    private ArrayList<Integer> index;

    public FamilyBirthdayAdapter(Context c, ArrayList<FamilyViewData> mDataset) {
        this.context=c;
        this.mDataset=mDataset;
        index = new ArrayList<>();
    }

    @NonNull
    @Override
    public FamilyBirthdayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);

        return new FamilyBirthdayAdapter.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull FamilyBirthdayAdapter.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        // Reset so that a recycled row shows no date when the parsing below fails.
        holder.family_birthday.setText("");
        try {
            if (!mDataset.get(index.get(position)).getDob().equals("")) {
                // Day comes first and month second after splitting on "/". Missing or non-numeric
                // parts throw and are caught, leaving the birthday text empty.
                String[] dob = mDataset.get(index.get(position)).getDob().split("/");
                DecimalFormat decimalFormat = new DecimalFormat("00");
                // The month part goes through Double and "00" formatting back to an int, so "11"
                // and "11.0" both give 11.
                int monthVal = Integer.parseInt(decimalFormat.format(Double.valueOf(dob[1])));
                String m = CommonUtil.getMonth(monthVal);
                String dateSuffix;
                // The suffix comes from the padded two-digit day. "31" gives st and "2" is padded
                // to "02" and gives nd, while "12" gives th because a tens digit of 1 forces th.
                if (decimalFormat.format(Double.valueOf(dob[0])).substring(1, 2).equals("1") && !decimalFormat.format(Double.valueOf(dob[0])).substring(0, 1).equals("1"))
                    dateSuffix = "st";
                else if (decimalFormat.format(Double.valueOf(dob[0])).substring(1, 2).equals("2") && !decimalFormat.format(Double.valueOf(dob[0])).substring(0, 1).equals("1"))
                    dateSuffix = "nd";
                else if (decimalFormat.format(Double.valueOf(dob[0])).substring(1, 2).equals("3") && !decimalFormat.format(Double.valueOf(dob[0])).substring(0, 1).equals("1"))
                    dateSuffix = "rd";
                else
                    dateSuffix = "th";
                // Uses the unpadded day text, so "5/11" shows "5th" followed by the text for month
                // 11.
                holder.family_birthday.setText(dob[0] + dateSuffix + " " + m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        int i = 0;
        int val = mDataset.size();
        // Cleared before each recount so that positions from an earlier call do not stay behind.
        index.clear();
        for (i = 0; i < mDataset.size(); i++) {
            // Each blank dob lowers the count by one, so the returned count equals the number of
            // indices added.
            if (mDataset.get(i).getDob().equals("")) {
                val -= 1;
            } else {
                index.add(i);
            }
        }
        return val;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // The birthday text goes into the view with id family_mem_name, and the member name
            // goes into family_relation.
            family_birthday = itemView.findViewById(R.id.family_mem_name);
            family_mem_name = itemView.findViewById(R.id.family_relation);
        }

        private AppCompatTextView family_mem_name;
        private AppCompatTextView family_birthday;
    }
}
