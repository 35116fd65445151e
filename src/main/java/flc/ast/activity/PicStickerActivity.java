package flc.ast.activity;

/** The sticker editor: opens with the picture at sPicPath. */
public class PicStickerActivity extends PicShowActivity {
    public static String sPicPath;

    @Override
    protected String getPicPath() {
        return sPicPath;
    }
}
