/*
 * Opens MainActivity with native graphics and prints each row of the first list it finds. It then
 * draws the whole window into a bitmap and saves it as a PNG under target. Nothing is asserted, so
 * the test passes whenever these steps run without an exception.
 */
package myapp.status.marathistatus2016;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app in its host: prints what the first screen lists and writes target/MainActivity.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainActivity {

	@Test
	public void show() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Runs pending main-looper tasks so the pager's fragments and their lists exist before the
		// lookup.
		shadowOf(Looper.getMainLooper()).idle();
		// findViewById returns the first view with this id in the window's tree.
		ListView categories = (ListView) main.findViewById(R.id.lv);
		for (int i = 0; i < categories.getCount(); i++) {
			System.out.println("Ukhana: " + categories.getItemAtPosition(i));
		}
		View screen = main.getWindow().getDecorView();
		// The bitmap is sized from the decor view's laid-out width and height; a zero size would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or opening the stream throws.
		FileOutputStream out = new FileOutputStream("target/MainActivity.png");
		// The quality value of 100 has no effect on lossless PNG output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/MainActivity.png");
	}
}
