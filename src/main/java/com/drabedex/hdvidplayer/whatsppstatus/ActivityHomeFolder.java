/*
 * Lists the folders on external storage that hold files whose absolute path contains ".mp4", and
 * opens the status viewer with a folder's videos when its row is clicked. onCreate walks the
 * storage tree on a background thread, filling videoFolders through getfiles and addVideo. It then
 * posts showFolders to the UI thread, which builds the FolderAdapter, the RecyclerView and a
 * search box that filters the adapter. videoFolders is written by the walk and handed to the
 * adapter only after the walk ends.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

public class ActivityHomeFolder extends BaseActivity implements FolderAdapter.FolderClickListener {
    /**
     * One entry per parent directory of a matching file. It is filled on the background thread and
     * passed to the adapter in showFolders.
     */
    ArrayList<VideoFolder> videoFolders = new ArrayList<>();
    FolderAdapter folderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.videolyactivity_home_folderappstatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the storage walk runs on its own thread; the list shows once it is done
        new Thread(new Runnable() {
            @Override
            public void run() {
                getfiles(Environment.getExternalStorageDirectory());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFolders();
                    }
                });
            }
        }).start();
    }

    private void showFolders() {
        folderAdapter = new FolderAdapter(this, videoFolders, this);
        folderAdapter.setOnFolderClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.folder_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(folderAdapter);

        EditText searchText = (EditText) findViewById(R.id.search_folder);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter runs the filtering off the main thread and publishes the result
                // back on it, so the rows change a moment after the keystroke.
                folderAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Depth-first recursion: directories recurse, and any file whose absolute path contains ".mp4"
     * anywhere is added. A directory that cannot be listed gives null and is skipped. This runs on
     * the background thread started in onCreate.
     */
    public void getfiles(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (File aListFile : listFile) {
                if (aListFile.isDirectory()) {
                    getfiles(aListFile);
                } else if (aListFile.getAbsolutePath().contains(".mp4")) {
                    addVideo(aListFile);
                }
            }
        }
    }

    /**
     * Groups a file under its parent directory. A probe VideoFolder keyed by the parent path is
     * looked up with indexOf, which goes through VideoFolder's equals. On a miss, the probe
     * becomes the new entry, titled with the directory's name. On a hit, the existing entry
     * receives the video. Example: DCIM/Camera/a.mp4 and then DCIM/Camera/b.mp4 give one "Camera"
     * folder with two videos.
     */
    private void addVideo(File file) {
        VideoFolder folder = new VideoFolder();
        folder.setFolderName(file.getParent());
        int index = videoFolders.indexOf(folder);
        if (index < 0) {
            folder.setTitle(file.getParentFile().getName());
            folder.videos = new ArrayList<>();
            videoFolders.add(folder);
        } else {
            folder = videoFolders.get(index);
        }
        VideoItem video = new VideoItem();
        video.setTitle(file.getName());
        video.setPath(file.getAbsolutePath());
        folder.videos.add(video);
    }

    @Override
    public void onFolderClick(int position) {
        // The position is looked up in FolderAdapter's static folders list, not in videoFolders.
        // The viewer receives every path of that folder and opens at the first one.
        ArrayList<String> paths = new ArrayList<>();
        for (VideoItem video : FolderAdapter.folders.get(position).videos) {
            paths.add(video.getPath());
        }
        Intent i = new Intent(this, Whatspp_Saver_Video_Status_Drabedex_Activity.class);
        i.putExtra("ALLSTATUSURL", paths);
        i.putExtra("POSITION", 0);
        // The current_status extra tells the viewer which screen opened it. This screen passes the
        // SavedScreen value.
        i.putExtra("current_status", "SavedScreen");
        startActivity(i);
    }
}
