/*
 * Launches main under Robolectric and lets the main looper run pending work. It then prints the
 * label's text size in sp and its line count, draws the whole window into a bitmap and writes it
 * as a PNG.
 */
package ba4.foxtarot1;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part of the start: launches main, prints the fitted label and saves the window as target/main.png. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Pending main-looper messages run only here, so the size printed next includes any
        // fitting done by posted work.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("text size " + activity._label1.getTextSize() + ", lines " + activity._label1.getObject().getLineCount());
        View window = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this needs the window to be laid out
        // by setup.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target folder makes the
        // stream fail to open.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
