/*
 * Shows each operator's name on a card from list_bbps_items. A tap hands that operator back to the
 * owning OperatorsActivity through selectOperator. The list is held by reference, so changes to it
 * appear only after the adapter is notified.
 */
package com.velderel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderel.activities.OperatorsActivity;
import com.velderel.pojoclass.OperatorList;

import java.util.List;

/**
 * Lists the operators of a service in OperatorsActivity; a tap on a card picks that operator.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    private OperatorsActivity activity;
    /**
     * The same list object the caller passed; its size is the item count.
     */
    private List<OperatorList> operators;

    public RecyclerViewAdapter(OperatorsActivity activity, List<OperatorList> operators) {
        this.activity = activity;
        this.operators = operators;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bbps_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.operatorname.setText(operators.get(position).getOperatorName());
        // The listener is rebuilt on every bind, so a recycled card picks the operator at the
        // position it was last bound to.
        holder.layout_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOperator(operators.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    /**
     * Caches the name text and the clickable card so each bind doesn't look them up again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView operatorname;
        private RelativeLayout layout_card;

        public MyViewHolder(View view) {
            super(view);
            operatorname = view.findViewById(R.id.title1);
            layout_card = view.findViewById(R.id.layout_card);
        }
    }
}
