/*
 * Base for Robolectric tests with native graphics. It starts one ResourceServer, points the
 * stk.api.base property at it, and provides helpers that drive the main looper by hand, since
 * queued work runs only when a test idles the looper. open and openNext build activities through
 * setup(); openNext uses the intent the previous activity started, so extras and statics reach the
 * next page.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ResourceServer;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static ResourceServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is created only while the static field is null, so the property is set once.
        if (server == null) {
            server = new ResourceServer(0);
            System.setProperty("stk.api.base", server.getBaseUrl());
        }
    }

    /** The click guard's last click is each test's start. */
    @Before
    public void resetClickGuard() {
        FastClickUtil.isFastClick();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Each round idles the main looper, then parks for 10 ms. After 1001 failed checks, about
        // ten seconds of parking, it throws.
        for (int i = 0; !condition.getAsBoolean(); i++, LockSupport.parkNanos(10000000)) {
            if (i > 1000) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A second passes between clicks, so frames are drawn and none is taken for a double tap. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the list to its end and tells whether its refresh layout started loading more. */
    protected static boolean scrollToEndLoads(RecyclerView list) {
        // Scrolls far past the list's end. The list's parent must be the refresh layout and its
        // last child the load-more footer, which isShown reports as visible only while it and its
        // parents are shown.
        list.scrollBy(0, 1000000);
        ViewGroup refresh = (ViewGroup) list.getParent();
        return refresh.getChildAt(refresh.getChildCount() - 1).isShown();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    protected static View item(RecyclerView list, int position, int id) {
        // Idling first lets pending layout run; a position that has not been laid out has no
        // holder and fails here. An id of 0 returns the whole row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    protected static <A extends Activity> A open(Class<A> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <A extends Activity> A openNext(Activity activity, Class<A> cls) {
        // Takes the activity's next started intent, which removes it from the queue, checks its
        // target class, and launches that same intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
