/*
 * Reads a list of image addresses and a start index from the intent. It builds a ViewPager whose
 * adapter creates a full-size ImageView for each address, loaded through ImageManager, and keeps
 * the "n/m" text in step through onPageSelected. A missing extra, or one that is not a list, gives
 * an empty list: no pages and an empty indicator.
 */
package com.alneto.motwonhomesh.img_browse;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. Extras: "image_urls", a list of URLs, server paths or local files, and
 * "image_index", the page to open on; an "n/m" indicator shows the current page.
 */
public class ImagePagerActivity extends BaseActivity<BasePresenter> {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private List<String> urls;
    private TextView indicatorTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        Object extra = getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        // A missing extra is null and fails instanceof, so it also becomes an empty list; the
        // element type is not checked, hence the unchecked cast.
        urls = extra instanceof List ? (List<String>) extra : new ArrayList<String>();
        // Clamped into range: with 5 addresses, 7 becomes 4 and -2 becomes 0; with an empty list,
        // min gives at most -1 and max then gives 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0), urls.size() - 1));
        ViewPager pager = findViewById(R.id.image_pager);
        indicatorTv = findViewById(R.id.image_indicator_tv);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // No scroll animation. The indicator is set directly because onPageSelected does not fire
        // when the start page is already page 0.
        pager.setCurrentItem(index, false);
        showIndicator(index);
    }

    @Override
    protected void loadData() {

    }

    private void showIndicator(int position) {
        // The shown number is 1-based: page index 2 of 5 passes 3 and 5 to the format.
        indicatorTv.setText(urls.isEmpty() ? "" : getString(R.string.image_pager_indicator, position + 1, urls.size()));
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageManager.getInstance().loadImage(ImagePagerActivity.this, urls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages that move out of range are removed from the container, and instantiateItem
            // builds them again when needed.
            container.removeView((View) object);
        }
    }
}
