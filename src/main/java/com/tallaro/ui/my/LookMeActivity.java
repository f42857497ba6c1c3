/*
 * Shows a screen with two pages in a ViewPager and a header of two text tabs, each with an
 * underline view. Tapping a tab moves the pager, and any page change, by swipe or by code,
 * recolours the tabs through changeTxt, so header and page stay in step. The inner adapter builds
 * one fragment for each position and takes its page count and titles from a list built in
 * initData. The back image closes the screen, and the swipe-back gesture is turned off when the
 * views are bound.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LookMeActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Created in initData. It is held so the pager keeps one adapter for the life of the activity.
     */
    private LookMePagerAdapter mPagerAdapter;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_who_look_me)
    TextView tvWhoLookMe;
    @BindView(R.id.line_one)
    TextView lineOne;
    @BindView(R.id.tv_me_look_who)
    TextView tvMeLookWho;
    @BindView(R.id.line_two)
    TextView lineTwo;

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Closes the screen when the back image is tapped. onViewClicked also finishes on the same
        // view.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Turns off the base class's swipe-back gesture for this screen.
        mSwipeBackHelper.setSwipeBackEnable(false);
    }

    @Override
    public void initData() {
        // The order of these two titles must match the positions handled in getItem: index 0 is
        // the first tab's fragment and index 1 the second's. The list size is also the page count.
        List<String> list = new ArrayList<>();
        list.add("谁看过我");
        list.add("我看过谁");

        mPagerAdapter = new LookMePagerAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of one page on each side keeps both fragments alive, so
        // switching tabs does not recreate them.
        mViewpager.setOffscreenPageLimit(1);// 限制在内存的页面
        // Opens on the first page without a scroll animation.
        mViewpager.setCurrentItem(0, false);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 are the only pages. Any other value leaves the header
                // unchanged.
                switch (position){
                    case 0:
                        changeTxt(tvWhoLookMe, lineOne, tvMeLookWho, lineTwo);
                        mViewpager.setCurrentItem(0);
                        break;
                    case 1:
                        changeTxt(tvMeLookWho, lineTwo, tvWhoLookMe, lineOne);
                        mViewpager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Marks the first tab as selected, with white text and a visible underline, and the second as
     * not selected, with gray text and a hidden underline. INVISIBLE rather than GONE keeps the
     * underline's space, so the header does not shift when the selection moves.
     */
    private void changeTxt(TextView firstText, TextView firstLine, TextView secondText, TextView secondLine) {
        firstText.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
        firstLine.setVisibility(View.VISIBLE);
        secondText.setTextColor(getResources().getColor(R.color.text_color_gray));
        secondLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_look_me;
    }


    /**
     * A tap on a tab recolours the header first and then moves the pager. The page change that
     * follows calls changeTxt again with the same arguments, so the result is the same either way.
     */
    @OnClick({R.id.back_img, R.id.tv_who_look_me, R.id.tv_me_look_who})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_who_look_me:
                changeTxt(tvWhoLookMe, lineOne, tvMeLookWho, lineTwo);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_me_look_who:
                changeTxt(tvMeLookWho, lineTwo, tvWhoLookMe, lineOne);
                mViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * FragmentStatePagerAdapter keeps only the saved state of pages that go out of range and
     * builds new fragments through getItem when they are needed again.
     */
    public class LookMePagerAdapter extends FragmentStatePagerAdapter {

        private List<String> titles;

        public LookMePagerAdapter(FragmentManager fm, List<String> titles) {

            super(fm);
            this.titles = titles;

        }

        @Override
        public BaseFragment getItem(int position) {//因为使用了FragmentStatePagerAdapter，所以实现此方法。如果是PagerAdapter，则实现instantiateItem(ViewGroup, int)方法
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // Each page fragment gets a fixed type argument: "my" for the first page and
                    // "other" for the second.
                    fragment = WhoLookMeFragment.newInstance("my");
                    break;
                case 1:
                    fragment = MeLookWhoFragment.newInstance("other");
                    break;

            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on each
            // notifyDataSetChanged, so all pages are rebuilt through getItem.
            return POSITION_NONE;
        }
    }
}
