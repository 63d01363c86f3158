/*
 * Lists video folders in a RecyclerView, each row showing a title and a video count, and filters
 * them by text. allFolders keeps the full list that was passed in, while folders is the list
 * currently displayed. The filter's publishResults swaps folders and redraws the rows. Row clicks
 * go to the FolderClickListener set through setOnFolderClickListener and briefly tint the row
 * blue.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> implements Filterable {

    private Context context;
    /**
     * Static, so it is shared by all instances; after filtering it holds only the matches, and
     * click positions index this list rather than allFolders.
     */
    public static ArrayList<VideoFolder> folders;
    private ArrayList<VideoFolder> allFolders;
    private FolderClickListener listener;
    int selectedPosition = -1;

    /**
     * Both lists start as the same object passed in, so the unfiltered state needs no copy.
     */
    public FolderAdapter(Context context, ArrayList<VideoFolder> folders,ActivityHomeFolder activity) {
        this.context = context;
        this.allFolders = folders;
        this.folders = folders;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Matching ignores case because the query, title and folderName are all
                // lowercased. For example, "Cam" becomes "cam" and matches a title "My Camera". An
                // empty query restores allFolders.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<VideoFolder> result;

                if (charString.isEmpty()) {
                    result = allFolders;
                } else {

                    ArrayList<VideoFolder> filteredList = new ArrayList<>();

                    for (VideoFolder item : allFolders) {

                        if (item.getTitle().toLowerCase().contains(charString) || item.getFolderName().toLowerCase().contains(charString)) {
                            filteredList.add(item);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering on a worker thread and this method on the main
                // thread, so the list swap and the redraw happen where views may be touched.
                folders = (ArrayList<VideoFolder>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setOnFolderClickListener(FolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolyfolder_item_listappstatus, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final FolderViewHolder holder, final int position) {
        selectedPosition = position;
        VideoFolder folder = folders.get(position);
        holder.titleText.setText(folder.getTitle());
        // folder.videos must be non-null; the label uses its size, so three videos read "3 video".
        holder.timeText.setText(folder.videos.size() + " video");

        // The click reports the position this row was bound at, which indexes the displayed
        // folders list.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, clicks do nothing and the row is not tinted.
                if (listener != null) {
                    listener.onFolderClick(position);
                    holder.titleText.setTextColor(Color.parseColor("#4285F4"));
                    holder.timeText.setTextColor(Color.parseColor("#4285F4"));
                    // The Handler is created on the main thread inside the click, so the reset to
                    // black after 1000 ms runs there too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.titleText.setTextColor(Color.parseColor("#000000"));
                            holder.timeText.setTextColor(Color.parseColor("#000000"));
                        }
                    }, 1000);
                }
            }
        });
        Log.e("selection",""+folders.get(position).isSelected());

    }

    @Override
    public int getItemCount() {
        // Follows the displayed list, so after filtering it counts only the matches.
        return folders.size();
    }

    public interface FolderClickListener {
        void onFolderClick(int position);
    }

    /**
     * Looks up the three row views once, so binding can reuse them.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView timeText;
        private LinearLayout cardView;

        FolderViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            titleText = itemView.findViewById(R.id.tvVideoTitle);
            timeText = itemView.findViewById(R.id.tvVideoTime);
        }
    }


}
