/*
 * Collects a new user's registration details on one form and submits them to a remote service
 * through Retrofit, together with the login username and password read from stored preferences.
 * The user first picks a scheme type, which loads the named schemes for that type into a second
 * spinner. State, city and bank are chosen from searchable list dialogs, each filled by its own
 * request. A small form dialog can create a new scheme and then reload the list. The chosen values
 * are kept in string fields (UserType, Pattern_, StateName, CityName, BankName, IFSCCode) that
 * validate() checks and userRegistration() sends, and every request shows a spinner held in the
 * shared progressDialog field.
 */
package com.velderel.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CreateSchemeResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.SchemeData;
import com.velderel.pojoclass.UserBankResponse;
import com.velderel.pojoclass.UserPatternsResponse;
import com.velderel.pojoclass.UserRegistrationResponse;
import com.velderel.pojoclass.UserSchemesResponse;
import com.velderel.requestspojo.CreateSchemeRequest;
import com.velderel.requestspojo.UserRegistrationRequest;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;
import com.velderel.services.ProfileApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Values picked from dialogs and spinners live in the string fields below. The typed values are
 * read from their edit boxes only when userRegistration() runs.
 */
public class AddUserActivity extends AppCompatActivity {

    /**
     * TYPE holds the scheme type chosen in the create-scheme form and stays "" until that form's
     * spinner reports a selection. scheme_id is the PatternID of the named scheme chosen in
     * mName_scheme.
     */
    private String scheme_id = "", scheme_type = "", TYPE = "";
    /**
     * UserType is the text of the selected scheme-type item. It gates validate() and is sent as
     * PatternType when loading schemes and as the user type on registration. The remaining fields
     * are overwritten from the edit boxes each time userRegistration() runs.
     */
    private String UserType = "", FirstName = "", MiddleName = "", LastName = "", PanCardNo = "", ContactNo = "", EmailID = "", AadharNo = "", ShopAddress = "", PermanentAddress = "", PinCode = "";
    /**
     * StateName, CityName, BankName and IFSCCode are set only by picking from the list dialogs and
     * are reset to "" after a successful registration, so validate() sees them empty until the
     * user picks again. Pattern_ mirrors scheme_id.
     */
    private String StateName = "", CityName = "", BankName = "", AccountNo = "", IFSCCode = "", Pattern_ = "",
            FirmName = "";
    private TextView mText_ownername, mText_mobile, mText_pancard, mText_spinner, mText_address, mText_mob, mSpinner_state,
            mSpinner_city, mText_firmname;
    private EditText mEdit_first, mEdit_last, mEdit_middle, mEdit_mobile, mEdit_pincode, mEdit_aadhar, mEdit_pancard, mEdit_shop_address,
            mEdit_permenent_address, mEdit_account_no, mEdit_ifsc, mEdit_emailid, edit_firm_name;
    private FrameLayout mFrame1, mFrame2, mFrame6, mFrame3, mFrame4, mFrame5;
    private CardView mCard;
    private ImageView mBtn_aeps;
    /**
     * Used with matches(), so the whole input must be five uppercase letters, four digits and one
     * uppercase letter. For example "ABCDE1234F" passes, while "abcde1234f" or "ABCD1234F" fail.
     */
    private static final String PANCARD_PATTERN = "([A-Z]{5}[0-9]{4}[A-Z]{1})";
    private Pattern pattern = Pattern.compile(PANCARD_PATTERN);
    /**
     * Names shown in mName_scheme. They are built in the same order as listSchemeDetails, so one
     * spinner position indexes both lists.
     */
    private List<String> sub_schemes = new ArrayList<>();
    /**
     * Bank records from the last bank request. The list below holds the display strings
     * "name\n:ifsc" built from them, in the same order.
     */
    private List<UserBankResponse> listUserBanks = new ArrayList<>();
    private List<String> listUserBanksAccount = new ArrayList<>();
    private List<UserPatternsResponse.SchemeDetails> listSchemeDetails = new ArrayList<>();
    /**
     * Shared by all requests: each call stores a new dialog here. Each callback dismisses whatever
     * dialog the field holds when it runs, after checking for null and isShowing.
     */
    private ProgressDialog progressDialog;
    private Button mBtn_add_user, btn_create_scheme;
    private Spinner mSpinner_schemes, mName_scheme;
    private TextView text_state, text_city, text_bank;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        bindViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add User");
        // AMT is the amount sent when the scheme form's amount box is left empty. REF_NO is always
        // sent as an empty reference number.
        final String AMT = "0", REF_NO = "";

        // Each tap fetches the bank list anew and opens a picker. Picking a bank fills both the
        // bank label and the IFSC box.
        text_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllUserBanks();
            }
        });

        // Each tap fetches the state names again before opening the state picker.
        text_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllStates();
            }
        });

        // The form view is inflated fresh on every tap, so text typed in an earlier opening is not
        // kept.
        btn_create_scheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1_scheme_form = getLayoutInflater().inflate(R.layout.layout_create_scheme, null);
                Spinner mSpinner_schemes_form = view1_scheme_form.findViewById(R.id.spinner_schemes_form);
                EditText mEdit_scheme_name = view1_scheme_form.findViewById(R.id.edit_scheme_name);
                EditText mEdit_scheme_description = view1_scheme_form.findViewById(R.id.edit_scheme_description);
                EditText mEdit_scheme_amount = view1_scheme_form.findViewById(R.id.edit_scheme_amount);
                Button mBtn_create_scheme = view1_scheme_form.findViewById(R.id.btn_create_scheme);
                final AlertDialog alertDialog1;
                AlertDialog.Builder builder_scheme = new AlertDialog.Builder(AddUserActivity.this);
                builder_scheme.setView(view1_scheme_form);
                builder_scheme.setTitle("Create New Scheme");
                alertDialog1 = builder_scheme.create();
                alertDialog1.show();
                // Writes into the activity field TYPE, so the last type picked in any opening of
                // the form is what createScheme receives.
                mSpinner_schemes_form.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TYPE = parent.getItemAtPosition(position).toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                mBtn_create_scheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checks run in order and stop at the first failure, which gets an
                        // inline error and focus.
                        if (mEdit_scheme_name.getText().toString().isEmpty()) {
                            mEdit_scheme_name.setError("enter scheme name");
                            mEdit_scheme_name.requestFocus();
                        } else if (mEdit_scheme_name.getText().toString().matches("(?s).*[0-9].*")) {
                            mEdit_scheme_name.setError("number is not allowed in scheme name");
                            mEdit_scheme_name.requestFocus();
                        } else if (mEdit_scheme_description.getText().toString().isEmpty()) {
                            mEdit_scheme_description.setError("enter scheme description");
                            mEdit_scheme_description.requestFocus();
                        } else {
                            String SCHEME_ = mEdit_scheme_name.getText().toString();
                            String DESC = mEdit_scheme_description.getText().toString();
                            // A blank amount falls back to AMT, i.e. "0".
                            String AMOUNT = mEdit_scheme_amount.getText().toString().isEmpty() ? AMT : mEdit_scheme_amount.getText().toString();
                            // The form dialog is passed along so it is closed only when the server
                            // reports success.
                            createScheme(SCHEME_, DESC, AMOUNT, TYPE, REF_NO, alertDialog1);
                        }
                    }
                });
            }
        });

        text_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state label is checked here, while validate() checks StateName. Both are set
                // together when a state is picked and cleared together after a registration.
                if (text_state.getText().toString().isEmpty()) {
                    ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "Select state first");
                } else {
                    getAllCities(text_state.getText().toString());
                }
            }
        });


        // Every scheme-type selection reloads the named schemes for that type, replacing the
        // contents of the second spinner.
        mSpinner_schemes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UserType = parent.getItemAtPosition(position).toString();
                getSchemeDetails();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mName_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listSchemeDetails directly. This relies on sub_schemes having
                // been built from that list in the same order.
                scheme_id = listSchemeDetails.get(position).getPatternID();
                Pattern_ = scheme_id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Submitting runs the connectivity check, then validate(), and sends the request only when
        // both pass. The request itself completes asynchronously.
        mBtn_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first, so with no connection no field errors are shown.
                if (!ConstantClass.isNetworkAvailable(AddUserActivity.this)) {
                    ConstantClass.displayMessageDialog(AddUserActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else {
                    if (validate()) {
                        userRegistration();
                    }
                }
            }
        });
    }

    /**
     * Sends a create-scheme request with the name, description, amount, type, reference number and
     * the stored credentials. StatusCode "1" closes the form, shows the server message and reloads
     * the named schemes so the new one can be picked. Any other code shows the message and keeps
     * the form open. A null body only dismisses the spinner.
     */
    private void createScheme(String scheme_, String desc, String amt, String type, String ref_no, final AlertDialog alertDialog) {

        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(AddUserActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(AddUserActivity.this, "password", "");
        CreateSchemeRequest.SchemeParameters userDetails = new CreateSchemeRequest.SchemeParameters();
        userDetails.setSchemeName(scheme_);
        userDetails.setDescription(desc);
        userDetails.setAmount(amt);
        userDetails.setSchemeType(type);
        userDetails.setReferenceNo(ref_no);

        CreateSchemeRequest createSchemeRequest = new CreateSchemeRequest();
        createSchemeRequest.setUserName(username);
        createSchemeRequest.setPassword(password);
        createSchemeRequest.setData(userDetails);

        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<CreateSchemeResponse> call = apiservice.CreateScheme(createSchemeRequest);

        call.enqueue(new Callback<CreateSchemeResponse>() {
            @Override
            public void onResponse(Call<CreateSchemeResponse> call, Response<CreateSchemeResponse> response) {
                // Dismissed before the body is examined, so the spinner closes on every server
                // reply.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null) {
                    CreateSchemeResponse registrationResponse = response.body();
                    if (registrationResponse != null) {
                        // The status code is compared as a string, and "1" is the only value
                        // treated as success.
                        if (registrationResponse.getStatusCode().equals("1")) {
                            alertDialog.dismiss();
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                            // The reload uses UserType, not the TYPE sent for the new scheme, so
                            // the spinner shows schemes of the currently selected scheme type.
                            getSchemeDetails();
                        } else {
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CreateSchemeResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A network or parsing failure is shown under the server_problem title with the
                // throwable's message.
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }


    /**
     * Returns true only if every check passes; the first failing check shows its own message and
     * returns false. For example, with an empty first name and a bad email, only the first-name
     * error appears. Typed fields get setError and focus, while picked values (UserType, state,
     * city, bank, IFSC) are read from fields and reported in a dialog.
     */
    private boolean validate() {
        if (UserType.isEmpty()) {
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select scheme first");
            return false;
        } else if (mEdit_first.getText().toString().isEmpty()) {
            mEdit_first.setError("enter first name");
            mEdit_first.requestFocus();
            return false;
        } else if (mEdit_last.getText().toString().isEmpty()) {
            mEdit_last.setError("enter last name");
            mEdit_last.requestFocus();
            return false;
        } else if (edit_firm_name.getText().toString().isEmpty()) {
            edit_firm_name.setError("enter firm name");
            edit_firm_name.requestFocus();
            return false;
        } else if (mEdit_mobile.getText().toString().isEmpty()) {
            mEdit_mobile.setError("enter mobile number");
            mEdit_mobile.requestFocus();
            return false;
        } else if (mEdit_mobile.getText().toString().length() < 10) {
            mEdit_mobile.setError("enter correct mobile number");
            mEdit_mobile.requestFocus();
            return false;

        } else if (mEdit_pancard.getText().toString().isEmpty()) {
            mEdit_pancard.setError("enter pan number");
            mEdit_pancard.requestFocus();
            return false;
        } else if (!pattern.matcher(mEdit_pancard.getText().toString()).matches()) {
            mEdit_pancard.setError("enter correct pancard number");
            mEdit_pancard.requestFocus();
            return false;
        } else if (mEdit_emailid.getText().toString().isEmpty()) {
            mEdit_emailid.setError("enter email id");
            mEdit_emailid.requestFocus();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEdit_emailid.getText().toString().trim()).matches()) {
            mEdit_emailid.setError("Enter correct mail id");
            mEdit_emailid.requestFocus();
            return false;
        } else if (mEdit_aadhar.getText().toString().isEmpty()) {
            mEdit_aadhar.setError("enter aadhar id");
            mEdit_aadhar.requestFocus();
            return false;
        } else if (mEdit_aadhar.getText().toString().length() < 12) {
            mEdit_aadhar.setError("enter valid aadhar id");
            mEdit_aadhar.requestFocus();
            return false;
        } else if (mEdit_shop_address.getText().toString().isEmpty()) {
            mEdit_shop_address.setError("enter shop address");
            mEdit_shop_address.requestFocus();
            return false;
        } else if (mEdit_permenent_address.getText().toString().isEmpty()) {
            mEdit_permenent_address.setError("enter permanent address");
            mEdit_permenent_address.requestFocus();
            return false;
        } else if (mEdit_pincode.getText().toString().isEmpty()) {
            mEdit_pincode.setError("enter pincode");
            mEdit_pincode.requestFocus();
            return false;
        } else if (StateName.isEmpty()) {
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select state first");
            return false;
        } else if (CityName.isEmpty()) {
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select city name");
            return false;
        } else if (BankName.isEmpty()) {
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select bank name");
            return false;
        } else if (mEdit_account_no.getText().toString().isEmpty()) {
            mEdit_account_no.setError("enter account no");
            mEdit_account_no.requestFocus();
            return false;
        } else if (IFSCCode.isEmpty()) {
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "enter ifsc code");
            return false;
        }
        return true;
    }

    /**
     * Copies the edit boxes into the fields, builds a UserRegistrationRequest with the stored
     * credentials and the picked values, and posts it. StatusCode "1" shows the message and clears
     * the form, and other codes show the message. A missing body shows the raw error body.
     */
    private void userRegistration() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        this.FirstName = mEdit_first.getText().toString().trim();
        this.MiddleName = mEdit_middle.getText().toString().trim();
        this.LastName = mEdit_last.getText().toString().trim();
        this.FirmName = edit_firm_name.getText().toString().trim();
        this.PanCardNo = mEdit_pancard.getText().toString().trim();
        this.ContactNo = mEdit_mobile.getText().toString().trim();
        this.EmailID = mEdit_emailid.getText().toString().trim();
        this.AadharNo = mEdit_aadhar.getText().toString().trim();
        this.ShopAddress = mEdit_shop_address.getText().toString().trim();
        this.PermanentAddress = mEdit_permenent_address.getText().toString().trim();
        this.PinCode = mEdit_pincode.getText().toString().trim();
        this.AccountNo = mEdit_account_no.getText().toString();

        UserRegistrationRequest.UserDetails userDetails = new UserRegistrationRequest.UserDetails();
        userDetails.setUserType(UserType);
        userDetails.setFirstName(FirstName);
        userDetails.setMiddleName(MiddleName);
        userDetails.setLastName(LastName);
        userDetails.setFirmName(FirmName);
        userDetails.setPanCardNo(PanCardNo);
        userDetails.setContactNo(ContactNo);
        userDetails.setEmailID(EmailID);
        userDetails.setAadharNo(AadharNo);
        userDetails.setShopAddress(ShopAddress);
        userDetails.setPermanentAddress(PermanentAddress);
        userDetails.setPinCode(PinCode);
        userDetails.setStateName(StateName);
        userDetails.setCityName(CityName);
        userDetails.setBankName(BankName);
        userDetails.setAccountNo(AccountNo);
        userDetails.setIFSCCode(IFSCCode);
        // Pattern_ holds the PatternID of the named scheme chosen in mName_scheme.
        userDetails.setPattern(Pattern_);

        UserRegistrationRequest userRegistrationRequest = new UserRegistrationRequest();
        userRegistrationRequest.setUserName(username);
        userRegistrationRequest.setPassword(password);
        userRegistrationRequest.setData(userDetails);

        ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        Call<UserRegistrationResponse> call = apiservice.UserRegistration(userRegistrationRequest);

        call.enqueue(new Callback<UserRegistrationResponse>() {
            @Override
            public void onResponse(Call<UserRegistrationResponse> call, Response<UserRegistrationResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body covers non-success HTTP replies, where Retrofit puts the content in
                // errorBody().
                if (response.body() != null) {
                    UserRegistrationResponse registrationResponse = response.body();
                    if (registrationResponse != null) {
                        if (registrationResponse.getStatusCode().equals("1")) {
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                            // Clears the typed boxes and the picked labels. UserType, Pattern_ and
                            // the two spinners keep their selections.
                            mEdit_first.setText("");
                            mEdit_middle.setText("");
                            mEdit_last.setText("");
                            mEdit_pancard.setText("");
                            mEdit_aadhar.setText("");
                            mEdit_mobile.setText("");
                            mEdit_emailid.setText("");
                            mEdit_shop_address.setText("");
                            mEdit_permenent_address.setText("");
                            text_state.setText("");
                            text_city.setText("");
                            text_bank.setText("");
                            mEdit_account_no.setText("");
                            mEdit_ifsc.setText("");
                            edit_firm_name.setText("");
                            // These fields must be reset because validate() reads them, not the
                            // cleared labels. Otherwise a second user could be submitted with the
                            // previous state, city and bank.
                            StateName = CityName = BankName = IFSCCode = "";
                        } else {
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                        }
                    }
                } else {
                    // errorBody().string() reads the response stream and can throw IOException. In
                    // that case the exception is only printed and no dialog appears.
                    try {
                        ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRegistrationResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Fetches the city names for the given state and opens the city picker on success. The request
     * uses a relative path: "ProfileServices/CitiesName?state=" followed by the state label text.
     */
    private void getAllCities(String state) {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        Call<List<String>> call = apiservice.CitiesName("ProfileServices/CitiesName?state=" + state);

        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    List<String> list_cities = response.body();
                    DisplayAllCities(list_cities);
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Loads the user's schemes, passing the stored credentials as separate arguments.
     */
    private void getAllSchemes() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<UserSchemesResponse> call = apiservice.getUserSchemes(PrefUtils.getFromPrefs(AddUserActivity.this, "username", ""), PrefUtils.getFromPrefs(AddUserActivity.this, "password", ""));
        call.enqueue(new Callback<UserSchemesResponse>() {
            @Override
            public void onResponse(Call<UserSchemesResponse> call, Response<UserSchemesResponse> response) {
                if (response.body() != null) {
                    // ResponseStatus "0" is the failure case, shown with the returned status as
                    // title and the remarks as message.
                    if (response.body().getResponseStatus().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(AddUserActivity.this, response.body().getStatus(), response.body().getRemarks());

                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        for (SchemeData postSchemeModel : response.body().getData()) {

                        }
                    }

                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();

                    }
                    // A null body is reported with the HTTP status code as title and the reason
                    // phrase as message.
                    ConstantClass.displayMessageDialog(AddUserActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<UserSchemesResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });


    }

    /**
     * Posts the credentials and UserType as PatternType, then refills the named-scheme spinner
     * from the returned SchemeDetails list. StatusCode "0" shows the server message and leaves the
     * spinner as it was.
     */
    private void getSchemeDetails() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(AddUserActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(AddUserActivity.this, "password", ""));
        body.put("PatternType", UserType);
        ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        Call<UserPatternsResponse> call = apiservice.UserPatterns(body);

        call.enqueue(new Callback<UserPatternsResponse>() {
            @Override
            public void onResponse(Call<UserPatternsResponse> call, Response<UserPatternsResponse> response) {
                // Any StatusCode other than "0" is handled as success and rebuilds the spinner.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());

                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            // Clearing, reassigning and then rebuilding sub_schemes keeps both
                            // lists the same length and order for the position lookup in
                            // mName_scheme's listener.
                            listSchemeDetails.clear();
                            sub_schemes.clear();
                            listSchemeDetails = response.body().getData();
                            for (int i = 0; i < listSchemeDetails.size(); i++) {
                                sub_schemes.add(listSchemeDetails.get(i).getName());
                            }

                            // A new adapter is built on each reload so the spinner reflects the
                            // refilled sub_schemes. It uses the platform's simple_spinner_item
                            // layout for the closed view and simple_spinner_dropdown_item for the
                            // open list.
                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(AddUserActivity.this, android.R.layout.simple_spinner_item, sub_schemes); //selected item will look like a spinner set from XML
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mName_scheme.setAdapter(spinnerArrayAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserPatternsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Looks up every view in activity_add_user. It must run right after setContentView and before
     * onCreate wires any listener, or the view fields would still be null.
     */
    private void bindViews() {
        mCard = findViewById(R.id.card);
        mBtn_aeps = findViewById(R.id.btn_aeps);
        mText_mob = findViewById(R.id.text_mob);
        mFrame1 = findViewById(R.id.frame1);
        mSpinner_schemes = findViewById(R.id.spinner_schemes);
        mText_spinner = findViewById(R.id.text_spinner);
        mName_scheme = findViewById(R.id.name_sub_type);
        mFrame2 = findViewById(R.id.frame2);
        mEdit_first = findViewById(R.id.edit_first);
        mText_ownername = findViewById(R.id.text_ownername);
        mEdit_middle = findViewById(R.id.edit_middle);
        mEdit_last = findViewById(R.id.edit_last);
        mFrame3 = findViewById(R.id.frame3);
        mEdit_mobile = findViewById(R.id.edit_mobile);
        mText_mobile = findViewById(R.id.text_mobile);
        mFrame4 = findViewById(R.id.frame4);
        mEdit_pancard = findViewById(R.id.edit_pancard);
        mText_pancard = findViewById(R.id.text_pancard);
        mEdit_emailid = findViewById(R.id.edit_emailid);
        mEdit_aadhar = findViewById(R.id.edit_aadhar);
        mFrame5 = findViewById(R.id.frame5);
        mEdit_shop_address = findViewById(R.id.edit_shop_address);
        mText_firmname = findViewById(R.id.text_firmname);
        mFrame6 = findViewById(R.id.frame6);
        mEdit_permenent_address = findViewById(R.id.edit_permenent_address);
        mText_address = findViewById(R.id.text_address);
        mEdit_pincode = findViewById(R.id.edit_pincode);
        text_state = findViewById(R.id.text_state);
        text_city = findViewById(R.id.text_city);
        text_bank = findViewById(R.id.text_bank);
        mEdit_account_no = findViewById(R.id.edit_account_no);
        mEdit_ifsc = findViewById(R.id.edit_ifsc);
        edit_firm_name = findViewById(R.id.edit_firm_name);
        mBtn_add_user = findViewById(R.id.btn_add_user);
        btn_create_scheme = findViewById(R.id.btn_create_scheme);
    }

    /**
     * Posts the credentials, turns each returned bank into "bankName\n:ifsc", and opens the bank
     * picker. The newline puts the IFSC on its own display line, and the colon is the separator
     * that DisplayUserBankList splits on. A null body shows the HTTP code and reason.
     */
    private void getAllUserBanks() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<List<UserBankResponse>> call = apiservice.getUserbankList(body);

        call.enqueue(new Callback<List<UserBankResponse>>() {
            @Override
            public void onResponse(Call<List<UserBankResponse>> call, Response<List<UserBankResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    listUserBanks = response.body();
                    // Cleared before refilling so reopening the picker does not list the banks
                    // twice.
                    listUserBanksAccount.clear();
                    for (UserBankResponse bankData : listUserBanks) {
                        listUserBanksAccount.add(bankData.getBankName() + "\n" + ":" + bankData.getIfsc());
                    }
                    DisplayUserBankList(listUserBanks, listUserBanksAccount);
                } else {
                    ConstantClass.displayMessageDialog(AddUserActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<List<UserBankResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Fetches all state names with no parameters and opens the state picker on success. A null
     * body shows the raw error body.
     */
    private void getAllStates() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        Call<List<String>> call = apiservice.StatesName();

        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body covers non-success HTTP replies.
                if (response.body() != null) {
                    List<String> list_states = response.body();
                    DisplayAllStates(list_states);
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Shows the states in a non-cancelable dialog with a search box that filters the list through
     * ArrayAdapter's built-in filter. A tap writes the choice to both the label and StateName and
     * closes the dialog. handleBackPressed lets the back key close it.
     */
    private void DisplayAllStates(List<String> list_states) {
        // simple_list_item_1 with text1 as its text view, so each item shows its string as is.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(AddUserActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, list_states);
        final Dialog dialog = new Dialog(AddUserActivity.this);
        dialog.setContentView(R.layout.material_list);
        // Non-cancelable, so a tap outside does not close the dialog; only a pick or the back key
        // does.
        dialog.setCancelable(false);
        dialog.setTitle("Select State");
        final ListView listView = dialog.findViewById(R.id.list);
        final EditText search_edit = dialog.findViewById(R.id.search_edit);
        dialog.show();
        listView.setAdapter(adapter);

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the filter over the full list, so clearing the box shows
                // all states again.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from the adapter's filtered view, so the tapped position
                // maps to the item actually shown. Indexing list_states by position would give a
                // different item once the list is filtered.
                text_state.setText(parent.getItemAtPosition(position).toString());
                StateName = parent.getItemAtPosition(position).toString();
                // The dialog is closed only after the pick has been stored in both the label and
                // the field.
                dialog.cancel();
            }
        });
        handleBackPressed(dialog);
    }

    /**
     * Works like the state picker but writes the choice to the city label and CityName. It filters
     * through the same adapter-filter mechanism.
     */
    private void DisplayAllCities(List<String> list_cities) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(AddUserActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, list_cities);
        final Dialog dialog = new Dialog(AddUserActivity.this);
        dialog.setContentView(R.layout.material_list);
        dialog.setCancelable(false);
        dialog.setTitle("Select City");
        final ListView listView = dialog.findViewById(R.id.list);
        final EditText search_edit = dialog.findViewById(R.id.search_edit);
        dialog.show();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                text_city.setText(parent.getItemAtPosition(position).toString());
                CityName = parent.getItemAtPosition(position).toString();
                dialog.cancel();
            }
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        handleBackPressed(dialog);
    }

    /**
     * Shows the "name\n:ifsc" strings in a non-cancelable searchable dialog. A tap splits the
     * displayed string back into bank name and IFSC.
     */
    private void DisplayUserBankList(List<UserBankResponse> bankDataArrayList, List<String> listBanksAccount) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(AddUserActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, listBanksAccount);
        final Dialog dialog = new Dialog(AddUserActivity.this);
        dialog.setContentView(R.layout.material_list);
        dialog.setCancelable(false);
        dialog.setTitle("Select Bank");
        final ListView listView = dialog.findViewById(R.id.list);
        final EditText search_edit = dialog.findViewById(R.id.search_edit);
        dialog.show();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, split(":") on "Alpha Bank\n:ABCD0123456" gives "Alpha Bank\n" and
                // "ABCD0123456". trim() removes the newline, so the label gets "Alpha Bank" and
                // the IFSC box gets "ABCD0123456".
                text_bank.setText(parent.getItemAtPosition(position).toString().split(":")[0].trim());
                mEdit_ifsc.setText(parent.getItemAtPosition(position).toString().split(":")[1].trim());
                // The fields are read back from the views just set, so BankName and IFSCCode match
                // what is displayed.
                BankName = text_bank.getText().toString();
                IFSCCode = mEdit_ifsc.getText().toString();
                dialog.cancel();
            }
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on the combined "name\n:ifsc" string, so the search text is matched
                // against that display text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        handleBackPressed(dialog);
    }

    /**
     * The picker dialogs are non-cancelable, so without this listener the back key would not close
     * them. It dismisses on KEYCODE_BACK and returns true to consume that key, passing every other
     * key on.
     */
    private void handleBackPressed(final Dialog mDialog) {

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // The listener receives both the down and up events for a key, and the first back
                // event already dismisses the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mDialog.dismiss();
                    return true;
                }
                return false;
            }
        });

    }
}
