/*
 * Shows the gross report as gross_list rows. Each bound row receives the serial, gross number, ST
 * number, village and grower codes, grower name and gross weight of the GrossListModel at its
 * position. The list passed in is kept by reference, and its size alone sets the row count, so an
 * empty list shows no rows.
 */
package com.galvezo.centreweighmentweb.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Model.GrossListModel;
import com.galvezo.centreweighmentweb.databinding.GrossListBinding;

import java.util.ArrayList;

/**
 * One gross_list row per GrossListModel of the gross report.
 */
public class GrossListAdapter extends RecyclerView.Adapter<GrossListAdapter.ViewHolder> {

    private ArrayList<GrossListModel> mGrossList;

    public GrossListAdapter(Context context, ArrayList<GrossListModel> grossList) {
        mGrossList = grossList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The given context is the application context, so rows are inflated with the themed one.
        return new ViewHolder(GrossListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, which reads this same list, so
        // the get stays in range as long as the list is not changed without a notify call.
        GrossListModel item = mGrossList.get(position);
        holder.binding.tvsnotxt.setText(item.getSrno());
        holder.binding.tvgrossnotxt.setText(item.getGross_No());
        holder.binding.tvstnotxt.setText(item.getST_No());
        holder.binding.tvvcodetxt.setText(item.getV_Code());
        holder.binding.tvgcodetxt.setText(item.getG_Code());
        holder.binding.tvgnametxt.setText(item.getG_Name());
        holder.binding.tvgrossweighttxt.setText(item.getGross_Weight());
    }

    @Override
    public int getItemCount() {
        return mGrossList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held so onBindViewHolder can reach all seven text views of a recycled row directly.
         */
        GrossListBinding binding;

        public ViewHolder(GrossListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
