/* Stand-in for the picture picker's media entry: a file's path, name, duration and checked mark. */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String mediaName;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String mediaName, long duration) {
        this.path = path;
        this.mediaName = mediaName;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
