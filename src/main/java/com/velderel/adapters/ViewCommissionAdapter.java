/*
 * Binds a list of CommissionData to RecyclerView rows inflated from layout_view_commission. Each
 * holder looks up its three TextViews once. onBindViewHolder fills them for a position, and filter
 * swaps in a new list and redraws every row.
 */
package com.velderel.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojoclass.CommissionData;

import java.util.List;

/**
 * Shows the commission margin, or the commission earned, of each operator, one cell per operator.
 */
public class ViewCommissionAdapter extends RecyclerView.Adapter<ViewCommissionAdapter.MyViewHolder> {
    /**
     * The list is held by reference and is not copied. The adapter shows whatever the caller's
     * list holds the next time rows are bound.
     */
    private List<CommissionData> list_commission;
    private Context context;

    public ViewCommissionAdapter(Context context, List<CommissionData> list_commission) {
        this.list_commission = list_commission;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_commission, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CommissionData c = list_commission.get(position);
        holder.text_operator.setText(c.getOperatorName());
        holder.text_service.setText(c.getServiceName());
        // The suffix depends only on the exact string "Percent". A commission of 2.5 with type
        // "Percent" reads "2.5 %", while any other type, including null, reads "2.5 Rs".
        holder.text_commission.setText(c.getCommission() + ("Percent".equals(c.getCommissionType()) ? " %" : " Rs"));
    }

    @Override
    public int getItemCount() {
        return list_commission.size();
    }

    /**
     * Replaces the whole data set rather than filtering in place. notifyDataSetChanged rebinds
     * every visible row and plays no item animations.
     */
    public void filter(List<CommissionData> list) {
        list_commission = list;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_operator;
        TextView text_service;
        TextView text_commission;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_operator = itemView.findViewById(R.id.text_operator);
            text_service = itemView.findViewById(R.id.text_service);
            text_commission = itemView.findViewById(R.id.text_commission);
        }
    }
}
