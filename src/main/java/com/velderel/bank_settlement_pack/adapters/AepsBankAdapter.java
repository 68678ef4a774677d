/*
 * Shows a list of bank names in a RecyclerView and hands the tapped bank to a callback supplied by
 * the caller. FilterBank can swap the backing list for a filtered one and then rebinds every row.
 * The click handler reads from whichever list is current, so a tap after filtering returns the
 * entry at that position in the filtered list.
 */
package com.velderel.bank_settlement_pack.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojoclass.AEPSBankList;

import java.util.List;

public class AepsBankAdapter extends RecyclerView.Adapter<AepsBankAdapter.ViewHolder> {
    Context mContext;
    List<AEPSBankList> listBanks;
    OnClickItem clickItem;

    public AepsBankAdapter(Context mContext, List<AEPSBankList> listBanks, OnClickItem clickItem) {
        this.mContext = mContext;
        this.listBanks = listBanks;
        this.clickItem = clickItem;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View vIew = LayoutInflater.from(parent.getContext()).inflate(R.layout.mactvitybanklistadapter, parent, false);
        ViewHolder vHolder = new ViewHolder(vIew);
        return vHolder;
    }

    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {
        holder.mTxtBankName.setText(listBanks.get(position).getBankName());

    }

    @Override
    public int getItemCount () {
        return listBanks.size();
    }

    /**
     * Replaces the list reference without copying it, then redraws all rows. For example,
     * filtering 10 banks down to 2 makes getItemCount return 2, and taps resolve against those 2.
     */
    public void FilterBank(List<AEPSBankList> filterBankList) {
        this.listBanks=filterBankList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtBankName;

        public ViewHolder (View itemView) {
            super(itemView);
            mTxtBankName = itemView.findViewById(R.id.TxtBankName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view) {
                    // The position is read when the row is clicked, not when it is bound, so it
                    // matches the list in place at the moment of the click.
                    clickItem.getBankData(listBanks.get(getAdapterPosition()));
                }
            });
        }
    }


    public interface
    OnClickItem {
        void getBankData(AEPSBankList bankList);
    }
}
