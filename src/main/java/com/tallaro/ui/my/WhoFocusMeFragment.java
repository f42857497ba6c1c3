/*
 * Shows a paged list of users from the whoFocusMe request, and only when the stored is_vip is 1.
 * It supports pull-to-refresh and loading more when the list is scrolled to its end. Tapping a row
 * opens ProductDetailActivity with that row's user id. Pull, scroll and FocusEvent all set state
 * and PAGE_INDEX and then call initData, which sends the request with those values and gives the
 * reply to the adapter. The fragment is registered with EventBus from bindView until onDestroy.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.MyApp;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.WhoLookMeAdapter;
import com.tallaro.android.R;
import com.tallaro.entity.WhoLookMeEntity;
import com.tallaro.event.FocusEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.base.BaseFragment;
import com.tallaro.ui.home.ProductDetailActivity;
import com.tallaro.widget.SwipeLoadMoreLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc: 谁关注我
 */

public class WhoFocusMeFragment extends BaseFragment {
    /**
     * These fields are filled by WhoFocusMeFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.look_who_rv)
    RecyclerView lookWhoRv;
    @BindView(R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;

    private LinearLayoutManager mLayoutManager;
    /**
     * state, as it is when a request is made, decides whether its response goes to addRefreshBeans
     * (REFRESH) or addMoreBeans (LOAD_MORE).
     */
    private int state = 0;
    private static final int REFRESH = 0;
    private static final int LOAD_MORE = 1;
    /**
     * Set when a load-more is sent and cleared by its reply or error; while it is true, reaching
     * the end of the list starts no request.
     */
    private boolean isMoreLoading = false;
    private WhoLookMeAdapter mAdapter;
    /**
     * Adapter position of the last visible row, updated on every scroll and compared with
     * getItemCount to detect the end of the list.
     */
    private int lastVisibleItem;
    /**
     * Page number sent with the next request: refresh resets it to 1, each load-more adds 1 and a
     * failed load-more takes it back.
     */
    private int PAGE_INDEX = 1;
    private static final int PAGE_SIZE = 10;
    private List<WhoLookMeEntity.DataBean> mList = new ArrayList<>();
    public static final String TYPE = "type";
    private int totalPageCount = 0;

    /**
     * Creates the fragment with the type string saved in its arguments under TYPE.
     */
    public static WhoFocusMeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(TYPE, type);
        WhoFocusMeFragment fragment = new WhoFocusMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_focus;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so FocusEvents are received for that
        // whole span.
        EventBus.getDefault().register(this);
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lookWhoRv.setLayoutManager(mLayoutManager);
        mAdapter = new WhoLookMeAdapter(mList, getActivity(), lookWhoRv, 1);
        lookWhoRv.setAdapter(mAdapter);
        // The footer starts hidden and is shown when a load-more starts.
        mAdapter.hideFooter();
        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The row's user_id is passed on as text under the key "userId".
                bundle.putString("userId", mList.get(position).getUser_id() + "");
                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from page 1 in REFRESH state; hideFooter runs right after
                // the request is sent, because the reply arrives later on the main thread.
                state = REFRESH;
                PAGE_INDEX = 1;
                initData();
                mAdapter.hideFooter();
            }
        });
        lookWhoRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load-more starts only when scrolling has stopped, the last adapter position is
                // visible and none is pending; for example, with getItemCount 11, lastVisibleItem
                // must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !isMoreLoading) {
                    // Any pull indicator is turned off so that only the footer shows progress.
                    swiperefreshlayout.setRefreshing(false);
                    mAdapter.showFooter();
                    //底部显示LoadMoreView
                    state = LOAD_MORE;
                    isMoreLoading = true;
                    // The page is advanced before the request is sent; onError undoes this if the
                    // load fails.
                    PAGE_INDEX++;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 刷新数据
    @Subscribe
    public void onEvent(FocusEvent event) {
        Log.i("refresh:", event.getIsReload());
        // "refreshT" and "delete" both reload from page 1 in the same way, and other values are
        // ignored; getIsReload must not be null because equals is called on it.
        if (event.getIsReload().equals("refreshT")) {
            state = REFRESH;
            PAGE_INDEX = 1;
            initData();
            mAdapter.hideFooter();
        }
        if (event.getIsReload().equals("delete")) {
            state = REFRESH;
            PAGE_INDEX = 1;
            initData();
            mAdapter.hideFooter();
        }
    }

    @Override
    public void initData() {
        // Unless is_vip is 1, nothing is sent, and the list and indicators are left as they are.
        if (SpUtil.getInt(getActivity(), "is_vip") != 1) {
            return;
        }
        // A reply is handled by the state its request was made in: a refresh may start while a
        // load-more is still on its way. No reply arrives after the fragment is destroyed.
        final int requestState = state;
        // PAGE_INDEX is read when the request is built, so later changes affect only later
        // requests.
        RetrofitManager.builder().whoFocusMe(SpUtil.getString(MyApp.getApplication(), "token"), 1, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<WhoLookMeEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<WhoLookMeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WhoLookMeEntity entity) {
                        // Only code 1 changes the list. Another code ends the request as an error
                        // does.
                        if (entity.getCode() == 1) {
                            // The page is copied into a fresh list; getData must not return null,
                            // or addAll throws.
                            List<WhoLookMeEntity.DataBean> newList = new ArrayList<>();
                            newList.addAll(entity.getData());
                            swiperefreshlayout.setRefreshing(false);
                            // An empty page clears the loading flag and hides the footer; an empty
                            // first page empties the list.
                            if (newList.size() > 0 || requestState == REFRESH) {
                                swiperefreshlayout.setVisibility(View.VISIBLE);
                                if (requestState == REFRESH) {
                                    mAdapter.addRefreshBeans(newList);
                                } else {
                                    mAdapter.addMoreBeans(newList);
                                    isMoreLoading = false;
                                }

                            } else {
                                isMoreLoading = false;
                                mAdapter.hideFooter();
                            }

                        } else {
                            // Passing null as the Throwable is allowed because onError never reads
                            // its argument.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the flag and both indicators are reset, so the user can try
                        // again by scrolling or pulling; a scroll asks for the failed page again
                        // unless a refresh has gone back to page 1 since.
                        isMoreLoading = false;
                        mAdapter.hideFooter();
                        swiperefreshlayout.setRefreshing(false);
                        // For example, if a load-more for page 3 fails while state is still
                        // LOAD_MORE, PAGE_INDEX goes back to 2, and the next scroll asks for page
                        // 3 again.
                        if (requestState == LOAD_MORE && state == LOAD_MORE) {
                            PAGE_INDEX--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
