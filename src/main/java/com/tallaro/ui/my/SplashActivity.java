/*
 * Shows a swipeable intro of three full-screen images and a button that opens LoginBaseActivity.
 * bindView builds one ImageView per entry in pics, hands the list to a ViewPagerAdapter and
 * registers the activity as the pager's page listener. onPageSelected then shows the button only
 * on the last page and hides it on the others. Tapping the button starts the login screen and
 * finishes this activity.
 */
package com.tallaro.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tallaro.adapter.ViewPagerAdapter;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Page views in pics order; the pager page at index i shows pics[i].
     */
    private List<View> views;
    private Button button;
    // 引导图片资源
    private static final int[] pics = {R.drawable.icon_star_one, R.drawable.icon_start_two, R.drawable.icon_start_three};
    // 记录当前选中位置
    private int currentIndex;
    private ViewPager vp;
    private ViewPagerAdapter vpAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
    }


    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        button = (Button) findViewById(R.id.button);
        views = new ArrayList<View>();
        // One params object is shared by every image, filling the page in both directions.
        LinearLayout.LayoutParams mParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 初始化引导页视图列表
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(pics[i]);
            views.add(iv);
            // FIT_XY stretches each image to the page without keeping its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        vp = (ViewPager) findViewById(R.id.viewpager);
        // 初始化Adapter
        vpAdapter = new ViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, LoginBaseActivity.class);
                startActivity(intent);
                // Finishing here takes the intro off the back stack, so Back from the login screen
                // does not return to it.
                finish();
            }
        });
    }

    private void setCurDot(int positon) {
        // Positions outside 0..pics.length-1, for example 3 with three images, and the already
        // current index are ignored.
        if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
            return;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        setCurDot(position);
    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
        // Index 2 is the last of the three pages, so the button appears only once the user reaches
        // the final image and disappears again on swiping back.
        if (position == 2) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
