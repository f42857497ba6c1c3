/*
 * Shows a two-page pager of followed users and followers, with a tab header whose text colour and
 * underline mark the current page. Page changes come from swipes (onPageSelected) and from tab
 * clicks (onViewClicked). Both read the stored "is_vip" int and allow the second page only when it
 * equals 1; otherwise they show OpenMemberDialog. Both paths share changeTxt to restyle the
 * header. The nested adapter builds a fresh fragment per page.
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
import com.tallaro.widget.OpenMemberDialog;
import com.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFocusActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_my_focus)
    TextView tvMyFocus;
    @BindView(R.id.line_one)
    TextView lineOne;
    @BindView(R.id.tv_foucs_me)
    TextView tvFoucsMe;
    @BindView(R.id.line_two)
    TextView lineTwo;


    /**
     * The back image ends the activity, and the swipe-back helper is turned off for this screen.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwipeBackHelper.setSwipeBackEnable(false);
    }

    @Override
    public void initData() {

        // The size of this list is the adapter's page count, so exactly positions 0 and 1 exist,
        // matching the two cases in getItem.
        List<String> stringList = new ArrayList<>();
        stringList.add("我的关注");
        stringList.add("关注我的");


        mPagerAdapter = new MyFocusPagerAdapter(getSupportFragmentManager(), stringList);
        mViewpager.setAdapter(mPagerAdapter);
        // With a limit of 1 and only two pages, the page that is not shown is kept alive as well.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0, false);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the page before this runs. For a non-member on page 1,
                // setCurrentItem(0) snaps back and calls this again with 0, which restyles the
                // same tab.
                switch (position) {
                    case 0:
                        changeTxt(tvMyFocus, lineOne, tvFoucsMe, lineTwo);
                        mViewpager.setCurrentItem(0);
                        break;
                    case 1:

                        // The second page is only available to members
                        if (SpUtil.getInt(MyFocusActivity.this, "is_vip") == 1) {

                            changeTxt(tvFoucsMe, lineTwo, tvMyFocus, lineOne);
                            mViewpager.setCurrentItem(1);
                        } else {
                            changeTxt(tvMyFocus, lineOne, tvFoucsMe, lineTwo);
                            mViewpager.setCurrentItem(0);
                            new OpenMemberDialog().show(MyFocusActivity.this, "");
                        }


                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Supplies the pager's pages: titles come from the given list, fragments from fixed positions.
     */
    public class MyFocusPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;

        public MyFocusPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        /**
         * Returns null for any position other than 0 or 1; getCount keeps the pager within that
         * range.
         */
        @Override
        public BaseFragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyFocusFragment.newInstance("my");
                case 1:
                    return WhoFocusMeFragment.newInstance("other");
                default:
                    return null;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged drop and rebuild each page's
         * fragment.
         */
        @Override
        public int getItemPosition(Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }

    }

    private MyFocusPagerAdapter mPagerAdapter;

    /**
     * Unlike a swipe, a non-member's click on the second tab leaves the page and the highlight
     * unchanged and only opens the dialog.
     */
    @OnClick({R.id.tv_my_focus, R.id.tv_foucs_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_focus:
                changeTxt(tvMyFocus, lineOne, tvFoucsMe, lineTwo);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_foucs_me:

                if (SpUtil.getInt(MyFocusActivity.this, "is_vip") == 1) {
                    changeTxt(tvFoucsMe, lineTwo, tvMyFocus, lineOne);
                    mViewpager.setCurrentItem(1);
                } else {

                    new OpenMemberDialog().show(this, "");
                }

                break;
        }
    }

    /**
     * The first pair becomes the selected tab with white text and a visible line; the second gets
     * gray text. INVISIBLE keeps the hidden line's space, so the header does not shift.
     */
    private void changeTxt(TextView firstText, TextView firstLine, TextView secondText, TextView secondLine) {

        firstText.setTextColor(getResources().getColor(R.color.white));
        firstLine.setVisibility(View.VISIBLE);

        secondText.setTextColor(getResources().getColor(R.color.text_color_gray));
        secondLine.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_focus;
    }

    @Override
    public void onRetry() {

    }
}
