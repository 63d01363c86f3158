/*
 * Shows a list of media file paths as a grid of thumbnails, choosing a video or an image decoder
 * per path. Tapping a cell opens the status viewer activity with the whole path list, the tapped
 * index and the screen label, so the viewer can page through every item.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class StatusGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> paths;
    private String screen;

    public StatusGridAdapter(Context context, ArrayList<String> paths, String screen) {
        this.context = context;
        this.paths = paths;
        this.screen = screen;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is, so each cell layout must have an ImageView as its root
        // or the cast fails.
        ImageView thumbnailView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.videolystatus_grid_itemappstatus, parent, false));
        // The match is on ".mp4" anywhere in the path, not only at the end, and every other path
        // is decoded as an image.
        if (paths.get(position).contains(".mp4")) {
            thumbnailView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(paths.get(position), MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            thumbnailView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        }
        // The listener is replaced on every bind so a recycled cell opens its current position,
        // not the one it first showed.
        thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, Whatspp_Saver_Video_Status_Drabedex_Activity.class);
                // The full list goes along so the viewer can move from POSITION to neighbouring
                // items.
                i.putExtra("ALLSTATUSURL", paths);
                i.putExtra("POSITION", position);
                i.putExtra("current_status", screen);
                context.startActivity(i);
            }
        });
        return thumbnailView;
    }
}
