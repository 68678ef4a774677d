/*
 * Shows a list of child-user records as cards with reference number, username, full name, balance
 * and scheme, and opens an add-balance dialog from each card. In that dialog, the check button
 * sends the stored login and the typed username to a lookup call, and the reply fills the
 * owner-name field. The add button checks the fields and sends a wallet transfer call. Both calls
 * run asynchronously through Retrofit. Each shows a progress dialog until its callback runs and
 * reports the outcome through ConstantClass message dialogs. The context must be an Activity,
 * because both calls cast it to one.
 */
package com.velderel.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.ChildUsersResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.FindUsernameResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.WalletUserResponse;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewRetailersAdapter extends RecyclerView.Adapter<ViewRetailersAdapter.MyViewHolder> {
    /**
     * The adapter reads this list directly, without copying it, in onBindViewHolder and
     * getItemCount, so the caller's later changes show once the adapter is notified.
     */
    private List<ChildUsersResponse> view_retailerlist;
    private Context context;

    /**
     * Leaves the list and context null, so the two-argument constructor is needed before this
     * adapter is bound or counted.
     */
    public ViewRetailersAdapter() {

    }

    public ViewRetailersAdapter(Context context, List<ChildUsersResponse> viewlist) {
        this.view_retailerlist = viewlist;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewRetailersAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the stored context rather than the parent's, passing false so RecyclerView
        // attaches the row itself.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_view_retailers, parent, false);
        return new ViewRetailersAdapter.MyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewRetailersAdapter.MyViewHolder holder, int position) {
        // The click listener below captures c, so the dialog opened from this row pre-fills the
        // username of the record bound here.
        ChildUsersResponse c = view_retailerlist.get(position);
        holder.text_userid.setText("User Id: " + c.getRefNumber());
        holder.text_user.setText("User: " + c.getUserName());
        holder.text_ownername.setText("Full Name: " + c.getFullName());
        // The balance is shown exactly as the record returns it, after the "Rs " prefix, with no
        // number formatting.
        holder.text_amount.setText("Rs " + c.getBalance());
        holder.text_type.setText("Type: " + c.getSchemeName());

        // Each click inflates a fresh dialog view and attaches fresh listeners, so nothing typed
        // in one dialog carries into the next.
        holder.linear_add_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The root is null because the view is handed to the dialog through setView rather
                // than attached to a parent here.
                View dialogView = inflater.inflate(R.layout.layout_addbalance, null);

                ImageView image_cancel = dialogView.findViewById(R.id.image_cancel);
                EditText edit_ownername = dialogView.findViewById(R.id.edit_ownername);
                EditText edit_current_username = dialogView.findViewById(R.id.edit_current_username);
                EditText edit_amount = dialogView.findViewById(R.id.edit_amount);
                EditText edit_remark = dialogView.findViewById(R.id.edit_remark);
                Button btn_add_money = dialogView.findViewById(R.id.btn_add_money);
                Button check_user = dialogView.findViewById(R.id.check_user);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                final AlertDialog dialog_fund = dialogBuilder.create();
                dialog_fund.setView(dialogView);
                image_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_fund.dismiss();
                    }
                });

                check_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The lookup uses whatever the username field holds at click time, which
                        // may differ from the row's pre-filled value if the user edited it.
                        GetUserDetailsByUserId(edit_current_username, edit_ownername);
                    }
                });

                btn_add_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checks run in field order and stop at the first empty field, so only
                        // one error shows at a time; the remark may be left empty, and the amount
                        // is sent as raw text without parsing.
                        if (edit_ownername.getText().toString().isEmpty()) {
                            edit_ownername.setError("Enter Ownername");
                            edit_ownername.requestFocus();
                        } else if (edit_current_username.getText().toString().isEmpty()) {
                            edit_current_username.setError("Enter UserName");
                            edit_current_username.requestFocus();
                        } else if (edit_amount.getText().toString().isEmpty()) {
                            edit_amount.setError("Enter Amount");
                            edit_amount.requestFocus();
                        } else {
                            addBalancetoUser(edit_current_username, edit_amount, edit_remark, edit_ownername, dialog_fund);
                        }
                    }
                });

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog_fund.create();
                    dialog_fund.show();
                }
                // Pre-filling happens after the listeners are set, so the check button can look up
                // this row's user without any typing.
                edit_current_username.setText(c.getUserName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no bind calls.
        return view_retailerlist.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_userid, text_user, text_amount, text_ownername, text_type;
        CardView card_user;
        LinearLayout linear_add_balance;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_userid = itemView.findViewById(R.id.text_userid);
            text_user = itemView.findViewById(R.id.text_user);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_ownername = itemView.findViewById(R.id.text_ownername);
            text_type = itemView.findViewById(R.id.text_type);
            card_user = itemView.findViewById(R.id.card_user);
            linear_add_balance = itemView.findViewById(R.id.linear_add_balance);
        }
    }

    /**
     * Sends the stored username and password (empty strings when absent) with the typed target
     * username, amount and remark. A response status of "1" shows the server's status and remarks,
     * clears all four fields and closes the add-balance dialog. Any other status shows the same
     * message but leaves the dialog open with its input. A null body, as with a non-2xx reply,
     * shows the HTTP code and message instead.
     */
    private void addBalancetoUser(EditText edit_current_username, EditText edit_amount, EditText editremark, EditText edit_ownername, AlertDialog dialog_fund) {
        // This cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<WalletUserResponse> objbanklist = apiServiceGenerator.GetWalletofUser(PrefUtils.getFromPrefs(context, "username", ""), PrefUtils.getFromPrefs(context, "password", ""), edit_current_username.getText().toString(), edit_amount.getText().toString(), editremark.getText().toString());
        objbanklist.enqueue(new Callback<WalletUserResponse>() {
            @Override
            public void onResponse(Call<WalletUserResponse> call, Response<WalletUserResponse> response) {
                // Each callback dismisses the progress dialog before showing any result, so the
                // spinner never stays up behind the message.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    WalletUserResponse balanceResponse = response.body();
                    if (balanceResponse.getResponseStatus().equals("1")) {
                        ConstantClass.displayMessageDialog(context, balanceResponse.getStatus(), balanceResponse.getRemarks());
                        edit_ownername.setText("");
                        edit_current_username.setText("");
                        edit_amount.setText("");
                        editremark.setText("");
                        dialog_fund.dismiss();

                    } else {
                        ConstantClass.displayMessageDialog(context, balanceResponse.getStatus(), balanceResponse.getRemarks());
                    }
                } else {
                    ConstantClass.displayMessageDialog(context, response.code() + "", response.message());
                }
            }


            @Override
            public void onFailure(Call<WalletUserResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Reached on network or conversion failure, and shows the server_problem string
                // with the throwable's message.
                ConstantClass.displayMessageDialog(context, context.getString(R.string.server_problem), t.getMessage());
            }

        });
    }

    /**
     * Posts a map body under the keys UserName, Password and FindUser, taking the credentials from
     * PrefUtils and the target from the username field. A status code of "1" fills the owner-name
     * field and shows the user details. Any other code shows the server message, and a null body
     * shows the HTTP code and message.
     */
    private void GetUserDetailsByUserId(EditText edit_current_username, EditText edit_ownername) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(context, "username", "");
        String password = PrefUtils.getFromPrefs(context, "password", "");

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("FindUser", edit_current_username.getText().toString());

        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<FindUsernameResponse> objbanklist = apiServiceGenerator.FindChildUserName(body);
        objbanklist.enqueue(new Callback<FindUsernameResponse>() {
            @Override
            public void onResponse(Call<FindUsernameResponse> call, Response<FindUsernameResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    FindUsernameResponse balanceResponse = response.body();
                    if (balanceResponse.getStatusCode().equals("1")) {
                        try {
                            // The owner name is taken as the third dash-separated part of the user
                            // details, so "a-b-c" gives "c". Fewer than three parts throws
                            // ArrayIndexOutOfBoundsException, which the catch below handles.
                            edit_ownername.setText(balanceResponse.getData().getUserDetails().split("-")[2]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The fallback name is the username from the response data.
                            edit_ownername.setText(balanceResponse.getData().getUsername());
                        }

                        // The full user-details string is shown whichever branch filled the name,
                        // so the user can check the match.
                        ConstantClass.displayMessageDialog(context, "Response", balanceResponse.getData().getUserDetails());
                    } else {
                        ConstantClass.displayMessageDialog(context, "Response", balanceResponse.getMessage());
                    }
                } else {
                    ConstantClass.displayMessageDialog(context, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<FindUsernameResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Failures show under the same "Response" title, with the throwable's message as
                // the body.
                ConstantClass.displayMessageDialog(context, "Response", t.getMessage());
            }
        });
    }
}
