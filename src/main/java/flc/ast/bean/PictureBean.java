/*
 * Holds a picture's name, path, checked flag, time text and duration in public fields that the
 * constructor sets.
 */
package flc.ast.bean;

/** A picture chosen for merging. */
public class PictureBean {
    public String name;
    public String path;
    public boolean checked;
    public String time;
    public long duration;

    public PictureBean(String name, String path, boolean checked, String time, long duration) {
        this.name = name;
        this.path = path;
        this.checked = checked;
        this.time = time;
        this.duration = duration;
    }
}
