/*
 * Lets the user attach document images by camera or gallery and sends them in one multipart
 * request with the stored credentials and the terms flag. Each picker button writes a tag into
 * control and opens selectImage. The result comes back in onActivityResult, which checks the image
 * size in kilobytes and stores the file path in the field that control names. A camera capture
 * depends on createImageFile having set photo_1 before the camera starts, so control and photo_1
 * are the shared state that links a launch to its result. Submit checks that the three required
 * paths are set and the terms box is ticked, then upload_documents builds and sends the request.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.OtpSentResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;
import com.velderel.services.LoginApiAervices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocUploadForKycActivity extends AppCompatActivity {

    /**
     * Absolute path of the file the camera writes into. createImageFile sets it before each
     * capture, and the request-code-1 branch of onActivityResult reads it back.
     */
    String photo_1 = " ";

    /**
     * Content URI handed to the camera as EXTRA_OUTPUT. It is only read at launch time.
     */
    private Uri photoURI;
    private Button mBtn_first_aadhar, mBtn_second_aadhar, mBtn_pancard, mBtn_submit_doc, btn_profile_picture;
    private TextView mText_aadhar_first, mText_aadhar_second, mText_pancard, text_profile_pic;
    /**
     * Tag of the document whose picker was opened last: "first_aadhar", "second_aadhar",
     * "profile_picture" or "pan_card". It names the camera file and decides which path field an
     * accepted result fills, so a result is always filed under the most recently tapped button.
     */
    private String control = "";
    private ProgressDialog progressDialog;
    private CheckBox check_terms;
    /**
     * An empty string means nothing has been chosen yet. The submit handler treats empty as
     * missing for the first three paths, while profile_pcurl is optional and its part is left out
     * when empty.
     */
    private String first_aadhar_url = "";
    private String second_aadhar_url = "";
    private String pancard_url = "";
    private String profile_pcurl = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_upload);
        setTitle("Document Upload");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        bindViews();
        mBtn_first_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // control is set before the picker opens because both the camera file name and the
                // routing of the result are read from it later.
                control = "first_aadhar";
                uploadDoc(control, mText_aadhar_first);
            }
        });


        mBtn_second_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                control = "second_aadhar";
                uploadDoc(control, mText_aadhar_second);
            }
        });

        btn_profile_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                control = "profile_picture";
                uploadDoc(control, mText_aadhar_second);
            }
        });

        mBtn_pancard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                control = "pan_card";
                uploadDoc(control, mText_pancard);
            }
        });

        mBtn_submit_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: first page, second page, pan card, then terms. The
                // first one that fails shows a single dialog and stops, and the profile picture is
                // never required.
                if (first_aadhar_url.isEmpty()) {
                    ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, " Missing", "First page of aadhar not selected");

                } else if (second_aadhar_url.isEmpty()) {
                    ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, " Missing", "Second page of aadhar not selected");

                } else if (pancard_url.isEmpty()) {
                    ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, " Missing", "pan card not selected");
                } else if (!check_terms.isChecked()) {
                    ApplicationConstant.DisplayMessageDialog(DocUploadForKycActivity.this, "Agree Terms", "Agree to terms and conditions first");
                } else {
                    // isChecked() is always true here because this branch is reached only when the
                    // box is ticked, so the server receives "true".
                    upload_documents(check_terms.isChecked());
                }


            }
        });
    }

    /**
     * Turns the stored paths into file parts, adds the username, password and terms as text parts,
     * and sends them in one asynchronous KycRequest call. The progress dialog is kept in a field
     * so the callback can dismiss it.
     */
    private void upload_documents(boolean terms) {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // Credentials come from preferences and default to empty strings when they were never
        // saved.
        String username = PrefUtils.getFromPrefs(DocUploadForKycActivity.this, "username", "");
        String formPassword = PrefUtils.getFromPrefs(DocUploadForKycActivity.this, "password", "");

        File file_f_aadhar = new File(first_aadhar_url);
        File file_s_aadhar = new File(second_aadhar_url);
        File file_panCard = new File(pancard_url);
        File file_profile_pic = new File(profile_pcurl);

        // create RequestBody instance from file
        RequestBody requestFile_f_aadhar = RequestBody.create(MediaType.parse("image/png"), file_f_aadhar);
        RequestBody requestFile_s_aadhar = RequestBody.create(MediaType.parse("image/png"), file_s_aadhar);
        RequestBody request_panCard = RequestBody.create(MediaType.parse("image/png"), file_panCard);
        RequestBody request_prifilepic = RequestBody.create(MediaType.parse("image/png"), file_profile_pic);


        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body_f_aadhar = MultipartBody.Part.createFormData("aadharfpage", file_f_aadhar.getName(), requestFile_f_aadhar);
        MultipartBody.Part body_s_aadhar = MultipartBody.Part.createFormData("aadharspage", file_s_aadhar.getName(), requestFile_s_aadhar);
        MultipartBody.Part body_pancard = MultipartBody.Part.createFormData("pancard", file_panCard.getName(), request_panCard);
        // When no profile picture was chosen, this part is null and KycRequest receives null for
        // it.
        MultipartBody.Part body_profilepic = profile_pcurl.isEmpty() ? null : MultipartBody.Part.createFormData("profile", file_profile_pic.getName(), request_prifilepic);


        // add another part within the multipart request
        RequestBody UserNmae =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), username);

        RequestBody Password =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), formPassword);
        RequestBody Terms =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), terms + "");

        LoginApiAervices apiservice = ApiService.getApiClient().create(LoginApiAervices.class);
        // The arguments are positional, so their order must match the parameter order of
        // KycRequest.
        Call<OtpSentResponse> call = apiservice.KycRequest(UserNmae, Password, Terms, body_f_aadhar, body_s_aadhar, body_pancard, body_profilepic);

        // The call runs in the background, and Retrofit on Android delivers the callbacks on the
        // main thread, which is why they can touch dialogs directly.
        call.enqueue(new Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {

                // The null and isShowing guards avoid dismissing a dialog that is missing or
                // already closed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response.body() != null) {
                    // Status code "1" counts as success: the message is shown as a toast and the
                    // screen closes. Any other code shows the server message in a dialog and keeps
                    // the screen open with the selections intact.
                    if (response.body().getStatusCode().equals("1")) {

                        ApplicationConstant.displayToastMessage(DocUploadForKycActivity.this, response.body().getMessage());
                        onBackPressed();
                    } else {
                        ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, "Response", response.body().getMessage());
                    }

                } else {
                    // A null body means an unsuccessful HTTP status or a body that could not be
                    // converted, so the raw error body is shown instead. Reading it can throw
                    // IOException, which is only printed.
                    try {
                        ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A transport failure, such as no connection or a timeout, shows the throwable's
                // message.
                ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, "Response", t.getMessage());


            }
        });
    }


    /**
     * Only control is forwarded. The TextView argument is not used, and the label to update is
     * chosen later in onActivityResult from control.
     */
    private void uploadDoc(String control, TextView mText_aadhar_first) {

        selectImage(control);
    }

    /**
     * This must run before the listeners are attached in onCreate, because the view fields stay
     * null until it does.
     */
    private void bindViews() {
        mBtn_first_aadhar = findViewById(R.id.btn_first_aadhar);
        mText_aadhar_first = findViewById(R.id.text_aadhar_first);
        mBtn_second_aadhar = findViewById(R.id.btn_second_aadhar);
        mText_aadhar_second = findViewById(R.id.text_aadhar_second);
        mBtn_pancard = findViewById(R.id.btn_pancard);
        mText_pancard = findViewById(R.id.text_pancard);
        text_profile_pic = findViewById(R.id.text_profile_pic);
        mBtn_submit_doc = findViewById(R.id.btn_submit_doc);
        btn_profile_picture = findViewById(R.id.btn_profile_picture);
        TextView text_terms = findViewById(R.id.text_terms);
        TextView text_terms_link = findViewById(R.id.text_terms_link);
        check_terms = findViewById(R.id.check_terms);

        // The anchor is rendered by Html.fromHtml, and LinkMovementMethod makes a tap on it open
        // the link.
        String aTag1 = "<a href=\"http://payments.example/termsconditions.html\">Accept Terms and Conditions</a>";
        text_terms_link.setText(Html.fromHtml(aTag1));
        text_terms_link.setClickable(true);
        text_terms_link.setMovementMethod(LinkMovementMethod.getInstance());


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier selection for that document stays in
        // place.
        if (resultCode == RESULT_OK) {

            // Request code 1 is the camera capture started by selectImage, which wrote its image
            // to photo_1.
            if (requestCode == 1) {

                try {

                    // recompress the camera image with lower quality until it fits the size limit
                    File imgFile = new File(photo_1);
                    // The size is in whole kilobytes through integer division. For example, 600000
                    // bytes / 1024 = 585, which is over 450, so the file is decoded and
                    // overwritten as JPEG at quality 50. If it is still too large, later passes
                    // use 30 and then 14. A file of 460799 bytes gives 450 and skips every pass.
                    if ((imgFile.length() / 1024) > 450) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath());

                            FileOutputStream fileOutputStream = new FileOutputStream(imgFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                        } catch (Throwable e) {
                            Log.e("ERROR", "Error compressing file." + e.toString());
                            e.printStackTrace();
                        }
                    }
                    if ((imgFile.length() / 1024) > 450) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath());

                            FileOutputStream fileOutputStream = new FileOutputStream(imgFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
                        } catch (Throwable e) {
                            Log.e("ERROR", "Error compressing file." + e.toString());
                            e.printStackTrace();
                        }
                    }
                    if ((imgFile.length() / 1024) > 450) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath());

                            FileOutputStream fileOutputStream = new FileOutputStream(imgFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 14, fileOutputStream);
                        } catch (Throwable e) {
                            Log.e("ERROR", "Error compressing file." + e.toString());
                            e.printStackTrace();
                        }
                    }

                    // The size is measured again after up to three passes. If it is still over
                    // 450, no path is stored and the dialog below is shown.
                    long image_size = imgFile.length() / 1024;
                    Toast.makeText(this, "Image size is " + image_size + "kb", Toast.LENGTH_SHORT).show();
                    if (image_size <= 450) {
                        // control chooses which path field receives the file. The matching label
                        // shows a fixed file name in dark green as a sign that the document is
                        // set.
                        if (control.equals("first_aadhar")) {
                            mText_aadhar_first.setText("first_aadhar.png");
                            mText_aadhar_first.setTextColor(getResources().getColor(R.color.dark_green));
                            first_aadhar_url = photo_1;
                        } else if (control.equals("second_aadhar")) {
                            mText_aadhar_second.setText("second_aadhar.png");
                            mText_aadhar_second.setTextColor(getResources().getColor(R.color.dark_green));
                            second_aadhar_url = photo_1;
                        } else if (control.equals("pan_card")) {
                            pancard_url = photo_1;
                            mText_pancard.setTextColor(getResources().getColor(R.color.dark_green));
                            mText_pancard.setText("pan_card.png");
                        } else if (control.equals("profile_picture")) {
                            profile_pcurl = photo_1;
                            text_profile_pic.setTextColor(getResources().getColor(R.color.dark_green));
                            text_profile_pic.setText("profile_picture.png");
                        }

                    } else {
                        ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, "Check image Size", "Image size should be less than 400kb");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 2) {

                try {
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // The content URI is turned into a file path through the MediaStore DATA
                    // column. A null cursor makes the calls below throw, and the catch at the end
                    // of the branch discards the result.
                    Cursor c = this.getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    File img_file = new File(picturePath);
                    // The cursor is closed only after the path has been read from it.
                    c.close();

                    long image_size = img_file.length() / 1024;
                    Toast.makeText(this, "Image size is " + image_size + "kb", Toast.LENGTH_SHORT).show();
                    if (image_size <= 450) {
                        if (control.equals("first_aadhar")) {
                            mText_aadhar_first.setText("first_aadhar.png");
                            mText_aadhar_first.setTextColor(getResources().getColor(R.color.dark_green));
                            first_aadhar_url = picturePath;
                        } else if (control.equals("second_aadhar")) {
                            mText_aadhar_second.setText("second_aadhar.png");
                            mText_aadhar_second.setTextColor(getResources().getColor(R.color.dark_green));
                            second_aadhar_url = picturePath;
                        } else if (control.equals("pan_card")) {
                            pancard_url = picturePath;
                            mText_pancard.setTextColor(getResources().getColor(R.color.dark_green));
                            mText_pancard.setText("pan_card.png");
                        } else if (control.equals("profile_picture")) {
                            profile_pcurl = picturePath;
                            text_profile_pic.setTextColor(getResources().getColor(R.color.dark_green));
                            text_profile_pic.setText("profile_picture.png");
                        }
                    } else {
                        ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, "Check image Size", "Image size should be less than 400kb");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a three-item chooser. "Take Photo" creates a target file named after control and
     * starts the camera with request code 1, and "Choose from Gallery" starts the image picker
     * with request code 2. Items are matched by their label text, so renaming an option means
     * changing the comparisons as well.
     */
    private void selectImage(String control) {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Ensure that there's a camera activity to handle the intent
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            // Besides returning the file, createImageFile also sets photo_1. If an
                            // IOException is thrown it is swallowed, photoFile stays null, and the
                            // camera is not started.
                            photoFile = createImageFile(control, "Documents");
                        } catch (IOException ex) {
                            // Error occurred while creating the File
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {

                            // The authority must match a FileProvider declared for this package
                            // whose paths cover the files directory; otherwise getUriForFile
                            // throws IllegalArgumentException.
                            photoURI = FileProvider.getUriForFile(DocUploadForKycActivity.this, getPackageName() + ".fileprovider", photoFile);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            startActivityForResult(takePictureIntent, 1);
                        }
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 2);

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Builds the path filesDir/<app_name>/<subfolder>/<file_image>.png and creates the directories
     * as needed. For example, "pan_card" with "Documents" gives
     * filesDir/<app_name>/Documents/pan_card.png. Both branches return the same path and set
     * photo_1 to it, so a new capture for a document overwrites the previous one.
     */
    private File createImageFile(String file_image, String subfolder) throws IOException {
        String folder_main = getResources().getString(R.string.app_name);

        File f = new File(getFilesDir(), folder_main);
        if (!f.exists()) {
            f.mkdirs();
        }
        File sub_folder = new File(f, subfolder);
        if (!sub_folder.exists()) {
            sub_folder.mkdirs();
        }

        File f1 = new File(sub_folder, file_image + ".png");

        if (!f1.exists()) {
            photo_1 = f1.getAbsolutePath();
            return f1;
        } else {
            deleteCache(this, f1);
            f1 = new File(sub_folder, file_image + ".png");
            photo_1 = f1.getAbsolutePath();
            return f1;
        }

    }

    /**
     * Calls delete on the app cache directory and ignores the dir argument. File.delete removes a
     * directory only when it is empty and otherwise returns false.
     */
    public static void deleteCache(Context context, File dir) {
        try {
            context.getCacheDir().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the image so its longer side equals maxSize and keeps the aspect ratio. For example,
     * 4000x3000 with maxSize 1000 gives a ratio of 1.333, so the result is 1000x750. A square
     * image has a ratio of exactly 1, takes the else branch, and comes out maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * The action bar up arrow behaves the same as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
