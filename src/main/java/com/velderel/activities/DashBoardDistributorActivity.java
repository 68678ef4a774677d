/*
 * Main screen for a distributor-type user: a navigation drawer, a grid of shortcut tiles that
 * mostly open other activities, and a header showing the user's name, mobile number, photo and
 * wallet balance. Every resume checks connectivity and then fires three independent Retrofit calls
 * (balance, profile, news), each with its own progress dialog. Those callbacks fill the views and
 * copy the server values into PrefUtils for other screens to read. Password and TPIN changes, the
 * commission list and the request pickers are dialogs built here whose buttons lead into the
 * private network methods further down. The AEPS flow leaves through startActivityForResult and
 * comes back through onActivityResult.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.transition.Slide;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelbevik.aepslib.AepsActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.ViewCommissionAdapter;
import com.velderel.bank_settlement_pack.activities.BankSettlementActivity;
import com.velderel.money_transfer.MoneyTransferActivity;
import com.velderel.money_transfer_ez.MoneyEzMoneyLoginActivity;
import com.velderel.notification_pack.activities.NotificationActivity;
import com.velderel.pojo.balanceinformation.BalanceData;
import com.velderel.pojoclass.ChangePasswordResponse;
import com.velderel.pojoclass.Commision;
import com.velderel.pojoclass.CommissionData;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.GetBalance;
import com.velderel.pojoclass.GetUserProfileDetails;
import com.velderel.pojoclass.OtpSentResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.UserNewsResponse;
import com.velderel.requestspojo.ChangePasswordRequest;
import com.velderel.requestspojo.ChangeTpinRequest;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;
import com.velderel.services.ProfileApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own drawer listener, so every drawer tap arrives in onNavigationItemSelected, which
 * also closes the drawer.
 */
public class DashBoardDistributorActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private LinearLayout linear_add_user, linear_view_users, linear_request, linear_statement_report, linear_credit_transfer,
            linear_debit, linear_payent_transfer, linear_payment_load, linear_transactions, linear_dist_commission, linear_bank_list,
            linear_bbps, linear_history;
    private LinearLayout linear_profile;
    private LinearLayout linear_bottom;
    private ImageView add_user, image_request, debit_image, credit_transfer;
    private Button btn_viewPaymentReq;
    /**
     * Choice made in one of the two request bottom sheets. It starts empty, so the sheet's button
     * does nothing until a choice is tapped. Both sheets write to this one field, and nothing
     * resets it when a sheet is opened.
     */
    String request_type = "";
    /**
     * Used only by getForgotTpin; the other network methods create and dismiss their own local
     * dialog.
     */
    private ProgressDialog progressDialog;
    private ImageView image_profile;
    private TextView text_name, text_mobile;
    private TextView textbalance;
    private ImageView image_refresh;
    private View view_layout, view_layout2;
    /**
     * Created when the commission list loads; filter checks it for null because typing can start
     * before the response arrives.
     */
    private ViewCommissionAdapter viewCommissionAdapter;
    /**
     * Replaced by the server list in getCommissionMarginList. filter always searches this full
     * list, so clearing the search text brings back every row.
     */
    private List<CommissionData> list_margin = new ArrayList<>();
    private TextView text_dist, text_news, text_time;
    /**
     * Tags the AEPS launch so that onActivityResult can tell its result from any other.
     */
    private static final int AEPS_REQUEST_CODE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_distributor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The floating button only shows a short snackbar whose "Action" label has no handler.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
        });
        //Initialize Layouts
        add_user = findViewById(R.id.add_user);
        image_request = findViewById(R.id.image_request);
        debit_image = findViewById(R.id.debit_image);
        credit_transfer = findViewById(R.id.credit_transfer);


        linear_add_user = findViewById(R.id.linear_add_user);
        linear_view_users = findViewById(R.id.linear_view_users);

        linear_request = findViewById(R.id.linear_request);
        linear_statement_report = findViewById(R.id.linear_statement_report);
        linear_credit_transfer = findViewById(R.id.linear_credit_transfer);
        linear_debit = findViewById(R.id.linear_debit);
        linear_payent_transfer = findViewById(R.id.linear_payent_transfer);
        linear_payment_load = findViewById(R.id.linear_payment_load);
        linear_transactions = findViewById(R.id.linear_transactions);
        linear_bottom = findViewById(R.id.linear_bottom);
        btn_viewPaymentReq = findViewById(R.id.btn_viewPaymentReq);
        linear_dist_commission = findViewById(R.id.linear_dist_commission);
        text_news = findViewById(R.id.text_news);
        linear_bank_list = findViewById(R.id.linear_bank_list);
        linear_bbps = findViewById(R.id.linear_bbps);
        linear_history = findViewById(R.id.linear_history);

        // The toggle links the toolbar's hamburger icon to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The profile views live in the navigation header (index 0), not in the content layout, so
        // they have to be looked up through that header view.
        View headerLayout = navigationView.getHeaderView(0);
        linear_profile = headerLayout.findViewById(R.id.linear_profile);
        image_profile = headerLayout.findViewById(R.id.image_profile);
        text_name = headerLayout.findViewById(R.id.text_name);
        text_mobile = headerLayout.findViewById(R.id.text_mobile);
        textbalance = findViewById(R.id.textbalance);
        image_refresh = findViewById(R.id.image_refresh);
        view_layout = findViewById(R.id.view_layout);
        view_layout2 = findViewById(R.id.view_layout2);
        navigationView.setNavigationItemSelectedListener(this);

        // ConstantClass.setType is a static value set elsewhere. "fos" hides user management, the
        // bottom section and its dividers and disables the request tile and button. Any other
        // value shows them and enables both. The compare throws if setType is null.
        if(ConstantClass.setType.equals("fos")){
            linear_credit_transfer.setVisibility(View.VISIBLE);
            linear_transactions.setVisibility(View.VISIBLE);
            linear_statement_report.setVisibility(View.VISIBLE);
            linear_add_user.setVisibility(View.GONE);
            linear_view_users.setVisibility(View.GONE);
            linear_bottom.setVisibility(View.GONE);
            view_layout.setVisibility(View.GONE);
            view_layout2.setVisibility(View.GONE);
            linear_request.setEnabled(false);
            btn_viewPaymentReq.setEnabled(false);
        }else {
            linear_add_user.setVisibility(View.VISIBLE);
            linear_view_users.setVisibility(View.VISIBLE);
            linear_bottom.setVisibility(View.VISIBLE);
            linear_transactions.setVisibility(View.VISIBLE);
            view_layout.setVisibility(View.VISIBLE);
            view_layout2.setVisibility(View.VISIBLE);
            linear_request.setEnabled(true);
            btn_viewPaymentReq.setEnabled(true);
        }


        image_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual refresh reloads only the balance; profile and news load only in
                // onResume.
                if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                    ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    return;
                } else {
                    getUserBalance(textbalance);
                }

            }
        });
        
        // The header profile row and the drawer's nav_profile item both open
        // MyDistProfileActivity.
        linear_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, MyDistProfileActivity.class);
                startActivity(intent);
            }
        });
        linear_bank_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, BankListDetilsActivity.class));
            }
        });

        linear_transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, DistTransactionActivity.class);
                startActivity(intent);
            }
        });

        linear_dist_commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewCommission();
            }
        });
        btn_viewPaymentReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPaymentRequest();
            }
        });
        linear_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, AddUserActivity.class);
                startActivity(intent);
            }
        });

        linear_view_users.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, ViewUsersActivity.class));
            }
        });

        linear_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPayRequestOptions();
            }
        });

        linear_statement_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, DistStatementReportActivity.class));
            }
        });
        linear_payent_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, PaymentTransferReportActivity.class));
            }
        });
        linear_payment_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, PaymentLoadDistActivity.class));
            }
        });

        linear_credit_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, CreditBalanceActivity.class);
                startActivity(intent);
            }
        });

        linear_debit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, DebitBalanceActivity.class);
                startActivity(intent);
            }
        });
        linear_bbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, BBPS_ListActivity.class));
            }
        });
        linear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, HistoryActivity.class));
            }
        });
    }

    /**
     * Bottom sheet with two toggle tiles, "history" and "pending", plus a confirm button. A tile
     * tap repaints both tiles so only the chosen one looks active and records the choice in
     * request_type. The button then opens the matching screen and closes the sheet.
     */
    private void viewPaymentRequest(){
        View view_types = getLayoutInflater().inflate(R.layout.layout_view_requests, null);
        TextView text_remark = view_types.findViewById(R.id.text_remark);
        LinearLayout type_history = view_types.findViewById(R.id.type_history);
        TextView text_history = view_types.findViewById(R.id.text_history);
        LinearLayout type_pending = view_types.findViewById(R.id.type_pending);
        TextView text_pending = view_types.findViewById(R.id.text_pending);
        Button mBtn_request = view_types.findViewById(R.id.btn_request);
        final BottomSheetDialog dialog = new BottomSheetDialog(DashBoardDistributorActivity.this);
        dialog.setContentView(view_types);
        dialog.show();

        type_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On devices below Jelly Bean the tap does nothing at all: no repaint and no
                // request_type change. setBackground needs that API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_history.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_history.setTextColor(Color.WHITE);
                    type_pending.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_pending.setTextColor(Color.BLACK);
                    request_type = "history";
                }
            }
        });

        type_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_pending.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_pending.setTextColor(Color.WHITE);
                    type_history.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_history.setTextColor(Color.BLACK);
                    request_type = "pending";
                }
            }
        });

        mBtn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than "pending" or "history", including the "form" that
                // viewPayRequestOptions stores, leaves the sheet open and starts nothing.
                if(request_type.equals("pending")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this, ViewPaymentRequestActivity.class);
                    startActivity(intent);
                }else  if(request_type.equals("history")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this, ChildPaymentRequestHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is already closed does it fall
        // through to the normal back behaviour, which finishes this activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Most items just start an activity. The password and TPIN items instead build a dialog
        // here, and logout clears this screen from the back stack. Whatever was picked, the code
        // after the chain closes the drawer and returns true so the item counts as handled.
        if (id == R.id.nav_profile) {
            Intent intent = new Intent(this, MyDistProfileActivity.class);
            startActivity(intent);
        }else if (id == R.id.nav_money_transfer) {
            startActivity(new Intent(this, MoneyTransferActivity.class));
        }else if (id == R.id.nav_ez_money_transfer) {
            startActivity(new Intent(this, MoneyEzMoneyLoginActivity.class));
        }else if (id == R.id.nav_aeps) {
            // Started for a result so that the outcome reaches onActivityResult under
            // AEPS_REQUEST_CODE. The transaction id is "TXN" followed by the current epoch
            // milliseconds. The agent id and password come from the stored login, with "" used
            // when nothing is stored.
            startActivityForResult(new Intent(this, AepsActivity.class)
                    .putExtra("clientTransactionId", "TXN" + System.currentTimeMillis())
                    .putExtra("agent_id", PrefUtils.getFromPrefs(this, "username", ""))
                    .putExtra("password", PrefUtils.getFromPrefs(this, "password", ""))
                    .putExtra("developer_id", getPackageName()), AEPS_REQUEST_CODE);
        }else if (id == R.id.nav_aeps_settlement) {
            startActivity(new Intent(this, BankSettlementActivity.class));
        }else if (id == R.id.nav_datacard) {
            startActivity(new Intent(this, DataCardRechargeActivity.class));
        }else if (id == R.id.nav_commission) {
            startActivity(new Intent(this, CommissionActivity.class));
        }else if (id == R.id.nav_kyc) {
            startActivity(new Intent(this, DocUploadForKycActivity.class));
        }else if (id == R.id.nav_verification) {
            startActivity(new Intent(this, UserVerificationScreenActivity.class));
        }else if (id == R.id.nav_notifications) {
            startActivity(new Intent(this, NotificationActivity.class));
        }else if (id == R.id.nav_contact_us) {
            startActivity(new Intent(this, ContactUsActivity.class));
        }else if (id == R.id.nav_password) {
            // Reuses the shared change-password layout, and the TPIN branch below fills the same
            // layout with TPIN labels. The forgot-TPIN link is hidden here because it applies only
            // to the TPIN case.
            final View view = getLayoutInflater().inflate(R.layout.layout_change_password, null);
            final ImageView image_cancel = view.findViewById(R.id.image_cancel);
            final EditText edit_old_password = view.findViewById(R.id.edit_old_password);
            final TextView forgot_tpin = view.findViewById(R.id.forgot_tpin);
            forgot_tpin.setVisibility(View.GONE);
            final EditText edit_new_password = view.findViewById(R.id.edit_new_password);
            final EditText edit_confirm_password = view.findViewById(R.id.edit_confirm_password);
            final TextView text_pass_change = view.findViewById(R.id.text_pass_change);
            Button btn_change_password = view.findViewById(R.id.btn_change_password);
            LinearLayout layout = view.findViewById(R.id.layout_hide);
            CheckView check = view.findViewById(R.id.check);

            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
            // The dialog is created before its view is set. SOFT_INPUT_ADJUST_RESIZE shrinks the
            // window so the keyboard does not hide the fields.
            final AlertDialog alertDialog = builder.create();
            alertDialog.setView(view);
            alertDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            btn_change_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order and stop at the first failure: connectivity, then each
                    // field empty, then confirm-equals-new. Each later check clears the error of
                    // the field before it, so only the current problem stays flagged.
                    if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                        return;
                    } else if (edit_old_password.getText().toString().isEmpty()) {
                        edit_old_password.setError("Enter Old Password");
                        edit_old_password.requestFocus();
                        return;
                    } else if (edit_new_password.getText().toString().isEmpty()) {
                        edit_old_password.setError(null);
                        edit_new_password.setError("Enter New Password");
                        edit_new_password.requestFocus();
                        return;
                    } else if (edit_confirm_password.getText().toString().isEmpty()) {
                        edit_new_password.setError(null);
                        edit_confirm_password.setError("Enter Confirm Password");
                        edit_confirm_password.requestFocus();
                        return;
                    } else if (!edit_confirm_password.getText().toString().trim().equals(edit_new_password.getText().toString().trim())) {
                        edit_confirm_password.setError("New Password & Confirm should be same");
                        edit_confirm_password.requestFocus();
                    } else {
                        getChangePassword(edit_old_password.getText().toString(), edit_new_password.getText().toString(),alertDialog);
                    }
                }
            });

            // On devices below Lollipop the dialog is built but never shown, so this menu item
            // does nothing visible there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog.create();
                alertDialog.show();

            }
        }else if (id == R.id.nav_logout) {
            // Logout starts LoginActivity and finishes this screen, so back does not return here.
            // No stored preference is cleared here.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else if (id == R.id.nav_chnagetpin) {
            // Same layout as the password dialog, relabelled for TPIN. It adds a visible
            // forgot-TPIN link and passes 4 as the length limit for the new and confirm fields.
            final View view = getLayoutInflater().inflate(R.layout.layout_change_password, null);
            final TextView forgot_tpin = view.findViewById(R.id.forgot_tpin);
            forgot_tpin.setVisibility(View.VISIBLE);
            final ImageView image_cancel = view.findViewById(R.id.image_cancel);
            final TextView mTxtDesc = view.findViewById(R.id.txtDesc);
            mTxtDesc.setText("Please enter a New TPIN");
            final TextView mTxtTitle = view.findViewById(R.id.TxtTitle);
            mTxtTitle.setText("Set New TPIN");
            final EditText edit_old_password = view.findViewById(R.id.edit_old_password);
            final TextView textOld = view.findViewById(R.id.TextOld);
            textOld.setText("Old TPIN");
            final EditText edit_new_password = view.findViewById(R.id.edit_new_password);
            ApplicationConstant.setEditTextMaxLength(edit_new_password, 4);
            final TextView textNew = view.findViewById(R.id.TextNew);
            textNew.setText("New TPIN");
            final EditText edit_confirm_password = view.findViewById(R.id.edit_confirm_password);
            TextView textConfirm = view.findViewById(R.id.TextConfirm);
            textConfirm.setText("Confirm TPIN");
            ApplicationConstant.setEditTextMaxLength(edit_confirm_password, 4);
            final TextView text_pass_change = view.findViewById(R.id.text_pass_change);
            Button btn_change_password = view.findViewById(R.id.btn_change_password);
            final LinearLayout layout_hide = view.findViewById(R.id.layout_hide);
            final ImageView Img_Bg = view.findViewById(R.id.Img_Bg);
            final CheckView check = view.findViewById(R.id.check);

            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setView(view);
            alertDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            // The OTP request is sent first, and the form, background image and close icon are
            // hidden right away. The dialog then stays open to show the check mark and message
            // that getForgotTpin's callback sets. With the close icon gone, this dialog has no
            // close button of its own.
            forgot_tpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getForgotTpin(check,mTxtTitle,alertDialog);
                    layout_hide.setVisibility(View.GONE);
                    Img_Bg.setVisibility(View.GONE);
                    image_cancel.setVisibility(View.GONE);
                }
            });

            btn_change_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same ordered checks as the password form, with TPIN wording. getChangeTpin
                    // receives the untrimmed old and new values.
                    if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                        return;
                    } else if (edit_old_password.getText().toString().isEmpty()) {
                        edit_old_password.setError("Enter Old Tpin");
                        edit_old_password.requestFocus();
                        return;
                    } else if (edit_new_password.getText().toString().isEmpty()) {
                        edit_old_password.setError(null);
                        edit_new_password.setError("Enter New Tpin");
                        edit_new_password.requestFocus();
                        return;
                    } else if (edit_confirm_password.getText().toString().isEmpty()) {
                        edit_new_password.setError(null);
                        edit_confirm_password.setError("Enter Confirm Tpin");
                        edit_confirm_password.requestFocus();
                        return;
                    } else if (!edit_confirm_password.getText().toString().trim().equals(edit_new_password.getText().toString().trim())) {
                        edit_confirm_password.setError("New Tpin & Confirm should be same");
                        edit_confirm_password.requestFocus();
                    } else {
                        getChangeTpin(edit_old_password.getText().toString(), edit_new_password.getText().toString(),alertDialog);
                    }
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog.create();
                alertDialog.show();

            }
        }



        // Runs after every branch, even when the item opened a dialog, so the dialog appears with
        // the drawer already closing.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // statusCode defaults to 1 when the extra is missing, so only an explicit 0 counts as
        // success. Example: statusCode 0 with a JSON "data" string goes to WithdrawCashStatus with
        // the parsed BalanceData. statusCode 1 or no extra falls to the message dialog. A
        // cancelled AEPS screen with null data does neither.
        if (requestCode == AEPS_REQUEST_CODE && data != null && data.getIntExtra("statusCode", 1) == 0) {
            BalanceData txn = new Gson().fromJson(data.getStringExtra("data"), BalanceData.class);
            startActivity(new Intent(this, WithdrawCashStatus.class)
                    .putExtra("Status", data.getStringExtra("message")).putExtra("Data", txn));
        } else if (requestCode == AEPS_REQUEST_CODE && data != null) {
            // The message extra may be absent, in which case a null message is handed to the
            // dialog helper.
            ConstantClass.displayMessageDialog(this, "AEPS", data.getStringExtra("message"));
        }
    }

    /**
     * The Slide transition enters and exits from the left edge. It is applied to both transitions
     * of this window on every resume.
     */
    private void setupWindowAnimations() {
        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.LEFT);
        getWindow().setEnterTransition(slideTransition);
        getWindow().setExitTransition(slideTransition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three loads below run in parallel and finish in any order. Each shows and dismisses
        // its own progress dialog, so up to three can overlap.
        setupWindowAnimations();
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getUserBalance(textbalance);
            getProfileDetails();
            getNews();
        }
        // Runs even when offline, since it only uses the stored image path.
        update_image1();
    }

    /**
     * Both of Glide's caches are skipped, so a new photo stored at the same path shows on the next
     * resume instead of the cached copy. An empty stored path leaves the current image as is. Any
     * exception is only printed.
     */
    private void update_image1() {
        try {
            String profile_path = PrefUtils.getFromPrefs(this, "dist_profile_image", "");
            if (!profile_path.isEmpty()) {
                Glide.with(this).load(profile_path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image_profile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the stored username and password. On status "Success" it shows the main balance and
     * stores the AEPS balance under "aeps". Any other status or a null body only closes the
     * spinner. A network failure shows the server-problem dialog with the exception message.
     */
    private void getUserBalance(final TextView textbalance) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<GetBalance> objbanklist = apiServiceGenerator.getUserBalance(PrefUtils.getFromPrefs(this, "username", ""), PrefUtils.getFromPrefs(this, "password", ""));
        objbanklist.enqueue(new retrofit2.Callback<GetBalance>() {
            @Override
            public void onResponse(Call<GetBalance> call, Response<GetBalance> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetBalance balanceResponse = response.body();
                // The status compare is case-sensitive against "Success", unlike the "0"/"1"
                // status codes the other calls check.
                if (balanceResponse != null && balanceResponse.getStatus().equals("Success")) {
                    UpdateBalance(balanceResponse.getData().getMainBalance(), textbalance);
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "aeps", balanceResponse.getData().getAEPSBalance());
                }
            }

            @Override
            public void onFailure(Call<GetBalance> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Updates the on-screen balance and keeps a copy in "Wallet_Main_Balance" for screens that
     * read it from preferences.
     */
    private void UpdateBalance(String totalBalance, TextView textbalance) {
        textbalance.setText(totalBalance);
        PrefUtils.saveToPrefs(this, "Wallet_Main_Balance", totalBalance);
    }

    /**
     * Posts UserName and Password as a map body. On success it fills the drawer header and stores
     * each profile field under its own preference key. On network failure it only closes the
     * spinner, with no message shown.
     */
    private void getProfileDetails() {
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        ProfileApiService apiServiceGenerator = ApiService.getApiClient().create(ProfileApiService.class);
        Call<GetUserProfileDetails> objbanklist = apiServiceGenerator.getUserProfileDetails(body);
        objbanklist.enqueue(new retrofit2.Callback<GetUserProfileDetails>() {
            @Override
            public void onResponse(Call<GetUserProfileDetails> call, Response<GetUserProfileDetails> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetUserProfileDetails profileresponse = response.body();
                // A null body throws inside this try and is caught, so nothing is updated or
                // stored. The same happens to the remaining fields if any earlier save throws.
                try {
                    text_name.setText(profileresponse.getFirstName());
                    text_mobile.setText(profileresponse.getContactNo());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "name_", response.body().getFirstName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "middle_", response.body().getMiddleName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "last_", response.body().getLastName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "StateName", response.body().getStatesName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "CityName", response.body().getCityName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "MobileNo", response.body().getContactNo());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "EmailId", response.body().getEmailID());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "PanCard", response.body().getPanCardNo());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "ShopAddress", response.body().getShopAddress());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "PermanentAddress", response.body().getPermanentAddress());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "PinCode", response.body().getPinCode());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "zipcode", response.body().getZipCode());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "BanksName", response.body().getBanksName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "AccountNo", response.body().getAccountNo());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "IFSCCode", response.body().getIFSCCode());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "RefrenceNumber", response.body().getRefrenceNumber());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "WhiteUser", response.body().getWhiteUser());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetUserProfileDetails> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Takes the typed old and new passwords; the login credentials come from PrefUtils. The new
     * password is also sent as the confirmation because the dialog already checked they match.
     * Status "1" shows a toast and returns to login, finishing this screen. Any other status shows
     * the server message and closes the form.
     */
    private void getChangePassword(String old_password, String new_password, final AlertDialog alertDialog) {
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ChangePasswordRequest.ChangePasswordDetails changePasswordDetails = new ChangePasswordRequest.ChangePasswordDetails();
        changePasswordDetails.setCurrentPassword(old_password);
        changePasswordDetails.setNewPassword(new_password);
        changePasswordDetails.setConfirmPassword(new_password);
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setUserName(username);
        changePasswordRequest.setPassword(password);
        changePasswordRequest.setData(changePasswordDetails);
        final ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        final Call<ChangePasswordResponse> call = apiservice.ChangePasswordResponse(changePasswordRequest);
        call.enqueue(new retrofit2.Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // A null statusCode here would throw inside the callback.
                    if (response.body().getStatusCode().equals("1")) {
                        ApplicationConstant.displayToastMessage(DashBoardDistributorActivity.this, response.body().getMessage());
                        startActivity(new Intent(DashBoardDistributorActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this, "Response", response.body().getMessage());
                        alertDialog.dismiss();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }
    /**
     * Builds the path with the username in the query string and sends no password. Status "0"
     * shows the server message in a dialog. Any other status shows the check view, animates it,
     * puts the message in the dialog title and repeats it as a toast. alertDialog is accepted but
     * not used. The spinner is the shared field, not a local.
     */
    private void getForgotTpin(final CheckView check, final TextView mTxtTitle,final AlertDialog alertDialog) {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this,"username","");
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // The username is joined into the URL as stored, with no encoding applied here.
        Call<OtpSentResponse> call = apiservice.getForgotTpin("Authentication/ForgotTPin?UserName="+ username);
        call.enqueue(new retrofit2.Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                if (response != null && response.body() != null) {
                    // The meaning of the codes is the reverse of the change calls: here "0" is the
                    // message-only path.
                    if (response.body().getStatusCode().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "Response", response.body().getMessage());
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        check.setVisibility(View.VISIBLE);
                        mTxtTitle.setText(response.body().getMessage());
                        check.check();
                        ConstantClass.displayToastMessage(DashBoardDistributorActivity.this,response.body().getMessage());
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Same shape as getChangePassword, with the new TPIN also sent as ConfirmTPIN. Unlike the
     * password flow it never returns to login: both status branches close the form and show the
     * server message.
     */
    private void getChangeTpin(String oldTpin, String newTpin, final AlertDialog alertDialog) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        ChangeTpinRequest.TPINDetails tpinDetails = new ChangeTpinRequest.TPINDetails();
        tpinDetails.setCurrentTPIN(oldTpin);
        tpinDetails.setNewTPIN(newTpin);
        tpinDetails.setConfirmTPIN(newTpin);
        ChangeTpinRequest changeTpinRequest = new ChangeTpinRequest();
        changeTpinRequest.setUserName(username);
        changeTpinRequest.setPassword(password);
        changeTpinRequest.setData(tpinDetails);
        final ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        final Call<ChangePasswordResponse> call = apiservice.ChangeTpinResponse(changeTpinRequest);
        call.enqueue(new retrofit2.Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null) {
                    if (response.body() != null) {

                        // The "1" and other branches do the same thing, so the status code does
                        // not change what the user sees.
                        if (response.body().getStatusCode().equals("1")) {
                            alertDialog.dismiss();
                            ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this, "Response", response.body().getMessage());
                        } else {
                            alertDialog.dismiss();
                            ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this, "Response", response.body().getMessage());
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "Response", response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Opens a two-column grid dialog with a search box, then loads the data into it. The dialog is
     * shown before the request, so it may sit empty until the response arrives, or stay empty when
     * offline.
     */
    private void viewCommission() {
        View view = getLayoutInflater().inflate(R.layout.layout_commission_list, null);
        final ImageView image_cancel = view.findViewById(R.id.image_cancel);
        RecyclerView view_commissionlist = view.findViewById(R.id.view_commissionlist);
        AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
        EditText search_operator = view.findViewById(R.id.search_operator);
        // GridLayoutManager with span 2 lays the commission items out two per row.
        view_commissionlist.setLayoutManager(new GridLayoutManager(this, 2));
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog.create();
            alertDialog.show();
        }
        // Filtering runs on every keystroke through onTextChanged; the other two watcher methods
        // are empty.
        search_operator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // When offline the dialog stays open with no data, and the no-connection message appears
        // over it.
        if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
            return;
        } else {
            getCommissionMarginList(view_commissionlist);
        }

    }

    /**
     * Fetches the commission margins, then builds a new adapter over them and attaches it to the
     * dialog's RecyclerView. Status "1" loads the list. Any other status shows the server message.
     * A null body shows the HTTP code and reason.
     */
    private void getCommissionMarginList(final RecyclerView view_commissionlist) {
        PrefUtils.getFromPrefs(this, "token", "");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> getList = new HashMap<>();
        getList.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        // Unlike the other calls in this class, this one sends the value stored under
        // "encript_password", not "password".
        getList.put("Password", PrefUtils.getFromPrefs(this, "encript_password", ""));
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<Commision> call = apiservice.getCommissionMargin(getList);
        call.enqueue(new retrofit2.Callback<Commision>() {

            @Override
            public void onResponse(Call<Commision> call, Response<Commision> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("1")) {
                        // The field points to the server list itself, so the search box filters
                        // against this latest fetch.
                        list_margin = response.body().getData();
                        viewCommissionAdapter = new ViewCommissionAdapter(DashBoardDistributorActivity.this, list_margin);

                        view_commissionlist.setAdapter(viewCommissionAdapter);
                    } else {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "Response", response.body().getMessage());
                    }
                } else {
                    ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<Commision> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });

    }

    /**
     * Case-insensitive substring match on the operator name over the full list_margin, which is
     * then passed to the adapter. Example: "PRE" matches "Prepaid", and an empty string matches
     * every row because contains("") is always true. Before the adapter exists, the result is
     * thrown away.
     */
    private void filter(String s) {
        List<CommissionData> listnew_margin = new ArrayList<>();
        for (CommissionData commissionData : list_margin) {
            // A null operator name would throw here.
            if (commissionData.getOperatorName().toLowerCase().contains(s.toLowerCase())) {
                listnew_margin.add(commissionData);
            }
        }

        if (viewCommissionAdapter != null) {
            viewCommissionAdapter.filter(listnew_margin);
        }
    }

    /**
     * Reuses the request-picker layout with the title set to "Payment Request" and the second tile
     * set to "Request Form". That tile stores "form" instead of "pending", so this sheet and
     * viewPaymentRequest lead to different screens.
     */
    private void viewPayRequestOptions() {
        View view_types = getLayoutInflater().inflate(R.layout.layout_view_requests, null);
        TextView mText_remark = view_types.findViewById(R.id.text_remark);
        final LinearLayout type_history = view_types.findViewById(R.id.type_history);
        final TextView text_history = view_types.findViewById(R.id.text_history);
        final LinearLayout type_pending = view_types.findViewById(R.id.type_pending);
        TextView text_pending = view_types.findViewById(R.id.text_pending);
        Button mBtn_request = view_types.findViewById(R.id.btn_request);

        mText_remark.setText("Payment Request");
        text_pending.setText("Request Form");
        final BottomSheetDialog dialog = new BottomSheetDialog(DashBoardDistributorActivity.this);
        dialog.setContentView(view_types);
        dialog.show();

        type_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_history.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_history.setTextColor(Color.WHITE);
                    type_pending.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_pending.setTextColor(Color.BLACK);
                    request_type = "history";
                }
            }
        });

        type_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_pending.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_pending.setTextColor(Color.WHITE);
                    type_history.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_history.setTextColor(Color.BLACK);
                    request_type = "form";
                }
            }
        });

        mBtn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A leftover "pending" from the other sheet matches neither branch, but a leftover
                // "history" opens the history screen without a new tap.
                if(request_type.equals("form")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this, PaymentRequestActivity.class);
                    startActivity(intent);
                }else  if(request_type.equals("history")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this, PayRequestHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Fetches the news text with the stored credentials and shows it in the scrolling news view
     * only when ResponseStatus is "1". A failed request only closes the spinner, and the previous
     * text stays.
     */
    private void getNews() {
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<UserNewsResponse> objbanklist = apiServiceGenerator.GetUserNews(username,password);
        objbanklist.enqueue(new retrofit2.Callback<UserNewsResponse>() {
            @Override
            public void onResponse(Call<UserNewsResponse> call, Response<UserNewsResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // A null ResponseStatus would throw here, outside the try below.
                    if (response.body().getResponseStatus().equals("1")) {
                        try{
                            String news = response.body().getData();
                            // The news comes back as HTML, so it is converted to styled text.
                            // Selecting the view is what lets a marquee-ellipsized TextView start
                            // scrolling.
                            text_news.setText (Html.fromHtml(news));
                            text_news.setSelected(true);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserNewsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

}
