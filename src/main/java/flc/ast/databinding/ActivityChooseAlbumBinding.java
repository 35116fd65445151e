/*
 * Each field name must match a view id in the chooser's layout, since BaseAc binds the views by
 * name.
 */
package flc.ast.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityChooseAlbumBinding {
    public ImageView ivNoData;
    public TextView ivPhoneClose;
    public TextView ivPhoneConfirm;
    public RecyclerView rvAlbum;
}
