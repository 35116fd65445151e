/*
 * Builds one button for each entry of the home_entries string array, tags each button with its
 * index, and routes a tap by that index. Before each startActivity it writes the static fields the
 * target page reads, since nothing is passed in the intent. Taps from index 3 on ask for media
 * access and open the album chooser whether or not access is granted, recording the outcome.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.Button;

import com.dongtai.abiug.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;

import stark.common.basic.utils.StkPermissionHelper;

/** The launcher: a button for each page; the photo ones open the picker in each of its modes. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    public static final String ICON_TAG = "cartoonAvatar";
    private String[] mEntries;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mEntries = getResources().getStringArray(R.array.home_entries);
        for (int i = 0; i < mEntries.length; i++) {
            Button button = new Button(this);
            button.setText(mEntries[i]);
            // The tag is the only link from a button back to its entry; onClickCallback unboxes
            // it.
            button.setTag(i);
            button.setOnClickListener(this);
            mDataBinding.llEntries.addView(button);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        int entry = (int) v.getTag();
        if (entry == 0) {
            ClassifyListActivity.sTitle = mEntries[entry];
            startActivity(ClassifyListActivity.class);
        } else if (entry == 1) {
            IconMoreActivity.sHashId = ICON_TAG;
            IconMoreActivity.sTitle = mEntries[entry];
            startActivity(IconMoreActivity.class);
        } else if (entry == 2) {
            startActivity(MyCollectionActivity.class);
        } else {
            // Index 3 gives enter type 1 and index 7 gives 5, so the chooser's enter types start
            // at 1.
            ChooseAlbumActivity.sEnterType = entry - 2;
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.save_hint1))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            openAlbum(true);
                        }

                        @Override
                        public void onDenied() {
                            openAlbum(false);
                        }
                    }).request();
        }
    }

    private void openAlbum(boolean hasPermission) {
        // Set before the start so the chooser sees the answer to this request.
        ChooseAlbumActivity.sHasPermission = hasPermission;
        startActivity(ChooseAlbumActivity.class);
    }
}
