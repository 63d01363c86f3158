/*
 * Retrofit call that GETs the ads endpoint with an app query parameter and leaves the JSON body
 * untyped as Object.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

public interface AdsService {
    @retrofit2.http.GET("all_appli_ads_master.php?")
    retrofit2.Call<Object> fetchAds(@retrofit2.http.Query("app") String app);
}
