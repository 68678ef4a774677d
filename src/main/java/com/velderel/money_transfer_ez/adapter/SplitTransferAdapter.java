/*
 * Shows one card per SplitAmount chunk of a transfer, with the chunk amount, a surcharge worked
 * out from six amount slabs, the total, a progress spinner, a coloured status and a transaction
 * id. The constructor receives the flat fees and percentages of all six slabs once and keeps them
 * in fields. onBindViewHolder picks the slab that matches each row's amount and derives that row's
 * charge from those fields. updateData swaps in a new list and asks the RecyclerView to rebind, so
 * the list passed in becomes the adapter's live backing data.
 */
package com.velderel.money_transfer_ez.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.money_transfer_ez.help.SplitAmount;

import java.util.ArrayList;
import java.util.List;

public class SplitTransferAdapter extends RecyclerView.Adapter<SplitTransferAdapter.MyViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is held by reference, not copied,
     * and must not be null when the RecyclerView lays out.
     */
    private List<SplitAmount> splitList;
    Context mContext;
    /**
     * Flat fee for each of the six amount slabs, in slab order: 1-1000, 1001-2000, 2001-3000,
     * 3001-4000, 4001-4999 and 5000-25000.
     */
    double surchargeValue1, surchargeValue2, surchargeValue3, surchargeValue4, surchargeValue5, surchargeValue6;
    double totalTrasferAmount;

    /**
     * Percentage rates for the same six slabs, in whole percent: a value of 1 adds 1% of the chunk
     * amount on top of the flat fee.
     */
    double mPercent1, mPercnt2, mPercent3, mPercent4, mPercent5, mPercent6;

    /**
     * Replaces the list reference and triggers a full rebind without diffing, so no per-item
     * change animations are produced.
     */
    public void updateData(ArrayList<SplitAmount> splitAmountArrayList) {
        this.splitList = splitAmountArrayList;
        notifyDataSetChanged();
    }



    /**
     * Looks up the row's views once at inflation so binding does not repeat findViewById; every id
     * must exist in splitamount_view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtamount, mTxtsurcharge, mTxtTotal;
        private ProgressBar mProgressBar;

        private TextView mTxtTransactionID;
        private ImageView mStausImage;
        private TextView mTxtStatus;
        private TextView textViewCharge;

        public MyViewHolder(View view) {
            super(view);
            mTxtamount = view.findViewById(R.id.txtamount1);
            mTxtsurcharge = view.findViewById(R.id.txtsurcharge1);
            mTxtTotal = view.findViewById(R.id.txtTotal1);
            mProgressBar = view.findViewById(R.id.progressBar);
            mTxtTransactionID = view.findViewById(R.id.txtTransactionID);
            mStausImage = view.findViewById(R.id.stausImage);
            mTxtStatus = view.findViewById(R.id.txtStatus);
            textViewCharge = view.findViewById(R.id.textViewCharge);

        }
    }


    /**
     * The total amount arrives as text and is parsed here, so an empty or non-numeric string
     * throws NumberFormatException during construction. Fees and rates are stored by position, so
     * callers must pass them in slab order.
     */
    public SplitTransferAdapter(Context mContext, ArrayList<SplitAmount> horizontalList, String totalTrasferAmount, double surchargeValue1, double surchargeValue2, double surchargeValue3, double surchargeValue4, double surchargeValue5, double surchargeValue6, double mPercent1, double mPercnt2, double mPercent3, double mPercent4, double mPercent5, double mPercent6) {
        this.splitList = horizontalList;
        this.mContext = mContext;
        this.surchargeValue1 = surchargeValue1;
        this.surchargeValue2 = surchargeValue2;
        this.surchargeValue3 = surchargeValue3;
        this.surchargeValue4 = surchargeValue4;
        this.surchargeValue5 = surchargeValue5;
        this.surchargeValue6 = surchargeValue6;
        this.totalTrasferAmount = Double.parseDouble(totalTrasferAmount);
        this.mPercent1 = mPercent1;
        this.mPercnt2 = mPercnt2;
        this.mPercent3 = mPercent3;
        this.mPercent4 = mPercent4;
        this.mPercent5 = mPercent5;
        this.mPercent6 = mPercent6;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false), because RecyclerView adds the row to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.splitamount_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Charge and percent start at 0 and keep that value when the amount falls outside every
        // slab, such as 0 or anything above 25000.
        double mCharge = 0;
        holder.mTxtamount.setText(mContext.getResources().getString(R.string.Rs) + " " + splitList.get(position).getAmount());

        int amount = splitList.get(position).getAmount();
        double percent = 0;

        // The charge is the slab's flat fee plus a percentage of the amount. Example: amount 1500
        // with surchargeValue2 = 10 and mPercnt2 = 1 gives 10 + (1/100 × 1500) = 25. The label
        // shows only the flat fee, not this combined charge.
        if (amount >= 1 && amount <= 1000) {
            mCharge = surchargeValue1 + ((mPercent1/100)*(double)amount);
            holder.mTxtsurcharge.setText("SCharge:" + surchargeValue1);
            percent = mPercent1;
        } else if (amount >= 1001 && amount <= 2000) {
            holder.mTxtsurcharge.setText("SCharge:" + surchargeValue2);
            mCharge = surchargeValue2 + ((mPercnt2/100)*(double)amount);
            percent = mPercnt2;
        } else if (amount >= 2001 && amount <= 3000) {
            holder.mTxtsurcharge.setText("SCharge:" + surchargeValue3);
            mCharge = surchargeValue3+ ((mPercent3/100)*(double)amount) ;
            percent = mPercent3;
        } else if (amount >= 3001 && amount <= 4000) {
            holder.mTxtsurcharge.setText("SCharge:" + surchargeValue4);
            mCharge = surchargeValue4+((mPercent4/100)*(double)amount);
            percent = mPercent4;
        } else if (amount >= 4001 && amount < 5000) {
            holder.mTxtsurcharge.setText("SCharge:" + surchargeValue5);
            mCharge = surchargeValue5+((mPercent5/100)*(double)amount);
            percent = mPercent5;
        } else if (amount >= 5000 && amount <= 25000) {

            holder.mTxtsurcharge.setText("SCharge:" + surchargeValue6);
            mCharge = surchargeValue6+((mPercent6/100)*(double)amount);
            percent = mPercent6;
        }


        // Shows the chosen slab's rate with a percent sign, for example 1.0%.
        if(isNumberPositive(percent))
            holder.textViewCharge.setText(String.valueOf(percent)+"%");
        else
            holder.textViewCharge.setText(String.valueOf(percent)+"%");



        // With a positive charge the total is amount plus charge, e.g. 1500 + 25 = 1525.0, printed
        // through string concatenation with no rounding. With a zero charge the else branch runs
        // and shows the bare amount.
        if(isNumberPositive(mCharge))
            holder.mTxtTotal.setText(mContext.getResources().getString(R.string.Rs) + (splitList.get(position).getAmount() + mCharge));


        else
            holder.mTxtTotal.setText(mContext.getResources().getString(R.string.Rs) + (splitList.get(position).getAmount()-mCharge));




        if (splitList.get(position).isProgressShown()) {
            holder.mProgressBar.setVisibility(View.VISIBLE);

        } else {
            holder.mProgressBar.setVisibility(View.GONE);
        }


        // Known statuses get a fixed colour, and any other value is shown as it is, in grey.
        // getStatus must not return null, since equals is called on its result.
        if (splitList.get(position).getStatus().equals("Pending")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            holder.mTxtStatus.setText("Pending");
        } else if (splitList.get(position).getStatus().equals("Failure")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.mTxtStatus.setText("Failure");
        } else if (splitList.get(position).getStatus().equals("Success")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.mTxtStatus.setText("Success");
        } else {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            holder.mTxtStatus.setText(splitList.get(position).getStatus());
        }


        // A transaction id of "0" hides the id line; any other value is shown with a prefix.
        if (splitList.get(position).getTransactionID().equals("0")) {
            holder.mTxtTransactionID.setVisibility(View.GONE);

        } else {
            holder.mTxtTransactionID.setVisibility(View.VISIBLE);
            holder.mTxtTransactionID.setText("TransID " + splitList.get(position).getTransactionID());
        }

        if (splitList.get(position).isProgressShown()) {
            holder.mProgressBar.setVisibility(View.VISIBLE);

        } else {
            holder.mProgressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return splitList.size();
    }


    /**
     * Strictly greater than zero, so zero counts as not positive.
     */
    private boolean isNumberPositive(double number) {

        return number > 0;
    }

}
