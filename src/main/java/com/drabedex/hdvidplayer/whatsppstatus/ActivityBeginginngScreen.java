/*
 * Asks the ads server for this app's settings as soon as the activity is created, then hands over
 * to WhatsppSaverMainActivity. The request is queued asynchronously with Retrofit. A map-shaped
 * answer is copied key by key into the preferences through PrefsHelper. The answer callback and
 * the failure callback both end in openMainScreen, so an unreachable server only means the stored
 * settings keep their old values.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBeginginngScreen extends Activity {
    // The viewer's download ad rotation: 1 Facebook ad, 2 AdMob ad, 3 no ad
    public static int adCounter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsService adsService = ApiClient.getClient().create(AdsService.class);
        adsService.fetchAds(getPackageName()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Retrofit also calls onResponse for HTTP error answers. Their body is null, which
                // fails this instanceof, so nothing is stored.
                if (response.body() instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) response.body()).entrySet()) {
                        // Keys and values go through String.valueOf, so values that are not
                        // strings are stored as their text form.
                        PrefsHelper.putString(ActivityBeginginngScreen.this, String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                openMainScreen();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                openMainScreen();
            }
        });
    }

    /**
     * Both callbacks end here. Finishing this activity keeps Back from returning to it.
     */
    private void openMainScreen() {
        startActivity(new Intent(this, WhatsppSaverMainActivity.class));
        finish();
    }
}
