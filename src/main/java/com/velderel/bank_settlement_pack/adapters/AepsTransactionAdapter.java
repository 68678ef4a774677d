/*
 * Renders transaction records as rows showing date and time, order id, customer number, reference,
 * amount, provider, status and opening and closing balances, each with a fixed label. Every bind
 * colours the status, amount and both balances red when the status equals "Failure", ignoring
 * case. Any other status value makes them green. The adapter keeps the list passed to its
 * constructor and has no way to replace it. mContext is used only to look up colour resources.
 */
package com.velderel.bank_settlement_pack.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.bank_settlement_pack.model_class.aepstransactionreport.AEPSTransactionResponseData;

import java.util.List;

public class AepsTransactionAdapter extends RecyclerView.Adapter<AepsTransactionAdapter.ViewHolder> {
    Context mContext;
    List<AEPSTransactionResponseData> data;

    public AepsTransactionAdapter (Context mContext, List<AEPSTransactionResponseData> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aepstransactioadapter, parent, false);
        ViewHolder vHolder = new ViewHolder(view);
        return vHolder;

    }

    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {
        // Date and time are joined with two spaces into one line of text.
        holder.mText_date_time.setText(data.get(position).getTxnDate() + "  " + data.get(position).getTxnTime());
        holder.mText_order_number.setText("Order Id : "+data.get(position).getOrderId());
        holder.mTxtCustomerNumber.setText(data.get(position).getCustomerNumber());
        holder.mTxtRefId.setText("Ref : "+ data.get(position).getRefId());
        // The leading space forces string concatenation, so the getter's value is shown as text
        // whatever its type. The balances below use the same pattern.
        holder.mTxtTxnAmount.setText(" "+data.get(position).getTotalAmount());
        holder.mTxtTxnStatus.setText("Transaction " + data.get(position).getTxnStatus());
        holder.mTxtProvider.setText(data.get(position).getProvider());
        holder.mTxtOpeingBalance.setText(" "+data.get(position).getOpeningBalance());
        holder.mTxtClosingBalance.setText(" "+data.get(position).getClosingBalance());
        // Both branches set all four colours because rows are recycled. Without the else branch, a
        // row that once showed a failure would keep its red text when rebound to a successful
        // transaction.
        if (data.get(position).getTxnStatus().equalsIgnoreCase("Failure")){
            holder.mTxtTxnStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.mTxtTxnAmount.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.mTxtClosingBalance.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.mTxtOpeingBalance.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            holder.mTxtTxnStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.mTxtTxnAmount.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.mTxtClosingBalance.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.mTxtOpeingBalance.setTextColor(mContext.getResources().getColor(R.color.green));
        }


    }

    @Override
    public int getItemCount () {
        return data.size();
    }

    /**
     * Looks up each view once per inflated row, so later binds reuse these references instead of
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinear_head;
        private TextView mText_order_number;
        private TextView mTxtCustomerNumber;
        private ImageView mImage_type;
        private TextView mTxtRefId;
        private TextView mTxtTxnAmount;
        private TextView mTxtTxnStatus;
        private TextView mTxtProvider;
        private Button mBtn_raise;
        private TextView mText_date_time;
        private TextView mTxt;
        private TextView mTXto;
        private TextView mTxtOpeingBalance;
        private TextView mTxtclo;
        private TextView mTXtoclo;
        private TextView mTxtClosingBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            mLinear_head = itemView.findViewById(R.id.linear_head);
            mText_order_number = itemView.findViewById(R.id.text_order_number);
            mTxtCustomerNumber = itemView.findViewById(R.id.TxtCustomerNumber);
            mImage_type = itemView.findViewById(R.id.image_type);
            mTxtRefId = itemView.findViewById(R.id.TxtRefId);
            mTxtTxnAmount = itemView.findViewById(R.id.TxtTxnAmount);
            mTxtTxnStatus = itemView.findViewById(R.id.TxtTxnStatus);
            mTxtProvider = itemView.findViewById(R.id.TxtProvider);
            mBtn_raise = itemView.findViewById(R.id.btn_raise);
            mText_date_time = itemView.findViewById(R.id.text_date_time);
            mTxt = itemView.findViewById(R.id.txt);
            mTXto = itemView.findViewById(R.id.TXto);
            mTxtOpeingBalance = itemView.findViewById(R.id.TxtOpeingBalance);
            mTxtclo = itemView.findViewById(R.id.txtclo);
            mTXtoclo = itemView.findViewById(R.id.TXtoclo);
            mTxtClosingBalance = itemView.findViewById(R.id.TxtClosingBalance);
        }
    }


}
