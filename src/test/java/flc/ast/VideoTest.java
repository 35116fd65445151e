/*
 * Robolectric tests of the video list and the video pager it opens, run against AppTest's local
 * resource server. openList opens the list and waits for its first page of 20 entries, and
 * openPagerAt taps one entry and follows it into the pager. The first test covers paging and a
 * failed refresh. The second covers playback, saving, the error toast, the lock overlay and the
 * no-network state.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dongtai.abiug.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.activity.ClassifyListActivity;
import flc.ast.activity.DynamicListActivity;
import flc.ast.view.StandardGSYVideoPlayer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VideoTest extends AppTest {

    private static RecyclerView openList() {
        RecyclerView list = open(ClassifyListActivity.class).findViewById(R.id.rvList);
        // A page holds 20 entries.
        waitFor(() -> count(list) == 20);
        return list;
    }

    private static DynamicListActivity openPagerAt(int index) {
        RecyclerView list = openList();
        click(item(list, index, 0));
        return openNext((ClassifyListActivity) list.getContext(), DynamicListActivity.class);
    }

    @Test
    public void listLoadsPagesEndsOnAShortPageAndKeepsItOnFailure() {
        RecyclerView list = openList();
        assertTrue(scrollToEndLoads(list));
        // The second page has one entry, 21 in all; it is shorter than a page, so paging ends.
        waitFor(() -> count(list) == 21);
        assertFalse(scrollToEndLoads(list));
        // The test expects nothing to listen on port 1 of the local host, so the refresh fails
        // with a refused connection.
        System.setProperty("stk.api.base", "http://127.0.0.1:1");
        ((SmartRefreshLayout) list.getParent()).h();
        waitFor(() -> lastToast() != null);
        // System properties hold for the whole JVM, so this one is restored before the assertions
        // that could fail.
        System.setProperty("stk.api.base", server.getBaseUrl());
        // The failure's exception text reaches the toast, and the 21 loaded entries are kept.
        assertTrue(lastToast().contains("ConnectException"));
        assertEquals(21, count(list));
    }

    @Test
    public void pagerPlaysTheTappedEntrySavesItPreviewsLocksAndNeedsANetwork() throws Exception {
        DynamicListActivity pager = openPagerAt(2);
        // Entry index 2 is v3.mp4; the pager opens at the tapped entry and plays it.
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) item(pager.findViewById(R.id.rvVideo), 2, R.id.detail_player);
        waitFor(player::isPlaying);
        assertEquals(server.getBaseUrl() + "/files/v3.mp4", shadowOf(player).getVideoPath());
        // Saving needs media permission, so it is granted first.
        grantMedia();
        click(pager.findViewById(R.id.ivSave));
        waitFor(() -> "Saved to your videos".equals(lastToast()));
        // Downloads holds only this file, so saved[0] is the saved video; it must have an
        // all-digit name and the same bytes as the server's file.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(saved[0].getName().matches("\\d+\\.mp4"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/v3.mp4").toPath()), Files.readAllBytes(saved[0].toPath()));
        // what = 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN; the player's error listener is called as a
        // playback error would call it.
        shadowOf(player).getOnErrorListener().onError(null, 1, 0);
        assertEquals("The video failed to load", lastToast());
        RecyclerView pages = pager.findViewById(R.id.rvVideo);
        // Moving to page 3 starts that page's player at once.
        pages.smoothScrollToPosition(3);
        assertTrue(((StandardGSYVideoPlayer) item(pages, 3, R.id.detail_player)).isPlaying());

        View lock = pager.findViewById(R.id.ivLock);
        View bottom = pager.findViewById(R.id.llBottom);
        // Preview hides the bottom bar and the back button and shows only the lock; clicking the
        // lock brings them back.
        click(pager.findViewById(R.id.ivPreview));
        assertTrue(lock.isShown() && !bottom.isShown() && !pager.findViewById(R.id.ivBack).isShown());
        click(lock);
        assertTrue(!lock.isShown() && bottom.isShown() && pager.findViewById(R.id.ivBack).isShown());
        // With no active network, the pager shows the no-network message in place of its content.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DynamicListActivity offline = openPagerAt(0);
        assertTrue(offline.findViewById(R.id.tvNoNetwork).isShown() && !offline.findViewById(R.id.flContent).isShown());
    }
}
