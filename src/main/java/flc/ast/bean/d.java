package flc.ast.bean;

/** A picture chosen for merging; a is its path. */
public class d {
    public String name;
    public String a;
    public boolean checked;
    public String time;
    public long duration;

    public d(String name, String path, boolean checked, String time, long duration) {
        this.name = name;
        this.a = path;
        this.checked = checked;
        this.time = time;
        this.duration = duration;
    }
}
