/*
 * Holds a folder's display title, folderName, selection flag and list of VideoItem entries.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import java.util.ArrayList;

public class VideoFolder {

    private String title;
    private String folderName;
    private boolean isSelected;

    public ArrayList<VideoItem> videos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Two folders are equal when their folderName values match ignoring case, so "Camera" equals
     * "camera"; titles and videos are not compared, and the receiver's folderName must be
     * non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VideoFolder)
            return (folderName.equalsIgnoreCase(((VideoFolder) obj).getFolderName()));
        else
            return false;
    }

}
