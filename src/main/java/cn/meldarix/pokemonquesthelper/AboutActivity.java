/*
 * Shows three images from the assets folder on the about screen, each cropped to a square and
 * masked into a circle. onCreate must call initView before the setImageBitmap calls, because the
 * three ImageView fields stay null until findViewById fills them. Each image goes through
 * getBitMap, which decodes an asset file, and then toRoundBitmap, which builds a new circular
 * bitmap from the result; toRoundBitmap is static and uses no activity state.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import cn.meldarix.pokemonquesthelper.view.FastBlurUtils;

import java.io.IOException;
import java.io.InputStream;

public class AboutActivity extends AppCompatActivity {

    private AssetManager mAssetManager;
    private ImageView   mImgVia;
    private ImageView   mImgVia1;
    private ImageView   mImgVia2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        FastBlurUtils.alphaTask(this);
        FastBlurUtils.getStatusBarHight(this);
        initView();
        mImgVia.setImageBitmap(toRoundBitmap(getBitMap("img_via3.jpg")));
        mImgVia1.setImageBitmap(toRoundBitmap(getBitMap("img_via.jpg")));
        mImgVia2.setImageBitmap(toRoundBitmap(getBitMap("img_via1.jpg")));
    }

    /**
     * 将图片变成圆形，自己直接使用就行了
     *
     * @param bitmap   传入Bitmap对象
     * @return -- 返回圆形图片
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        // The crop is a square whose side is the shorter edge. A 300x200 bitmap takes the else
        // branch with roundPx 100 and clip 50, giving src (50,0,250,200), dst (0,0,200,200) and a
        // 200x200 output. A tall bitmap keeps its top square rather than a centered one.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            // width / 2 is integer division before the float conversion, so an odd side of 101
            // gives a radius of 50.
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);

        // The new bitmap is cleared to fully transparent so that every pixel outside the circle
        // stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // A rounded rectangle whose corner radius is half its side is a full circle. Only its
        // alpha matters, because the SRC_IN mode set next keeps source pixels only where this
        // shape is opaque and replaces its gray color.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // src picks the square region from the input, and dst places it at the output's origin.
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * 加载项目的assets下的图片
     *
     * @param file 图片的名称，例如：img.jpg
     * @return 一个Bitmap对象，可通过setImageBitmap显示
     */
    public Bitmap getBitMap(String file) {
        // The asset manager is fetched again on every call. If opening fails, the error is only
        // printed and decoding goes on with a null stream.
        mAssetManager = getAssets();
        InputStream is = null;
        try {
            is = mAssetManager.open(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap pngBitmap = BitmapFactory.decodeStream(is);
        // The stream is closed only after decoding has read it. A failing close is only logged, so
        // the decoded bitmap is still returned.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pngBitmap;
    }

    private void initView() {
        mImgVia = findViewById(R.id.img_via);
        mImgVia1 = findViewById(R.id.img_via1);
        mImgVia2 = findViewById(R.id.img_via2);
    }
}
