/*
 * Lists the wedding anniversaries of a family's members, leaving out members whose wedding string
 * is empty. Each time getItemCount runs, it filters the FamilyViewData list into the index map.
 * onBindViewHolder then uses that map to find a row's entry. It formats the entry's day/month
 * string as an ordinal day followed by the month text from CommonUtil.getMonth.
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

public class FamilyAnniversaryAdapter extends RecyclerView.Adapter<FamilyAnniversaryAdapter.ViewHolder> {

    /**
     * Static, so each constructor call replaces it for every instance of this adapter.
     */
    private static Context context;
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Maps each shown row to its position in mDataset. It is refilled in getItemCount, so binding
     * relies on that having run first.
     */
    private ArrayList<Integer> index;

    public FamilyAnniversaryAdapter(Context c, ArrayList<FamilyViewData> mDataset) {
        this.context=c;
        this.mDataset=mDataset;
        index = new ArrayList<>();
    }

    @NonNull
    @Override
    public FamilyAnniversaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);

        return new FamilyAnniversaryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyAnniversaryAdapter.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        // Cleared first so that a recycled view does not keep an older date when parsing throws.
        holder.family_anniversary.setText("");
         try {
             if(!mDataset.get(index.get(position)).getWedding().equals("")) {
                 // The date splits on "/" as day then month. A value with fewer than two parts
                 // throws and is caught, leaving the date text empty.
                 String[] wedding = mDataset.get(index.get(position)).getWedding().split("/");
                 DecimalFormat decimalFormat = new DecimalFormat("00");
                 // Parsing as a Double, formatting with "00" and parsing again turns both "7" and
                 // "07" into 7 for CommonUtil.getMonth.
                 int monthVal = Integer.parseInt(decimalFormat.format(Double.valueOf(wedding[1])));
                 String m = CommonUtil.getMonth(monthVal);
                 String dateSuffix;
                 // The day is padded to two digits; its last digit picks the suffix unless its
                 // first digit is 1. So "1" becomes "01" and gets st, "22" gets nd, and "13" gets
                 // th because its tens digit is 1.
                 if (decimalFormat.format(Double.valueOf(wedding[0])).substring(1, 2).equals("1") && !decimalFormat.format(Double.valueOf(wedding[0])).substring(0, 1).equals("1"))
                     dateSuffix = "st";
                 else if (decimalFormat.format(Double.valueOf(wedding[0])).substring(1, 2).equals("2") && !decimalFormat.format(Double.valueOf(wedding[0])).substring(0, 1).equals("1"))
                     dateSuffix = "nd";
                 else if (decimalFormat.format(Double.valueOf(wedding[0])).substring(1, 2).equals("3") && !decimalFormat.format(Double.valueOf(wedding[0])).substring(0, 1).equals("1"))
                     dateSuffix = "rd";
                 else
                     dateSuffix = "th";
                 // The day shown is the raw split part, not the padded one: "03/07" shows "03rd"
                 // followed by the text for month 7.
                 holder.family_anniversary.setText(wedding[0] + dateSuffix + " " + m);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
    }

    @Override
    public int getItemCount() {
        // Subtracts one from the list size for each empty wedding string, so the result equals
        // index.size(); an empty list returns 0.
        int i = 0;
        int val = mDataset.size();
        index.clear();
        for (i = 0; i < mDataset.size(); i++) {
            if (mDataset.get(i).getWedding().equals("")) {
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
            // The date goes into the view with id family_mem_name, and the member name goes into
            // family_relation.
            family_anniversary = itemView.findViewById(R.id.family_mem_name);
            family_mem_name = itemView.findViewById(R.id.family_relation);
        }

        private AppCompatTextView family_mem_name;
        private AppCompatTextView family_anniversary;
    }
}
