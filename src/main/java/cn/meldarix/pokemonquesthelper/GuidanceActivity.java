/*
 * Splash screen that shows a guide ViewPager and moves on to MainActivity after a short countdown
 * driven by a Handler on the main thread. onCreate hides the skip button and posts the runnable at
 * once. The runnable reschedules itself every second and reads and decrements mSecond, so the
 * switch branch it takes depends on how many ticks have run.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import cn.meldarix.pokemonquesthelper.adapter.GuidanceAdapter;
import cn.meldarix.pokemonquesthelper.view.FastBlurUtils;

public class GuidanceActivity extends AppCompatActivity {

    private Button             mBtnSkip;
    private GuidanceAdapter    mGuidanceAdapter;
    private Handler            mHandler      = new Handler();
    /**
     * This counter is shared with the runnable, and each tick reads it before decrementing it.
     */
    private int                mSecond       = 4;
    private ViewPager          mVpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        FastBlurUtils.getStatusBarHight(this);
        FastBlurUtils.alphaTask(this);
        initView();
        mBtnSkip.setVisibility(View.GONE);
        mHandler.post(run);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending callback here is what ends the self-rescheduling loop.
        mHandler.removeCallbacks(run);
    }

    private void initView() {
        mVpImage = findViewById(R.id.vp_image);
        mBtnSkip = findViewById(R.id.btn_skip);
        mGuidanceAdapter = new GuidanceAdapter(this);
        mVpImage.setAdapter(mGuidanceAdapter);
        mVpImage.setCurrentItem(0);
    }

    /**
     * Ticks are one second apart. Starting from 4, the first tick only sets "4S" and the second
     * (3) opens MainActivity and finishes this activity. The ticks stop when it is destroyed.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            switch (mSecond) {
                case 2:
                    mBtnSkip.setText(mSecond + "S");
                    mVpImage.setCurrentItem(1);
                    break;
                case 3:
                    mBtnSkip.setText("跳过");
                    Intent intent = new Intent(GuidanceActivity.this, MainActivity.class);
                    startActivity(intent);
                    GuidanceActivity.this.finish();
                    break;
                default:
                    mBtnSkip.setText(mSecond + "S");
                    break;
            }
            mSecond--;
            // Rescheduling happens even on the tick that finishes the activity, which is why
            // onDestroy has to remove the callback.
            mHandler.postDelayed(this, 1000);
        }
    };
}
