package flc.ast.activity;

/** The brush editor: opens with the picture at sPicPaintBrushPath. */
public class PicPaintBrushActivity extends PicShowActivity {
    public static String sPicPaintBrushPath;

    @Override
    protected String getPicPath() {
        return sPicPaintBrushPath;
    }
}
