/*
 * Binds skill data to grid cells. getView reads the entry at position in the bean's skill list and
 * opens the icon file named after that skill's id. It stores the id as an Integer tag on the
 * cell's layout, which is where the MyClick listener reads which skill was tapped.
 */
package cn.meldarix.pokemonquesthelper.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.R;
import cn.meldarix.pokemonquesthelper.bean.IntroduceBean;
import cn.meldarix.pokemonquesthelper.view.MyClick;

import java.io.IOException;
import java.io.InputStream;

/**
 * Info：介绍技能GridView适配器
 */

public class IntroduceSkillsGvAdapter extends BaseAdapter {

    /**
     * Shows one cell per entry of mIntroduceBean.getSkill_list(), each with an icon, a name and a
     * shared click listener.
     */
    private Context mContext;
    private IntroduceBean mIntroduceBean;
    private MyClick mMyClick;
    private AssetManager mAssetManager;

    /**
     * The AssetManager is taken from the context once here and reused for every icon.
     */
    public IntroduceSkillsGvAdapter(Context context, IntroduceBean introduceBean, MyClick clickListener) {
        this.mContext = context;
        this.mIntroduceBean = introduceBean;
        this.mAssetManager = context.getAssets();
        this.mMyClick = clickListener;
    }

    @Override
    public int getCount() {
        return mIntroduceBean.getSkill_list().size();
    }

    @Override
    public Object getItem(int position) {
        return mIntroduceBean.getSkill_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntroduceSkillsGvAdapter.ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_introduce_skills,null);
            viewHolder = new IntroduceSkillsGvAdapter.ViewHolder(convertView);
            // Sets a fixed 158 px cell height once at inflation, and recycled cells keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 158));
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (IntroduceSkillsGvAdapter.ViewHolder)convertView.getTag();
        }
        //获取资源
        Bitmap bitmap = null;
        try{
            // The id picks the file, e.g. id 12 opens "skillicons/skill_12.png"; a missing asset
            // only prints the stack trace and leaves the image unchanged.
            InputStream inputStream = mAssetManager.open("skillicons/skill_" + mIntroduceBean.getSkill_list().get(position).getId() + ".png");
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            viewHolder.mImgIcon.setImageBitmap(bitmap);
        }catch (IOException e) {
            e.printStackTrace();
        }


        viewHolder.mTvSkillName.setText(mIntroduceBean.getSkill_list().get(position).getSkill());
        viewHolder.mLyIntroduceSkills.setOnClickListener(mMyClick);
        // The skill id goes on the layout rather than the icon, so a tap anywhere in the cell
        // reaches the listener with that id.
        viewHolder.mLyIntroduceSkills.setTag(Integer.valueOf(mIntroduceBean.getSkill_list().get(position).getId()));


        return convertView;
    }

    public static class ViewHolder{
        public View rootView;
        public ImageView mImgIcon;
        public TextView mTvSkillName;
        public LinearLayout mLyIntroduceSkills;
        /**
         * Looks up the three views once, so binds of recycled cells skip findViewById.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mImgIcon = rootView.findViewById(R.id.img_skill);
            this.mTvSkillName = rootView.findViewById(R.id.tv_skill);
            this.mLyIntroduceSkills = rootView.findViewById(R.id.ly_introduce_skills);



        }

    }
}
