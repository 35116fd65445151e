/*
 * Draws the launcher's decor view into an ARGB bitmap of its laid-out size and writes it as a PNG.
 * The target directory must already exist, or FileOutputStream throws.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import flc.ast.activity.HomeActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;

/** Not a test: the README's start command. Opens the launcher and writes target/home.png. */
public class HomeScreenshot extends AppTest {

    @Test
    public void writePicture() throws Exception {
        View screen = open(HomeActivity.class).getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
