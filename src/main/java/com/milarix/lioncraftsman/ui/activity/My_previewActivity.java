/*
 * Shows a list of images as full-screen pages the user can swipe through. initViews reads a start
 * index and a list of image sources from the launching Intent. It hands the list to the inner
 * adapter, which inflates one zoomable PhotoView page per entry and loads the image into it with
 * Glide, then opens the pager at the start index. The Toolbar from the layout becomes the action
 * bar, and its home arrow closes the screen. The callers must put the "position" int and the
 * "nextlist" string list extras on the Intent.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.ui.widget.ViewPagerFixed;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class My_previewActivity extends BaseActivity {

    /**
     * No presenter is used by this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_preview;
    }

    /** The layout has its own Toolbar, so the base title bar is left out. */
    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * Index of the page shown first, taken from the "position" extra; it stays 0 when the extra is
     * absent.
     */
    private int pos=0;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.vp)
    ViewPagerFixed vp;
    previewAdapter adapter;

    /**
     * Image sources for the pages, replaced in initViews by the "nextlist" extra. The adapter's
     * getCount and instantiateItem read this field directly, not the list passed to the adapter's
     * constructor.
     */
    List<String> this_list=new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is the only item handled here, and it closes the screen; any other item
        // goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        // Binding must come first, because mToolbar and vp stay null until it runs.
        ButterKnife.bind(this);
        mToolbar.setTitle("预览");
        setSupportActionBar(mToolbar);

        Intent intent=this.getIntent();
        pos=intent.getIntExtra("position",0);
        this_list=intent.getStringArrayListExtra("nextlist");

        // The adapter is built only after this_list holds the Intent's list, so its page count
        // matches the images passed in.
        adapter=new previewAdapter(this,this_list);
        vp.setAdapter(adapter);
        // The page is selected after the adapter is set, because the pager has no pages to select
        // before that.
        vp.setCurrentItem(pos);
        // Keeps up to three pages inflated on each side of the current one, so at page 5, pages 2
        // to 8 stay loaded.
        vp.setOffscreenPageLimit(3);
    }

    /**
     * Builds each page from an inflated item layout and uses that layout view as the page key,
     * which isViewFromObject and destroyItem both depend on.
     */
    class previewAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private Context context;
        private List<String> pre_list;

        public previewAdapter(Context context, List<String>list){
            this.context = context;
            pre_list =list;
            // Uses the activity's inflater, so pages inflate with the activity's theme.
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // The object here is the layout view returned by instantiateItem, so it is simply
            // removed from the pager.
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(View container)
        {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader)
        {
        }

        @Override
        public Parcelable saveState()
        {
            // Returns null, so no adapter state is saved or restored across configuration changes.
            return null;
        }

        @Override
        public void startUpdate(View container)
        {
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the pager drop and rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // A page matches its key only if it is the same view returned by instantiateItem.
            return view.equals(object);
        }

        @Override
        public int getCount() {
            return this_list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // The layout is inflated without attaching it, because it is added to the container by
            // hand below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
            if (My_previewActivity.this != null) {
                // The same local image serves as both the placeholder while loading and the
                // fallback when loading fails.
                Glide.with(My_previewActivity.this).load(this_list.get(position)).apply(new RequestOptions()
                        .placeholder(R.mipmap.local_image).error(R.mipmap.local_image)).into(imageView);
            }
            ((ViewPager) container).addView(imageLayout, 0);
            // The inflated layout itself is returned as the page key.
            return imageLayout;
        }

    }

    PhotoViewAttacher mAttacher;
}
