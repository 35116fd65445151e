package flc.ast.databinding;

/** Views of activity_icon_more: the refresh layout, back, grid and title of the classified list. */
public class ActivityIconMoreBinding extends ActivityClassifyListBinding {
}
