/*
 * Bottom sheet that lists the user's saved banks, loading them from the server as soon as its view
 * is built, with a delete action on each row. A delete sends the bank's id; on success it reloads
 * this list and notifies the refresh listener so the host can update too. If a load returns no
 * banks, the sheet shows "No Bank Found" and closes itself. mContext holds the activity captured
 * in bimdView and is cast to Activity for the dialogs on the delete path.
 */
package com.velderel.bank_settlement_pack.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velderel.R;
import com.velderel.bank_settlement_pack.activities.RefreshBankListener;
import com.velderel.bank_settlement_pack.adapters.UserBankRecyclerAdapter;
import com.velderel.bank_settlement_pack.model_class.BankListRequest;
import com.velderel.bank_settlement_pack.model_class.BankListRes;
import com.velderel.bank_settlement_pack.model_class.RechargeResponse;
import com.velderel.bank_settlement_pack.model_class.UserBank;
import com.velderel.bank_settlement_pack.model_class.transferb.transfstatlment.TransferStatlmentReq;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewBankListBottomSheetFragment extends BottomSheetDialogFragment {
    Context mContext;
    RecyclerView mrecycle_dth_info;
    /**
     * Starts empty and is replaced by the server's list after each successful load.
     */
    List<UserBank> bankListRequestData = new ArrayList<>();
    UserBankRecyclerAdapter bankRecyclerAdapter;
    private RefreshBankListener refreshBankListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dth_info, container, false);
        bimdView(view);
        return view;
    }
    /**
     * Runs from onCreateView, so a fetch starts every time the view is created. It sets mContext
     * before any callback reads it.
     */
    private void bimdView(View view) {
        mContext=getActivity();
        mrecycle_dth_info=view.findViewById(R.id.recycle_dth_info);
        mrecycle_dth_info.setLayoutManager(new LinearLayoutManager(mContext));
        UserBank();
    }

    /**
     * Fetches the bank list. It runs when the sheet is created and again after every successful
     * delete, building a fresh adapter each time.
     */
    private void UserBank () {
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(getActivity());
        dialog.show();
        BankListRequest bankListRequest= new BankListRequest();
        bankListRequest.setUserName(PrefUtils.getFromPrefs(getActivity(), "username", ""));
        bankListRequest.setPassword(PrefUtils.getFromPrefs(getActivity(), "password", ""));
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<BankListRes> call = apiservice.getBankList(bankListRequest);
        call.enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse (Call<BankListRes> call, Response<BankListRes> response) {
                if (!isAdded()) return;
                if (response.body() != null){
                    dialog.dismiss();
                    // The status code is compared as an integer here. The delete response compares
                    // it as the String "1".
                    if (response.body().getStatusCode() == 1){
                        // Overwrites the field with the list from the response. A null list and an
                        // empty list both take the else branch.
                        bankListRequestData = response.body().getData().getUserBank();

                        if (bankListRequestData != null && bankListRequestData.size()>0){
                            mrecycle_dth_info.setVisibility(View.VISIBLE);
                            // Tapping delete on any row sends that bank's ID to calldeletebank.
                            bankRecyclerAdapter = new UserBankRecyclerAdapter(mContext,bankListRequestData, new UserBankRecyclerAdapter.OnCliCkInterFace() {
                                @Override
                                public void ondelete(UserBank userBank) {
                                    calldeletebank(bankRecyclerAdapter,userBank.getID());
                                }
                            });
                            mrecycle_dth_info.setAdapter(bankRecyclerAdapter);
                        }else {
                            mrecycle_dth_info.setVisibility(View.GONE);
                            ApplicationConstant.DisplayMessageDialog(getActivity(),"Response","No Bank Found");
                            // Closes the sheet after the message because there is nothing to list.
                            // This also happens when the last bank is deleted and the reload comes
                            // back empty.
                            getDialog().dismiss();
                        }
                    }else {
                        // The progress dialog was already dismissed above. On a non-success status
                        // the sheet stays open with its previous contents.
                        ApplicationConstant.DisplayMessageDialog(getActivity(),"Failure",response.body().getMessage());
                    }
                }else {
                    dialog.dismiss();
                    ApplicationConstant.DisplayMessageDialog(getActivity(), response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", t.getMessage());
            }
        });
    }

    private void calldeletebank(UserBankRecyclerAdapter bankRecyclerAdapter, String id) {
        // The cast needs mContext to be an Activity; bimdView sets it from getActivity.
        final ProgressDialog dialog = CustomProgressDialog.getDialogue((Activity) mContext);
        dialog.show();
        TransferStatlmentReq transferStatlmentReq= new TransferStatlmentReq();
        transferStatlmentReq.setUserName(PrefUtils.getFromPrefs(getActivity(), "username", ""));
        transferStatlmentReq.setPassword(PrefUtils.getFromPrefs(getActivity(), "password", ""));
        transferStatlmentReq.setBankId(id);
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<RechargeResponse> call = apiservice.getDeleteBank(transferStatlmentReq);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse (Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if (!isAdded()) return;
                if (response.body() != null){
                    dialog.dismiss();
                    if (response.body().getStatusCode().equals("1")){
                        ApplicationConstant.DisplayMessageDialog((Activity) mContext,"Response",response.body().getMessage());
                        // Reloads this sheet's list before notifying the host, so both views
                        // reflect the deletion. The listener must have been set through
                        // setRefreshListener.
                        UserBank();
                        refreshBankListener.refreshBankList();
                    }else {
                        ApplicationConstant.DisplayMessageDialog((Activity) mContext,"Failure",response.body().getMessage());
                    }
                }else {
                    dialog.dismiss();
                    ApplicationConstant.DisplayMessageDialog((Activity) mContext, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Failure", t.getMessage());
            }
        });    }

    /**
     * Must be set before a delete can succeed, because the success path calls the listener without
     * checking it.
     */
    public void setRefreshListener (RefreshBankListener refreshBankListener) {
        this.refreshBankListener=refreshBankListener;
    }
}
