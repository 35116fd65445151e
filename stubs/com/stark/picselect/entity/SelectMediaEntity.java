/* Stand-in for the picture picker's media entry: a picture's path, name and checked mark. */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String mediaName;
    private boolean checked;

    public SelectMediaEntity(String path, String mediaName) {
        this.path = path;
        this.mediaName = mediaName;
    }

    public String getPath() {
        return path;
    }

    public String getMediaName() {
        return mediaName;
    }

    /** Pictures have no duration. */
    public long getDuration() {
        return 0;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
