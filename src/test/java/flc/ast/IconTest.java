/*
 * Robolectric tests of the icon screens, run against the local resource server that AppTest holds
 * as server. The app keeps its collection in the "stk_sp" preferences, and stored() turns it into
 * a short string, so each test checks both the screen and what was saved. openIcons opens the icon
 * list for the icon tag and waits for its first page of 15 before any test touches it. The tests
 * follow an icon from the list to the pager, the preview and the collection screen, collecting and
 * removing it on the way.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dongtai.abiug.R;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.IconMoreActivity;
import flc.ast.activity.IconPreviewActivity;
import flc.ast.activity.MyCollectionActivity;
import flc.ast.activity.QueryIconActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class IconTest extends AppTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE; the clicks below change these values, so this is the file
     * the app writes its collection to.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("stk_sp", 0);
    }

    /** The stored collection's JSON, its urls shortened to the file names. */
    private static String stored() {
        // values() prints as a list with one element per key, so a saved collection holding only
        // i2 reads [[{"read_url":"i2.png"}]]; cutting the base url out keeps the expected strings
        // free of the server's port.
        return prefs().getAll().values().toString().replace(server.getBaseUrl() + "/files/", "");
    }

    private static RecyclerView openIcons() {
        // The list screen takes its tag and title from static fields, so they are set before it
        // opens.
        IconMoreActivity.sHashId = HomeActivity.ICON_TAG;
        IconMoreActivity.sTitle = "Cartoon";
        RecyclerView list = open(IconMoreActivity.class).findViewById(R.id.rvList);
        // 15 entries make the first page; waiting for them keeps later item lookups from racing
        // the load.
        waitFor(() -> count(list) == 15);
        return list;
    }

    @Test
    public void iconsLoadPagesCollectAndRemoveByUrl() {
        String icon = "{\"read_url\":\"" + server.getBaseUrl() + "/files/i1.png\"}";
        // i1 is stored twice so the test can check that one click removes every entry with that
        // url.
        prefs().edit().putString("java.util.List<stark.common.bean.StkResourceBean>", "[" + icon + "," + icon + "]").commit();
        RecyclerView list = openIcons();
        assertEquals("Cartoon avatars", ((TextView) list.getRootView().findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(item(list, 0, R.id.ivCollection).isSelected());
        click(item(list, 0, R.id.ivCollection));
        click(item(list, 1, R.id.ivCollection));
        // Only i2 is left: the click on item 0 dropped both copies of i1, and the click on item 1
        // added i2.
        assertEquals("[[{\"read_url\":\"i2.png\"}]]", stored());
        // With the /none prefix the request path no longer starts with /resource, so it misses the
        // server's page pattern and the load fails.
        System.setProperty("stk.api.base", server.getBaseUrl() + "/none");
        assertTrue(scrollToEndLoads(list));
        // The failed load has to end by itself and leave the list able to load again.
        waitFor(() -> !scrollToEndLoads(list));
        System.setProperty("stk.api.base", server.getBaseUrl());
        // Moving up one pixel takes the list off its end, so the next scroll to the end is a real
        // move.
        list.scrollBy(0, -1);
        assertTrue(scrollToEndLoads(list));
        // The second page holds one icon, 16 in all; a page shorter than 15 ends paging, so the
        // next scroll loads nothing.
        waitFor(() -> count(list) == 16);
        assertFalse(scrollToEndLoads(list));
    }

    @Test
    public void pagerTogglesTheShownIconAndPreviewsIt() {
        RecyclerView list = openIcons();
        // Item 1 is i2, the icon the pager should show and toggle.
        click(item(list, 1, 0));
        QueryIconActivity pager = openNext((IconMoreActivity) list.getContext(), QueryIconActivity.class);
        RecyclerView pages = pager.findViewById(R.id.recyclerView);
        // Page 1 is the tapped icon; the first click collects it and the second removes it, which
        // leaves an empty list under the key rather than no key.
        click(item(pages, 1, R.id.ivCollection));
        assertEquals("[[{\"read_url\":\"i2.png\"}]]", stored());
        click(item(pages, 1, R.id.ivCollection));
        assertEquals("[[]]", stored());
        click(pager.findViewById(R.id.ivPreview));
        IconPreviewActivity preview = openNext(pager, IconPreviewActivity.class);
        // The preview gets its url through a static field.
        assertTrue(IconPreviewActivity.sIconUrl.endsWith("i2.png"));
        // The icon and its background are not shown at once, so the test waits for both drawables.
        waitFor(() -> ((ImageView) preview.findViewById(R.id.ivPreview)).getDrawable() != null
                && ((ImageView) preview.findViewById(R.id.ivPreviewBg)).getDrawable() != null);
    }

    @Test
    public void collectionShowsTheCollectedIconsAndClears() {
        // A fresh collection is empty, so clearing it gives only the refusal toast.
        click(open(MyCollectionActivity.class).findViewById(R.id.ivDelete));
        assertEquals("Nothing to clear", lastToast());
        click(item(openIcons(), 3, R.id.ivCollection));
        MyCollectionActivity collection = open(MyCollectionActivity.class);
        RecyclerView grid = collection.findViewById(R.id.recyclerView);
        // Item 0 of the grid is the icon collected from list item 3; tapping it opens the pager.
        click(item(grid, 0, 0));
        openNext(collection, QueryIconActivity.class);
        click(collection.findViewById(R.id.ivDelete));
        // Clearing asks for confirmation in a dialog; its positive button does the clearing.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The key stays with an empty list, and the empty view takes the grid's place.
        assertEquals("[[]] Collection cleared", stored() + " " + lastToast());
        assertTrue(collection.findViewById(R.id.llEmpty).isShown() && !grid.isShown());
    }
}
