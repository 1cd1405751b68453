/*
 * Supplies the two guidance pages for a ViewPager, each an image loaded from assets into an
 * inflated vp_item view. instantiateItem adds the page view to the container and returns that same
 * view as its key. isViewFromObject matches the key by equality, and destroyItem removes it.
 */
package cn.meldarix.pokemonquesthelper.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.meldarix.pokemonquesthelper.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Info：导航页适配器
 */

public class GuidanceAdapter extends PagerAdapter {
    private Context mContext;

    private AssetManager mAssetManager;
    public GuidanceAdapter(Context mContext) {
        this.mContext = mContext;
        this.mAssetManager = mContext.getAssets();
    }

    @Override
    public int getCount() {
        // Must match the length of the file-name array in instantiateItem, because position
        // indexes that array directly.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String[] guidance = {"guidance1.jpg", "guidance2.jpg"};
        View view = LayoutInflater.from(mContext).inflate(R.layout.vp_item,null);
        ImageView imgGuidance = view.findViewById(R.id.img_guidance);
        try {
            InputStream inputStream = mAssetManager.open(guidance[position]);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            imgGuidance.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The view itself is returned as the page key, so the pager can match it back in
        // isViewFromObject and hand it to destroyItem.
        container.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
