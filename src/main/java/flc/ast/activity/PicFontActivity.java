package flc.ast.activity;

/** The font editor: opens with the picture at sPicPath. */
public class PicFontActivity extends PicShowActivity {
    public static String sPicPath;

    @Override
    protected String getPicPath() {
        return sPicPath;
    }
}
