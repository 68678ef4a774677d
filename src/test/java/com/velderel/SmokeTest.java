package com.velderel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.velderel.pojoclass.GetBalance;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmokeTest extends StandInTest {
    @Test
    public void balance() throws Exception {
        final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final TextView t = new TextView(a);
        ApiService.getApiClient().create(ApiInterface.class).getUserBalance("DS1001", "dist@123").enqueue(new Callback<GetBalance>() {
            public void onResponse(Call<GetBalance> c, Response<GetBalance> r) { t.setText(r.body().getData().getMainBalance()); }
            public void onFailure(Call<GetBalance> c, Throwable e) { t.setText(e.toString()); }
        });
        waitFor(() -> t.getText().length() > 0);
        assertEquals("25000.00", t.getText().toString());
    }
}
