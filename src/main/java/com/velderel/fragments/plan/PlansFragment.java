/*
 * Each subclass fixes a plan type and whether that type is a data plan. onCreateView builds a
 * RecyclerView in code, asks the API for the operator's plans of that type, and fills the list
 * asynchronously with the adapter that matches the reply's item class. Taps come back through the
 * two adapter callback interfaces. pick then returns the amount to the hosting activity and closes
 * it.
 */
package com.velderel.fragments.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velderel.adapters.rechargeplan.TWOGRechargePlansRecyclerAdapter;
import com.velderel.adapters.rechargeplan.TopUpRechargePlansRecyclerAdapter;
import com.velderel.pojo.mobileplan.G;
import com.velderel.pojo.mobileplan.TOPUP;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tab of the plan browser: lists the plans of one kind for the operator in its arguments ("OPERATOR");
 * a tapped plan's amount goes back to the host's caller as the "AMT" result extra.
 */
public abstract class PlansFragment extends Fragment implements TopUpRechargePlansRecyclerAdapter.OnCl, TWOGRechargePlansRecyclerAdapter.OnClickDataa {
    /**
     * planType is passed as the second argument of the plan call. dataPlans chooses both the
     * endpoint and the adapter.
     */
    private final String planType;
    private final boolean dataPlans;
    private RecyclerView recyclerView;

    /**
     * Package-private, so only the tab subclasses in this package create it, each with fixed
     * values; for example TWOGFragment passes "2G" and true.
     */
    PlansFragment(String planType, boolean dataPlans) {
        this.planType = planType;
        this.dataPlans = dataPlans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code with no layout and is returned before any reply arrives, so
        // the list starts empty.
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The host must put "OPERATOR" into the fragment's arguments, because getArguments() is
        // dereferenced directly here.
        String operator = getArguments().getString("OPERATOR");
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // true sends getDataPlans and shows a List<G>; false sends getTopupPlans and shows a
        // List<TOPUP>.
        if (dataPlans) {
            apiservice.getDataPlans(operator, planType).enqueue(new Callback<List<G>>() {
                @Override
                public void onResponse(Call<List<G>> call, Response<List<G>> response) {
                    // The reply can arrive after the fragment has left its activity. This check
                    // keeps getActivity() from being used then.
                    if (!isAdded()) return;
                    // Retrofit gives a null body for non-2xx replies, so the toast then shows the
                    // HTTP code and reason, for example "500 Internal Server Error".
                    if (response.body() != null) {
                        recyclerView.setAdapter(new TWOGRechargePlansRecyclerAdapter(getActivity(), response.body(), PlansFragment.this));
                    } else {
                        Toast.makeText(getActivity(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<G>> call, Throwable t) {
                    // Same guard as in onResponse, for network errors that finish after the
                    // fragment is detached.
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            apiservice.getTopupPlans(operator, planType).enqueue(new Callback<List<TOPUP>>() {
                @Override
                public void onResponse(Call<List<TOPUP>> call, Response<List<TOPUP>> response) {
                    if (!isAdded()) return;
                    if (response.body() != null) {
                        recyclerView.setAdapter(new TopUpRechargePlansRecyclerAdapter(getActivity(), response.body(), PlansFragment.this));
                    } else {
                        Toast.makeText(getActivity(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<TOPUP>> call, Throwable t) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return recyclerView;
    }

    @Override
    public void getddata(TOPUP plan) {
        // Both callbacks reduce a plan to its getRs() string, so the result extra has the same
        // form for either kind of plan.
        pick(plan.getRs());
    }

    @Override
    public void getdata(G plan) {
        pick(plan.getRs());
    }

    /**
     * Sets RESULT_OK with the amount under "AMT" and finishes the host. The activity that started
     * the host for a result then receives the amount in onActivityResult.
     */
    private void pick(String amount) {
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("AMT", amount));
        getActivity().finish();
    }
}
