/*
 * Shows a list of picked media as swipeable full-screen pages with a "current/total" title.
 * onCreate reads the list and the start index, builds the pager and keeps the title in step
 * through page changes. PreviewAdapter creates one image view per page on demand and removes it
 * when the pager releases it.
 */
package com.tallaro.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallaro.android.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's full-screen photo preview: a pager over the LocalMedia list in "previewSelectList", opened at "position".
 * Tapping an image closes it.
 */
public class PictureExternalPreviewActivity extends Activity {
    /**
     * Starts empty, so a missing extra leaves a pager with no pages and an empty title.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    private TextView mTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_activity_external_preview);
        // The cast is unchecked because the extra comes back as a plain Serializable.
        List<LocalMedia> images = (List<LocalMedia>) getIntent().getSerializableExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST);
        if (images != null) {
            mImages = images;
        }
        mTitle = (TextView) findViewById(R.id.picture_title);
        ViewPager pager = (ViewPager) findViewById(R.id.picture_preview_pager);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int position = getIntent().getIntExtra(PictureConfig.EXTRA_POSITION, 0);
        // Passing false jumps without animation. ViewPager clamps the index, so a start of 7 with
        // three images lands on index 2.
        pager.setCurrentItem(position, false);
        // Called directly because selecting the page that is already current, such as 0 on open,
        // fires no onPageSelected. Reading getCurrentItem uses the clamped index, so the example
        // of 7 shows "3/3".
        showTitle(pager.getCurrentItem());
    }

    private void showTitle(int position) {
        // Index 0 of four images reads "1/4"; an empty list shows no title.
        mTitle.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is made each time a page is instantiated; views of pages the pager
            // dropped are not reused.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Glide loads from the media path, and the load is tied to this activity's lifecycle.
            Glide.with(PictureExternalPreviewActivity.this).load(mImages.get(position).getPath()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view pairs with addView above, so the container does not keep a page
            // the pager has released.
            container.removeView((View) object);
        }
    }
}
