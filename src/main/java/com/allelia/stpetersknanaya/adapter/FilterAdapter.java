/*
 * Shows one checkbox per prayer group and keeps the checked ids in Singleton's shared filterData
 * list, so check marks survive row recycling. Each click updates that list and posts a copy of it
 * on EventBus.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.PrayerGroupData;
import com.allelia.stpetersknanaya.util.Singleton;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The prayer groups in the directory's filter drawer. Checking or unchecking one posts the
 * selected prayer_group_ids.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private final ArrayList<PrayerGroupData> mDataset;
    private final Context context;

    public FilterAdapter(Context c, ArrayList<PrayerGroupData> mDataset) {
        this.context = c;
        this.mDataset = mDataset;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox group;

        public ViewHolder(View v) {
            super(v);
            group = v.findViewById(R.id.group_check);
            group.setOnClickListener(view -> {
                String id = mDataset.get(getAdapterPosition()).getPrayer_group_id();
                ArrayList<String> selected = Singleton.getInstance().filterData;
                // Removing first means that checking a box again adds its id only once, and
                // unchecking a box leaves the id out.
                selected.remove(id);
                if (group.isChecked()) selected.add(id);
                // A copy is posted so subscribers can keep it without it changing under them when
                // later boxes are clicked.
                EventBus.getDefault().post(new ArrayList<>(selected));
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.filter_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.group.setText(mDataset.get(position).getPrayer_group());
        // The check state is restored from the shared list on every bind, so a recycled checkbox
        // shows the state of the group it now holds.
        holder.group.setChecked(Singleton.getInstance().filterData.contains(mDataset.get(position).getPrayer_group_id()));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
