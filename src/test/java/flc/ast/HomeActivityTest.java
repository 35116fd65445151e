/*
 * Taps the eight home buttons in turn and checks that each starts the right page. For the album
 * buttons it also checks the enter type and the permission flag. At the end it checks the titles
 * and hash id that the first two buttons left in static fields.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.dongtai.abiug.R;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.ClassifyListActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.IconMoreActivity;
import flc.ast.activity.MyCollectionActivity;

import org.junit.Test;

public class HomeActivityTest extends AppTest {

    @Test
    public void eachButtonStartsItsPage() {
        HomeActivity home = open(HomeActivity.class);
        ViewGroup buttons = home.findViewById(R.id.llEntries);
        Class<?>[] pages = {ClassifyListActivity.class, IconMoreActivity.class, MyCollectionActivity.class};
        for (int i = 0; i < 8; i++) {
            // Media access is granted only from tap 4 on, so tap 3 expects "1 false" and tap 4
            // expects "2 true".
            if (i == 4) {
                grantMedia();
            }
            click(buttons.getChildAt(i));
            openNext(home, (i < 3 ? pages[i] : ChooseAlbumActivity.class).asSubclass(BaseAc.class));
            if (i > 2) {
                assertEquals(i - 2 + " " + (i > 3), ChooseAlbumActivity.sEnterType + " " + ChooseAlbumActivity.sHasPermission);
            }
        }
        assertEquals("Videos " + HomeActivity.ICON_TAG + " Cartoon",
                ClassifyListActivity.sTitle + " " + IconMoreActivity.sHashId + " " + IconMoreActivity.sTitle);
    }
}
