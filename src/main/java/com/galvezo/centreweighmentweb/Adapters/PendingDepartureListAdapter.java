/*
 * Shows the pending departure report as pending_departure_list rows. Each bound row takes the
 * serial, truck number, challan number, arrival time and gross count of the PendingDepartureModal
 * at its position. The caller's list is held by reference and sets the row count, so rows added to
 * it appear only after the caller notifies the adapter.
 */
package com.galvezo.centreweighmentweb.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Model.PendingDepartureModal;
import com.galvezo.centreweighmentweb.databinding.PendingDepartureListBinding;

import java.util.ArrayList;

/**
 * One pending_departure_list row per PendingDepartureModal of the pending departure report.
 */
public class PendingDepartureListAdapter extends RecyclerView.Adapter<PendingDepartureListAdapter.ViewHolder> {

    private ArrayList<PendingDepartureModal> mPendingDepartureList;

    public PendingDepartureListAdapter(Context context, ArrayList<PendingDepartureModal> pendingDepartureList) {
        mPendingDepartureList = pendingDepartureList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached here; RecyclerView
        // attaches it when it lays out the holder.
        return new ViewHolder(PendingDepartureListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All five views are overwritten on each bind, so a reused holder shows only the current
        // item's values.
        PendingDepartureModal item = mPendingDepartureList.get(position);
        holder.binding.tvsno.setText(item.getSrno());
        holder.binding.tvtruck.setText(item.getTruckNo());
        holder.binding.tvchallanno.setText(item.getChallanNo());
        holder.binding.tvarrtime.setText(item.getArrivalTime());
        holder.binding.tvgrosscount.setText(item.getGrossCount());
    }

    @Override
    public int getItemCount() {
        return mPendingDepartureList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept for the holder's whole life and reused each time the holder is
         * rebound to a new position.
         */
        PendingDepartureListBinding binding;

        public ViewHolder(PendingDepartureListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
