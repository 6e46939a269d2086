/*
 * Binds the challan report list to challan_list rows through view binding. onCreateViewHolder
 * inflates one binding per row, and onBindViewHolder copies the serial, challan, truck, arrival
 * and departure values of the item at that position into it. The adapter keeps the caller's list
 * itself rather than a copy, so the caller changes the rows by editing that list and then
 * notifying the adapter.
 */
package com.galvezo.centreweighmentweb.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Model.ChallanListModel;
import com.galvezo.centreweighmentweb.databinding.ChallanListBinding;

import java.util.ArrayList;

/**
 * One challan_list row per ChallanListModel of the challan report, the COUNT row included.
 */
public class ChallanListAdapter extends RecyclerView.Adapter<ChallanListAdapter.ViewHolder> {

    private ArrayList<ChallanListModel> mChallanList;

    public ChallanListAdapter(Context context, ArrayList<ChallanListModel> challanList) {
        mChallanList = challanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToParent false gives the row the RecyclerView's
        // layout params, while RecyclerView itself decides when the row is attached.
        return new ViewHolder(ChallanListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every text view is set on each bind, so a recycled row never keeps text from the item it
        // showed before.
        ChallanListModel item = mChallanList.get(position);
        holder.binding.tvsno.setText(item.getSrno());
        holder.binding.tvchallanno.setText(item.getChallanno());
        holder.binding.tvtruck.setText(item.getTruckNo());
        holder.binding.tvarrtime.setText(item.getArrivalTime());
        holder.binding.tvdeparttime.setText(item.getDepartureTime());
    }

    @Override
    public int getItemCount() {
        return mChallanList.size();
    }

    /**
     * The holder keeps the binding, so each rebind reaches the row's views without a findViewById
     * lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ChallanListBinding binding;

        public ViewHolder(ChallanListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
