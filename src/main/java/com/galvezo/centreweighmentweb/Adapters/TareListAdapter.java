/*
 * Shows the tare report as tare_list rows. Each bound row takes eight values from the
 * TareListModel at its position: serial, mill purchase number, ST number, village and grower
 * codes, grower name, tare weight and net weight. The adapter reads the caller's list directly for
 * both binding and the row count, so the caller owns the data and must notify the adapter after
 * changing it.
 */
package com.galvezo.centreweighmentweb.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Model.TareListModel;
import com.galvezo.centreweighmentweb.databinding.TareListBinding;

import java.util.ArrayList;

/**
 * One tare_list row per TareListModel of the tare (purchy) report, the totals row included.
 */
public class TareListAdapter extends RecyclerView.Adapter<TareListAdapter.ViewHolder> {

    private ArrayList<TareListModel> mTareList;

    public TareListAdapter(Context context, ArrayList<TareListModel> tareList) {
        mTareList = tareList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent lets the row's layout params be resolved against the RecyclerView,
        // and false leaves attaching to RecyclerView.
        return new ViewHolder(TareListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each of the eight columns is rewritten on every bind, so a recycled row cannot keep a
        // value from the item it showed before.
        TareListModel item = mTareList.get(position);
        holder.binding.tvsno.setText(item.getSno());
        holder.binding.tvmillpurno.setText(item.getMillPurNo());
        holder.binding.tvstno.setText(item.getSTNo());
        holder.binding.tvvcode.setText(item.getVillageCode());
        holder.binding.tvgcode.setText(item.getGrowerCode());
        holder.binding.tvgnametxt.setText(item.getGrowerName());
        holder.binding.tvtareweight.setText(item.getTareWeight());
        holder.binding.tvnetweight.setText(item.getNetWeight());
    }

    @Override
    public int getItemCount() {
        return mTareList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding a new position only sets text and does not inflate or look up views
         * again.
         */
        TareListBinding binding;

        public ViewHolder(TareListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
