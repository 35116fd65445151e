package flc.ast.bean;

/** A filter: its name, picture and whether it is selected. */
public class FilterBean {
    public String name;
    public int drawableId;
    public boolean selected;

    public FilterBean(String name, int drawableId, boolean selected) {
        this.name = name;
        this.drawableId = drawableId;
        this.selected = selected;
    }
}
