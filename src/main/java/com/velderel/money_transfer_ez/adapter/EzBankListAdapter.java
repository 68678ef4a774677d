/*
 * Shows a list of MasterIFSCData rows as tappable bank names in a RecyclerView and reports the
 * tapped row's name and IFSC through a SelectBankFromList callback. The list is held by reference
 * and can be replaced with setNewList, which redraws every row. setBankListener must be called
 * before the first tap, because the click handler reads the listener field without a null check.
 */
package com.velderel.money_transfer_ez.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;

import java.util.List;

/**
 * The banks of the master list in the bank picker; a tap hands the bank name and IFSC to the
 * listener.
 */
public class EzBankListAdapter extends RecyclerView.Adapter<EzBankListAdapter.MyViewHolder> {

    private Context context;
    private List<MasterIFSCData> list_banks;
    private SelectBankFromList selectBankFromList;

    public EzBankListAdapter(Context context, List<MasterIFSCData> list_banks) {
        this.context = context;
        // The caller's list is stored as is and not copied, so the caller's own changes to it
        // appear only after the next notify call.
        this.list_banks = list_banks;
    }

    public void setBankListener(SelectBankFromList selectBankFromList) {
        this.selectBankFromList = selectBankFromList;
    }

    public void setNewList(List<MasterIFSCData> list_banks) {
        this.list_banks = list_banks;
        // notifyDataSetChanged rebinds every visible row, because no per-item change is computed.
        // Without it the RecyclerView would keep drawing rows from the old list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row view
        // itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_bank_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final MasterIFSCData bank = list_banks.get(i);
        myViewHolder.text_bank_name.setText(bank.getBankName());
        // A new click listener is set on every bind, so a recycled holder always reports the bank
        // at its current position and not one it showed before.
        myViewHolder.text_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bank's display name is passed into the parameter named bankCode, so
                // receivers get the name and not a separate code.
                selectBankFromList.selectbank(bank.getBankName(), bank.getIfscCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. A null list, passed to the constructor or to setNewList,
        // throws here.
        return list_banks.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView text_bank_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_bank_name = itemView.findViewById(R.id.text_bank_name);
        }
    }

    public interface SelectBankFromList {
        /**
         * Arguments arrive in the order bank name, then IFSC.
         */
        void selectbank(String bankCode, String ifsc_code);
    }
}
