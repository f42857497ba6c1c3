/*
 * Shows a paged vertical list of users for the sex type passed in the fragment arguments, below a
 * header that holds an ad banner and eight category tiles. bindView reads the argument, builds the
 * list and header, then requests the ads and the first page. Pull-to-refresh, a scroll that stops
 * at the footer and a BrowseEvent all go through getHomeList, which sends the shared page index.
 * The shared state field decides whether setAdapterInfo replaces or appends the result, and
 * loadFailed resets the flags when a page fails. Network results are bound to the fragment's
 * DESTROY event, and the EventBus registration made in bindView is removed in onDestroy.
 */
package com.tallaro.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.tallaro.adapter.BaseRecyclerHeaderAdapter;
import com.tallaro.adapter.HomeAdapter;
import com.tallaro.entity.AdEntity;
import com.tallaro.entity.UserListEntity;
import com.tallaro.event.BrowseEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.base.BaseFragment;
import com.tallaro.widget.SwipeLoadMoreLayout;
import com.luck.picture.lib.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.utils.AppUtils;
import com.utils.SpUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Only recyclerView and swiperefreshlayout are bound by annotation; the banner, labels and tiles
 * live in the inflated header and are looked up by hand in initRecyclerView.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    Banner banner;
    TextView sexTypeTv;
    TextView sexTypeThreeTv;
    LinearLayout llUnmarried;
    LinearLayout llBusiness;
    LinearLayout llGreatRelatives;
    LinearLayout llGreatSonInLaw;
    LinearLayout llDivorce;
    LinearLayout llWorkingPartTime;
    LinearLayout llUrgentMarriage;
    LinearLayout llThreeHigh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Handed to HomeAdapter at construction; row clicks read users from it, shifting the position
     * by one for the header.
     */
    List<UserListEntity.DataBean> mList;
    private HomeAdapter mAdapter;
    /**
     * Screen width in pixels, read in bindView and used by GlideImageLoader to size each banner
     * image.
     */
    int width;
    private int state = 0;// 当前状态 第一次默认是刷新  加载更多是1 刷新是0
    private static final int REFRESH = 0;
    private static final int LOAD_MORE = 1;
    private boolean isMoreLoading = false;// 是否正在 加载更多
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page number sent with each list request: reset to 1 on refresh, raised by one
     * before a load-more.
     */
    private int PAGE_INDEX = 1;
    /**
     * Taken from the "sex" argument; picks the header labels (only 0 and 1 set them) and is sent
     * with the list request and the category intents.
     */
    private int sexType;
    /**
     * titleOne and titleTwo are set only by the sexType switch in initRecyclerView, so for any
     * other sexType they stay null and onClick passes null as "name".
     */
    private String titleOne;
    private String titleTwo;
    /**
     * Refreshed on every scroll, then compared with the adapter's item count when scrolling stops.
     */
    private int lastVisibleItem;// 最后可见的Item的 Position
    private LinearLayoutManager mLayoutManager;
    @BindView(com.tallaro.android.R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;

    /**
     * The sex value goes into the arguments bundle, which bindView reads back; for example
     * newInstance(1) selects the second set of header labels.
     */
    public static HomeFragment newInstance(int sex) {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        args.putInt("sex", sex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        WindowManager wm = getActivity().getWindowManager();
        // sexType must be read before initRecyclerView, whose label switch depends on it.
        sexType = getArguments().getInt("sex");
        width = wm.getDefaultDisplay().getWidth();
        // The list must be built first: getAdList needs the banner found in the header, and
        // getHomeList and loadFailed use mAdapter and swiperefreshlayout.
        initRecyclerView();
        getAdList();
        getHomeList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BrowseEvent event) {
        // Only the "homeRefresh" marker reloads, from the first page in replace mode; a filter's
        // event carries no marker.
        if ("homeRefresh".equals(event.getIsReload())) {
            state = REFRESH;
            PAGE_INDEX = 1;
            getHomeList();
        }
    }

    private void getAdList() {
        // Only a code of 1 fills the banner; any other code leaves it unconfigured, and an error
        // is only logged.
        RetrofitManager.builder().getAdvs(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AdEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<AdEntity>() {

                    @Override
                    public void onNext(AdEntity data) {
                        if (data.getCode() == 1) {
                            List<AdEntity.DataBean> adBeans = data.getData();
                            List<String> strings = new ArrayList<>();
                            // Builds one image URL for each ad, in the ads' order, by appending
                            // its picture name to a fixed image path.
                            for (int i = 0; i < adBeans.size(); i++) {
                                strings.add("http://api.matchmaker.example/UpLoadFile/image/" + adBeans.get(i).getAdv_pic());
                            }
                            // Every setting is applied before start(), which is chained as the
                            // last call.
                            banner.setBannerStyle(1);
                            //设置图片加载器
                            banner.setImageLoader(new GlideImageLoader());
                            //设置图片集合
                            banner.setImages(strings);
                            //设置banner动画效果
                            banner.setBannerAnimation(Transformer.Default);
                            //设置轮播时间
                            banner.setDelayTime(3000);
                            //设置自动轮播
                            banner.isAutoPlay(true);
                            //设置指示器位置（当banner模式中有指示器时）
                            banner.setIndicatorGravity(7).start();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Log.e(TAG, "onError " + e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });


    }

    @Override
    public void onStart() {
        super.onStart();
        // Rotation runs only while the fragment is started; onStop pauses it again.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * The header views are found and wired before the header goes to HomeAdapter, which places the
     * header at adapter position 0; the footer starts hidden until a load-more shows it.
     */
    private void initRecyclerView() {
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefreshlayout.setColorSchemeResources(com.tallaro.android.R.color.colorPrimary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        // Inflated without a parent so that HomeAdapter can attach it as its header row.
        View headerView = View.inflate(getActivity(), com.tallaro.android.R.layout.home_header_view, null);
        banner = (Banner) headerView.findViewById(com.tallaro.android.R.id.banner);
        sexTypeTv = (TextView) headerView.findViewById(com.tallaro.android.R.id.sex_type_tv);
        sexTypeThreeTv = (TextView) headerView.findViewById(com.tallaro.android.R.id.sex_type_three_tv);
        llUnmarried = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_unmarried);
        llBusiness = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_business);
        llGreatRelatives = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_great_relatives);
        llGreatSonInLaw = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_great_son_in_law);
        llDivorce = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_divorce);
        llWorkingPartTime = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_working_part_time);
        llUrgentMarriage = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_urgent_marriage);
        llThreeHigh = (LinearLayout) headerView.findViewById(com.tallaro.android.R.id.ll_three_high);
        llUnmarried.setOnClickListener(this);
        llBusiness.setOnClickListener(this);
        llGreatRelatives.setOnClickListener(this);
        llGreatSonInLaw.setOnClickListener(this);
        llDivorce.setOnClickListener(this);
        llWorkingPartTime.setOnClickListener(this);
        llUrgentMarriage.setOnClickListener(this);
        llThreeHigh.setOnClickListener(this);
        mAdapter = new HomeAdapter(mList, headerView, getActivity(), recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.hideFooter();
        // Sets both the visible labels and the titles that onClick passes on for the two tiles
        // whose wording depends on sex.
        switch (sexType) {
            case 0:
                sexTypeTv.setText("招上门女婿");
                titleOne = "招上门女婿";
                sexTypeThreeTv.setText("白富美");
                titleTwo = "白富美";
                break;
            case 1:
                sexTypeTv.setText("上门女婿");
                titleOne = "上门女婿";
                sexTypeThreeTv.setText("高富帅");
                titleTwo = "高富帅";
                break;
            default:
                break;
        }

        //刷新
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode and page are reset before the request so that setAdapterInfo replaces the
                // list with page 1.
                state = REFRESH;
                PAGE_INDEX = 1;
                getHomeList();
                mAdapter.hideFooter();
            }
        });
        //加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后可见的Item的Position
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling settles with the last adapter item, the footer, in view.
                // isMoreLoading blocks repeat requests until a response, an error or being offline
                // clears it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !isMoreLoading) {
                    // 最后一个是footView
                    swiperefreshlayout.setRefreshing(false);
                    mAdapter.showFooter();
                    state = LOAD_MORE;
                    isMoreLoading = true;
                    // The page advances before the request; loadFailed rolls it back, an empty page
                    // does not.
                    PAGE_INDEX++;
                    getHomeList();
                }
            }
        });
        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerHeaderAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The header takes adapter position 0, so a tap on position 3 opens mList.get(2);
                // appending "" turns the user id into a string.
                bundle.putString("userId", mList.get(position - 1).getUser_id() + "");
                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);
            }
        });
    }

    /**
     * 获取列表
     */
    private void getHomeList() {
        // When offline, a toast is shown and no request is made; the loading flags are reset as
        // on a failed request.
        if (!AppUtils.isNetworkConnected(getActivity())) {
            toast("网络未连接");
            loadFailed();
        } else {
            // The request sends the token stored in SpUtil, sexType, PAGE_INDEX and a page size of
            // 20.
            showLoading();
            String token = SpUtil.getString(getActivity(), "token");
            // bindUntilEvent(DESTROY) disposes of the request when the fragment is destroyed, so
            // later callbacks do not reach its views.
            RetrofitManager.builder().getHomeList(token, sexType, PAGE_INDEX, PAGE_SIZE).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(this.<UserListEntity>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<UserListEntity>() {

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(UserListEntity data) {
                    // All list handling happens in setAdapterInfo; onComplete does nothing
                    // further.
                    hideLoadingDialog();
                    setAdapterInfo(data);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError " + e);
                    hideLoadingDialog();
                    loadFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void setAdapterInfo(UserListEntity entity) {
        // Only code 1 changes the list. Any other code leaves it and resets the flags as a failed
        // request does.
        if (entity.getCode() == 1) {
            // The data is copied into a new list before it goes to the adapter.
            List<UserListEntity.DataBean> beans = new ArrayList<>();
            beans.addAll(entity.getData());
            swiperefreshlayout.setRefreshing(false);
            if (beans.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // The mode chosen by the caller decides the result: after a refresh, 20 users
                // replace the list; after a load-more of page 2, they are appended.
                if (state == REFRESH) {
                    mAdapter.addRefreshBeans(beans);
                } else {
                    mAdapter.addMoreBeans(beans);
                    // Only the append path clears isMoreLoading; a refresh leaves the flag
                    // unchanged.
                    isMoreLoading = false;
                }
            } else {
                isMoreLoading = false;
                mAdapter.hideFooter();
            }
        } else {
            loadFailed();
        }
    }

    /**
     * A page that failed or was refused ends loading: the spinner stops, the footer hides, the flag
     * is cleared so the next scroll to the bottom requests again, and a load-more gives its page
     * back so that page is asked for again.
     */
    private void loadFailed() {
        swiperefreshlayout.setRefreshing(false);
        isMoreLoading = false;
        mAdapter.hideFooter();
        // Only a load-more rolls back: page 3 failing returns PAGE_INDEX to 2, so the next scroll
        // to the bottom asks for page 3 again; a refresh stays on page 1.
        if (state == LOAD_MORE) {
            PAGE_INDEX--;
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        // Each tile opens HomeListActivity with sexType, its index from 0 to 7 and a display name;
        // only the urgent tile changes the target activity.
        Intent intent = new Intent(getActivity(), HomeListActivity.class);
        intent.putExtra("sexType", sexType);
        switch (v.getId()) {
            case com.tallaro.android.R.id.ll_unmarried:
                intent.putExtra("index", 0);
                intent.putExtra("name", "未婚");
                break;
            case com.tallaro.android.R.id.ll_business:
                intent.putExtra("index", 1);
                intent.putExtra("name", "经商");
                break;
            case com.tallaro.android.R.id.ll_great_relatives:
                intent.putExtra("index", 2);
                intent.putExtra("name", "父母为子女找");
                break;
            case com.tallaro.android.R.id.ll_great_son_in_law:
                intent.putExtra("index", 3);
                // The name comes from the sexType switch, not a fixed label.
                intent.putExtra("name", titleOne);
                break;
            case com.tallaro.android.R.id.ll_divorce:
                intent.putExtra("index", 4);
                intent.putExtra("name", "离异");
                break;
            case com.tallaro.android.R.id.ll_working_part_time:
                intent.putExtra("index", 5);
                intent.putExtra("name", "打工");
                break;
            case com.tallaro.android.R.id.ll_urgent_marriage:
                // setClass changes the target activity while keeping the extras already put on the
                // intent.
                intent.setClass(getActivity(), UrgentMarriageActivity.class);
                intent.putExtra("index", 6);
                intent.putExtra("name", "急婚");
                intent.putExtra("sexType", sexType);
                break;
            case com.tallaro.android.R.id.ll_three_high:
                intent.putExtra("index", 7);
                intent.putExtra("name", titleTwo);
                break;
        }
        ActivityUtils.startActivity(intent);
    }

    /**
     * Declared as an inner class so that it can read the fragment's width field when sizing each
     * banner image.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the MATCH_PARENT width with the screen width; the height stays
            // WRAP_CONTENT, and CENTER_CROP fills the view with the image.
            imageParams.width = width;
            imageView.setLayoutParams(imageParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The path is one of the URL strings built in getAdList.
            Glide.with(context).load(path).into(imageView);
        }

    }

    @Override
    public int getContentLayout() {
        return com.tallaro.android.R.layout.fragment_home;
    }


}
