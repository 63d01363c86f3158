/*
 * Data holder for one video's title, subtitle, date, path, thumbnail, duration and size, all kept
 * as strings.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

public class VideoItem {

    private String title;
    private String subtitle;
    private String date;
    private String path;
    private String thumbnail;
    private String duration;
    private String size;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns an empty string in place of null, so callers can display or concatenate the subtitle
     * without a null check.
     */
    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
