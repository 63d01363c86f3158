package com.drabedex.hdvidplayer.whatsppstatus;

public interface AdsService {
    @f.b.f_2(a = "all_appli_ads_master.php?")
    retrofit2.Call<Object> fetchAds(@f.b.s(a = "app") String querry);
}
