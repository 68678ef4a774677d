/*
 * Lists the user's saved bank accounts, each with a delete label, and forwards delete taps to an
 * OnCliCkInterFace supplied by the host. Binding labels every field and formats the add date
 * through ConvertDate. It always hides the time view and shows the bank line only when a bank name
 * is present. The adapter performs no deletion itself; the host owns the request and any refresh
 * that follows.
 */
package com.velderel.bank_settlement_pack.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.bank_settlement_pack.model_class.UserBank;
import com.velderel.pojoclass.ConvertDate;

import java.util.List;

public class UserBankRecyclerAdapter extends RecyclerView.Adapter<UserBankRecyclerAdapter.ViewHolder> {
    private Context mContext;
    List<UserBank> userBanks;
    public OnCliCkInterFace calldeletebank;

    public UserBankRecyclerAdapter(Context mContext, List<UserBank> data, OnCliCkInterFace calldeletebank) {
        this.mContext = mContext;
        this.userBanks = data;
        this.calldeletebank = calldeletebank;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userbanklistadapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each row reads one UserBank from the list held by reference, so the host's list and this
        // adapter's list are the same object.
        final UserBank c = userBanks.get(position);
        holder.mTxtid.setText("UserID " + c.getID());
        holder.mTxtDate.setText("Add Date : " + ConvertDate.getDate(c.getAddDate()));
        // The time view is hidden on every bind, so it never appears in this list.
        holder.mTxtTime.setVisibility(View.GONE);
        holder.mTxtAccountNu.setText("A/c No : " + c.getAccountNo());
        holder.mTxtAccountHolderName.setText("A/c Name : " + c.getAccountHolderName());
        holder.mTxtIFSC.setText("IFSC  : " + c.getIfscCode());
        // A null name and an empty name both hide the bank line. The else branch resets
        // visibility, so a recycled row from a bank that had a name does not keep showing it.
        if (c.getBankName() != null && !c.getBankName().isEmpty()) {
            holder.mTxtBranchName.setVisibility(View.VISIBLE);
            holder.mTxtBranchName.setText("Bank : " + c.getBankName());
        } else {
            holder.mTxtBranchName.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind. It captures the position given to this bind
        // and looks up that entry in the list when tapped.
        holder.mTxtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calldeletebank.ondelete(userBanks.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return userBanks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtDelete;
        private TextView mTxtid;
        private TextView mTxtDate;
        private TextView mTxtTime;
        private TextView mTxtAccountHolderName;
        private TextView mTxtAccountNu;
        private TextView mTxtIFSC;
        private TextView mTxtBranchName;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtDelete = itemView.findViewById(R.id.TxtDelete);
            mTxtid = itemView.findViewById(R.id.Txtid);
            mTxtDate = itemView.findViewById(R.id.TxtDate);
            mTxtTime = itemView.findViewById(R.id.TxtTime);
            mTxtAccountHolderName = itemView.findViewById(R.id.TxtAccountHolderName);
            mTxtAccountNu = itemView.findViewById(R.id.TxtAccountNu);
            mTxtIFSC = itemView.findViewById(R.id.TxtIFSC);
            mTxtBranchName = itemView.findViewById(R.id.TxtBranchName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Implemented by the host and receives the UserBank whose delete label was tapped.
     */
    public interface OnCliCkInterFace {
        void ondelete(UserBank userBank);
    }


}
