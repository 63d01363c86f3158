/*
 * Pager adapter with one status file per page. Paths containing ".mp4" play in a VideoView with a
 * MediaController, and other paths are decoded as bitmaps into an ImageView. The page at the start
 * position given to the constructor starts playing as soon as it is created. setPrimaryItem
 * remembers the shown page so that the previous page's video is paused when the user pages away.
 * The page objects are the inflated views themselves, which isViewFromObject compares by identity.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

public class StatusPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> paths;
    private int startPosition;
    /**
     * The page last reported as primary by the pager. It is null until the first report.
     */
    private View shownPage;

    public StatusPagerAdapter(Context context, ArrayList<String> paths, int position) {
        this.context = context;
        this.paths = paths;
        this.startPosition = position;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly below.
        View page = LayoutInflater.from(context).inflate(R.layout.videolystatus_pager_itemappstatus, container, false);
        if (paths.get(position).contains(".mp4")) {
            VideoView videoView = page.findViewById(R.id.status_video);
            MediaController mediaController = new MediaController(context);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoPath(paths.get(position));
            videoView.setVisibility(View.VISIBLE);
            // the status the viewer opens at plays at once, the others on the controller's play
            if (position == startPosition) {
                videoView.start();
            }
        } else {
            ((ImageView) page.findViewById(R.id.status_image)).setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object page) {
        // a video stops playing once its page is no longer the one shown
        if (shownPage != null && shownPage != page) {
            ((VideoView) shownPage.findViewById(R.id.status_video)).pause();
        }
        // Updated after the pause, so each page change pauses exactly the page that was shown
        // before it.
        shownPage = (View) page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        // The page object is the view that instantiateItem added, so removing it undoes that add.
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
