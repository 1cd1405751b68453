/*
 * Checks how AboutActivity rounds its pictures. The three images on screen come out as 120-pixel
 * squares with a transparent corner and an opaque centre. toRoundBitmap first cuts a non-square
 * image down to its centred square and then masks it to a circle.
 */
package cn.meldarix.pokemonquesthelper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

// Real drawing, so that the pixels of the circles can be read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheThreePicturesAsCircles() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        for (int id : new int[]{R.id.img_via, R.id.img_via1, R.id.img_via2}) {
            Bitmap round = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
            assertEquals(120, round.getWidth());
            assertEquals(120, round.getHeight());
            assertEquals(0, Color.alpha(round.getPixel(0, 0)));
            assertEquals(255, Color.alpha(round.getPixel(60, 60)));
        }
    }

    @Test
    public void aWideImageKeepsItsCentreSquare() {
        // The bitmap is red, 300×200, with columns 50–249 painted blue, so the centred 200×200
        // square is all blue and only the cut-away side strips are red.
        Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        for (int x = 50; x < 250; x++) {
            for (int y = 0; y < 200; y++) {
                wide.setPixel(x, y, Color.BLUE);
            }
        }
        Bitmap round = AboutActivity.toRoundBitmap(wide);
        assertEquals(200, round.getWidth());
        assertEquals(200, round.getHeight());
        assertEquals(0, Color.alpha(round.getPixel(199, 0)));
        // Pixel (5,100) of the result maps to source x = 5 + (300−200)/2 = 55, which is blue. A
        // crop taken from the left edge would read red there. Likewise, 194 maps to 244.
        assertEquals(Color.BLUE, round.getPixel(5, 100));
        assertEquals(Color.BLUE, round.getPixel(194, 100));
    }
}
