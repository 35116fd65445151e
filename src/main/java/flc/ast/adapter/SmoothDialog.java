package flc.ast.adapter;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dongtai.abiug.R;

/** A hint over the video pager that the pages swipe; a tap dismisses it. */
public class SmoothDialog extends Dialog {

    public SmoothDialog(Context context) {
        super(context);
        TextView hint = new TextView(context);
        hint.setText(R.string.smooth_hint);
        hint.setOnClickListener(v -> dismiss());
        setContentView(hint);
    }
}
