/*
 * Shows every family member with their blood group, one FamilyViewData entry per row in the
 * family_custom_view layout. Unlike the birthday and anniversary adapters it filters nothing, so
 * an entry with an empty blood group still gets a row.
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

import java.util.ArrayList;

public class FamilyBloodAdapter extends RecyclerView.Adapter<FamilyBloodAdapter.ViewHolder> {

    /**
     * Static, so each new adapter overwrites it for every instance.
     */
    private static Context context;
    private ArrayList<FamilyViewData> mDataset;

    public FamilyBloodAdapter(Context c,ArrayList<FamilyViewData> mDataset){
        this.context=c;
        this.mDataset=mDataset;
    }

    @NonNull
    @Override
    public FamilyBloodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);

        return new FamilyBloodAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyBloodAdapter.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.blood_group.setText(mDataset.get(position).getBloodgroup());
        holder.family_mem_name.setText(mDataset.get(position).getFamily_mem_name());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // The name goes into the family_relation view and the blood group into
            // family_mem_name, the same id layout the family birthday and anniversary adapters
            // use.
            family_mem_name =itemView.findViewById(R.id.family_relation);
            blood_group= itemView.findViewById(R.id.family_mem_name);
        }
        private AppCompatTextView family_mem_name;
        private AppCompatTextView blood_group;

    }
}
