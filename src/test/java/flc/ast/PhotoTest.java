/*
 * Robolectric tests of the picture picker and the editors it leads to. placePictures writes ten
 * pictures whose height and red channel give their index, each modified later than the one before,
 * so the picker's newest-first order puts p9 at grid index 0 and p0 at index 9. openAlbum sets the
 * picker's entry type and permission through static fields before opening it, confirm presses its
 * confirm button, and pixel reads one pixel of a shown bitmap. That pixel is how the tests tell
 * which picture reached an editor and what an edit did to it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dongtai.abiug.R;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.PicFilterActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.PicMergeActivity;
import flc.ast.activity.PicPaintBrushActivity;
import flc.ast.activity.PicStickerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class PhotoTest extends AppTest {

    private static File picture(String name) {
        // picture("") gives the pictures folder itself, which is used both for mkdirs and for
        // listing.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }

    /** Ten pictures p0..p9, 30 wide, 10 + i high, red 20 * i; p1 a JPEG; p9 the newest. */
    private static void placePictures() throws Exception {
        picture("").mkdirs();
        for (int i = 0; i < 10; i++) {
            // A height of 10 + i shows where each part of a joined picture ends; a red of 20 * i
            // marks the picture in its pixels, so p3 is rgb(60, 200, 40).
            Bitmap bitmap = Bitmap.createBitmap(30, 10 + i, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(20 * i, 200, 40));
            // JPEG is lossy, so p1's colour may differ from the erased one; no test reads its
            // pixels.
            File file = picture("p" + i + (i == 1 ? ".jpg" : ".png"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(i == 1 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
            }
            // Times one second apart make p9 the newest; the picker sorts on this time, so grid
            // index k shows p(9 - k).
            file.setLastModified(1000000 + i * 1000);
        }
    }

    private static RecyclerView openAlbum(int type, boolean permission) {
        // Entry type and permission are read from static fields, so they are set before the
        // activity opens.
        ChooseAlbumActivity.sEnterType = type;
        ChooseAlbumActivity.sHasPermission = permission;
        RecyclerView grid = open(ChooseAlbumActivity.class).findViewById(R.id.rvAlbum);
        // Either outcome ends the wait: items for a filled folder, or the no-data image for an
        // empty or refused one.
        waitFor(() -> count(grid) > 0 || grid.getRootView().findViewById(R.id.ivNoData).isShown());
        return grid;
    }

    private static Activity confirm(RecyclerView grid, Class<? extends Activity> page) {
        click(grid.getRootView().findViewById(R.id.ivPhoneConfirm));
        // A null page means the confirm is expected to be refused, so no next activity is waited
        // for.
        return page == null ? null : openNext((Activity) grid.getContext(), page);
    }

    private static int pixel(Activity activity, int id, int y) {
        ImageView view = activity.findViewById(id);
        waitFor(() -> view.getDrawable() != null);
        // Reads column 0; the cast only works while the view shows a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, y);
    }

    @Test
    public void mergeShowsTheEmptyPicturesTakesTwoToNineInOrderAndJoinsThem() throws Exception {
        // The folder is still empty, so the no-data image is shown; it is told apart by its
        // top-left colour.
        assertEquals(Color.rgb(176, 190, 197), pixel((Activity) openAlbum(1, true).getContext(), R.id.ivNoData, 0));
        placePictures();
        RecyclerView denied = openAlbum(1, false);
        // Without permission a different image is shown, though pictures now exist, and the grid
        // stays hidden.
        assertEquals(Color.rgb(230, 120, 40), pixel((Activity) denied.getContext(), R.id.ivNoData, 0));
        assertFalse(denied.isShown());
        RecyclerView grid = openAlbum(1, true);
        // Item 9 is p0, the oldest; choosing it alone is refused.
        click(item(grid, 9, 0));
        confirm(grid, null);
        assertEquals("Choose at least two pictures", lastToast());
        // With p0 already chosen, items 0 to 7 bring the count to nine, and the click on item 8 is
        // refused.
        for (int i = 0; i < 9; i++) {
            click(item(grid, i, 0));
        }
        assertEquals("Nine pictures at most", lastToast());
        // Unchecking items 1 to 7 leaves p0, chosen first, and p9, chosen second.
        for (int i = 1; i < 8; i++) {
            click(item(grid, i, 0));
        }
        Activity merge = confirm(grid, PicMergeActivity.class);
        // The merge keeps the order of choosing, not the grid order: row 0 has p0's red of 0, and
        // row 28, the last of 10 + 19 = 29 rows, has p9's red of 180.
        assertEquals(Color.rgb(0, 200, 40), pixel(merge, R.id.imageView, 0));
        assertEquals(Color.rgb(180, 200, 40), pixel(merge, R.id.imageView, 28));
        click(merge.findViewById(R.id.ivSave));
        assertEquals("Picture saved", lastToast());
        // Only the saved file has an all-digit name; p1.jpg does not match.
        assertEquals(1, picture("").list((dir, name) -> name.matches("\\d+\\.jpg")).length);
    }

    @Test
    public void singleModeKeepsOnePictureForEachEditor() throws Exception {
        placePictures();
        RecyclerView grid = openAlbum(3, true);
        // Confirming with nothing chosen is refused.
        confirm(grid, null);
        assertEquals("Please choose a photo", lastToast());
        click(item(grid, 2, 0));
        // In single mode, choosing p8 (item 1) takes the check off p7 (item 2).
        click(item(grid, 1, 0));
        assertFalse(item(grid, 2, R.id.ivCheck).isShown());
        confirm(grid, PicFilterActivity.class);
        // The filter screen receives the chosen path through a static field.
        assertEquals(picture("p8.png").getPath(), PicFilterActivity.sEnhancePath);
        Class<?>[] editors = {PicStickerActivity.class, PicFontActivity.class, PicPaintBrushActivity.class};
        for (int i = 0; i < 3; i++) {
            // Entry types 2, 4 and 5 lead to the sticker, font and brush editors; each gets item
            // 0, p9, whose red is 20 * 9 = 180.
            RecyclerView chooser = openAlbum(i == 0 ? 2 : i + 3, true);
            click(item(chooser, 0, 0));
            assertEquals(Color.rgb(180, 200, 40), pixel(confirm(chooser, editors[i].asSubclass(Activity.class)), R.id.imageView, 0));
        }
    }

    @Test
    public void filterChangesThePixelsAndTheOriginalRestoresThem() throws Exception {
        placePictures();
        // The filter screen is opened directly, with p3 (red 60) as its picture.
        PicFilterActivity.sEnhancePath = picture("p3.png").getPath();
        PicFilterActivity filter = open(PicFilterActivity.class);
        RecyclerView filters = filter.findViewById(R.id.recyclerView);
        assertEquals(Color.rgb(60, 200, 40), pixel(filter, R.id.imageView, 0));
        click(item(filters, 1, 0));
        // Gray weights r, g and b by 0.3, 0.59 and 0.11: 18 + 118 + 4.4 = 140.4, which rounds to
        // 140.
        int gray = Math.round(0.3f * 60 + 0.59f * 200 + 0.11f * 40);
        // The test waits for the filtered bitmap rather than asserting it at once.
        waitFor(() -> ((BitmapDrawable) ((ImageView) filter.findViewById(R.id.imageView)).getDrawable()).getBitmap()
                .getPixel(0, 0) == Color.rgb(gray, gray, gray));
        click(filter.findViewById(R.id.ivSave));
        assertEquals("Picture saved", lastToast());
        // Item 0 brings back the unfiltered pixels even after a save, so the original bitmap
        // outlives the filter.
        click(item(filters, 0, 0));
        assertEquals(Color.rgb(60, 200, 40), pixel(filter, R.id.imageView, 0));
    }
}
