/*
 * Opens the app on the contact named by the contact property, prints every visible text with its
 * hint, and saves a picture of the window.
 */
package hk.com.solderia.iparent;

import android.graphics.*;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example of the README; not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        // Without the contact property the key is null, and start opens the first contact.
        View screen = start(System.getProperty("contact")).requireActivity().getWindow().getDecorView();
        for (TextView text : views(screen, TextView.class)) {
            // Each text is printed, followed by its hint in brackets when one is set.
            System.out.println(text.getText() + (text.getHint() == null ? "" : " [" + text.getHint() + "]"));
        }
        // Native graphics mode lets draw produce real pixels. The image is written to
        // target/start.png, and the PNG format ignores the quality value of 100.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
