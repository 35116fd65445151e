package flc.ast.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityChooseAlbumBinding {
    public ImageView a;
    public TextView b;
    public TextView c;
    public RecyclerView d;
}
