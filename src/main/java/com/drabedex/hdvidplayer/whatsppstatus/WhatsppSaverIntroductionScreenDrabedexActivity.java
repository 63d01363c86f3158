/*
 * Runs a three-page swipeable introduction, each page pairing an image from pageImages with a
 * caption from pageTitles, with a dot indicator tied to the pager. onPageSelected records the
 * current page and swaps the Next control for the Finish control on the last page; Next advances
 * one page. Finish always closes the screen, and when the INTRO extra is SPLASH it first reopens
 * the main screen and stores a marker so the main screen stops opening the intro on later
 * launches. A StartApp ad is shown as the screen opens.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import me.relex.circleindicator.CircleIndicator;

public class WhatsppSaverIntroductionScreenDrabedexActivity extends Activity
{

/**
 * Index of the page last reported by onPageSelected; it starts at 0 and is the base for the Next
 * button's one-page step.
 */
int currentPage;
CircleIndicator indicator;
/**
 * Set from the INTRO extra: the main screen sends SPLASH on first run and MAIN from its how-to-use
 * button.
 */
String launchSource;
RelativeLayout nextButtonLayout,finishButtonLayout;
/**
 * Must match pageImages in length, because getCount uses pageImages.length and each page reads
 * both arrays at its position.
 */
String[] pageTitles = {"Download the story of your \n Friends & family members" , "Get multiple images and Videos \nfrom user stories ", "You can share, repost stories"};
int[] pageImages = {R.drawable.screenintro_status_pic_one, R.drawable.screenintro_status_pic_two, R.drawable.mainsintro_status_pic_three};

@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.videolyactivity_screen_introduction_statusappstatus);
StartAppAd.showAd(this);
Bundle bundle = getIntent().getExtras();
// getExtras is used without a null check, so every caller must send the INTRO extra; both launches
// in the main screen do.
launchSource = bundle.getString("INTRO");
final ViewPager tutorialViewPager = findViewById(R.id.tutorial_pager);
indicator         = findViewById(R.id.tutorial_indicator);
nextButtonLayout  = findViewById(R.id.nextonet);
finishButtonLayout  = findViewById(R.id.finishonet);
IntroPagerAdapter adapter = new IntroPagerAdapter();
tutorialViewPager.setAdapter(adapter);
tutorialViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
{

@Override
public void onPageSelected(int position)
{
currentPage = position;
// Pages 0 and 1 show Next and hide Finish; page 2, the last, does the reverse. A fourth page would
// need its own case here.
switch (position)
{
case 0:
finishButtonLayout.setVisibility(View.GONE);
nextButtonLayout.setVisibility(View.VISIBLE);
break;
case 1:
finishButtonLayout.setVisibility(View.GONE);
nextButtonLayout.setVisibility(View.VISIBLE);
break;
case 2:
finishButtonLayout.setVisibility(View.VISIBLE);
nextButtonLayout.setVisibility(View.GONE);
break;
}
}
@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

}
@Override
public void onPageScrollStateChanged(int state) {

}
});

indicator.setViewPager(tutorialViewPager);
nextButtonLayout.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// Next is hidden on the last page, so currentPage+1 stays within the three pages in normal use.
tutorialViewPager.setCurrentItem(currentPage+1);
}
});
finishButtonLayout.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// Only the first-run path writes the marker; when opened with MAIN the intro simply closes back to
// its caller.
if(launchSource.equals("SPLASH")){
Intent i = new Intent(WhatsppSaverIntroductionScreenDrabedexActivity.this, WhatsppSaverMainActivity.class);
i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // back to the main screen that opened the intro
startActivity(i);
SharedPreferences firstPrefs = getSharedPreferences(WhatsppSaverMainActivity.PREFS_NAME, MODE_PRIVATE);
SharedPreferences.Editor _editor = firstPrefs.edit();
// Any value other than FirtsTime under this key keeps the main screen from launching the intro
// again.
_editor.putString(WhatsppSaverMainActivity.PREF_KEY_FIRST_RUN, "NotFirtsTime");
_editor.apply();
}
finish();
}
});
}

 /**
  * Builds page views on demand; the pager calls instantiateItem and destroyItem as pages move into
  * and out of range.
  */
 class IntroPagerAdapter extends android.support.v4.view.PagerAdapter{
View currentView = null;
LayoutInflater inflater = null;

@SuppressLint("InflateParams")
@Override
    public Object instantiateItem(View collection, int position) {
        return createPageView(collection, position);
    }
@Override
public int getCount() {
return pageImages.length;
}
@SuppressLint("InflateParams")
public View createPageView(View collection, int position) {
inflater = LayoutInflater.from(WhatsppSaverIntroductionScreenDrabedexActivity.this);
// Inflated with no parent and added to the pager by hand below, which is why destroyItem must
// remove it from the pager.
currentView = inflater.inflate(R.layout.videolypager_itemappstatus, null);
ImageView img     = currentView.findViewById(R.id.pagerimage);
TextView  title   = currentView.findViewById(R.id.title);
img.setImageResource(pageImages[position]);
title.setText(pageTitles[position]);
    ((ViewPager)collection).addView(currentView,0);
return currentView;

}
@Override
public void destroyItem(View collection, int position, Object page) {
((ViewPager) collection).removeView((View)page);
}
@Override
public boolean isViewFromObject(View view, Object page) {
// instantiateItem returns the page view itself as its key, so an identity comparison is enough.
return view == page;
}
}
}
