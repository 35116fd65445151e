package flc.ast.databinding;

/** activity_icon_more is activity_classify_list. */
public class ActivityIconMoreBinding extends ActivityClassifyListBinding {
}
