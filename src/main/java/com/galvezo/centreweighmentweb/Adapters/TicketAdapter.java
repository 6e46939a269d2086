/*
 * Lists TicketModel items as ticket_list rows showing value1, value2 and value3, with the last one
 * in the count view. Taps on a row's card go to a single listener registered through
 * setOnItemClickListener. ViewHolder is an inner, non-static class so its click handler can reach
 * mListener. The listener is read when the tap happens, so one set after the rows exist still
 * receives the taps.
 */
package com.galvezo.centreweighmentweb.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Model.TicketModel;
import com.galvezo.centreweighmentweb.databinding.TicketListBinding;

import java.util.ArrayList;

/**
 * One ticket_list row per TicketModel (village, grower or ticket). A tap on a row hands its
 * position to the listener.
 */
public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {

    private ArrayList<TicketModel> mTicketList;
    /**
     * Only one listener is held, and a later setOnItemClickListener call replaces the earlier one.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TicketAdapter(Context context, ArrayList<TicketModel> ticketList) {
        mTicketList = ticketList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TicketListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // value3 goes into the view named tvcount, and all three views are reset on every bind, so
        // recycled rows carry nothing over.
        TicketModel item = mTicketList.get(position);
        holder.binding.tvvalue1.setText(item.getValue1());
        holder.binding.tvvalue2.setText(item.getValue2());
        holder.binding.tvcount.setText(item.getValue3());
    }

    @Override
    public int getItemCount() {
        return mTicketList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TicketListBinding binding;

        public ViewHolder(TicketListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured when the holder is
                    // created, because the holder is reused for other positions. NO_POSITION comes
                    // back while the item is being removed or adapter changes are still pending,
                    // and such taps are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
