/*
 * Shows a paged list, fetched with meLookWho, in a RecyclerView inside a pull-to-refresh layout. A
 * pull, or a FocusEvent carrying "delete", reloads from page 1. Reaching the end of the list while
 * the scroll is idle asks for the next page and shows the adapter's footer. Every reply comes to
 * the main thread and is handled according to the state its request was made in. The fragment
 * registers with EventBus when its views are bound and unregisters in onDestroy.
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
import com.tallaro.adapter.MeLookWhoAdapter;
import com.tallaro.android.R;
import com.tallaro.entity.MeLookWhoEntity;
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

public class MeLookWhoFragment extends BaseFragment{

    public static final String TYPE = "type";
    @BindView(R.id.look_who_rv)
    RecyclerView lookWhoRv;
    @BindView(R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;
    /**
     * state, as it is when a request is made, decides whether its response replaces the list
     * (REFRESH) or is appended to it (LOAD_MORE).
     */
    private int state = 0;  //0表示刷新，1表示加载更多
    private static final int REFRESH = 0;
    private static final int LOAD_MORE = 1;
    /**
     * Blocks a second load-more request while one is in flight. It is cleared when data arrives,
     * on an empty page, on another code and on error.
     */
    private boolean isMoreLoading = false;
    private MeLookWhoAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number sent with each request, starting at 1. A refresh resets it to 1, and a load-more
     * adds one before sending. Example: at page 3, reaching the end sends page 4; if that request
     * fails, it goes back to 3, so the next try asks for page 4 again.
     */
    private int PAGE_INDEX = 1;
    /**
     * Number of items asked for in each page request.
     */
    private final static int PAGE_SIZE = 10;
    private int totalPageCount = 0;
    /**
     * Position of the last visible row, refreshed on each scroll. The idle check compares it, plus
     * one, with the adapter's item count.
     */
    private int lastVisibleItem;
    /**
     * Handed to the adapter when it is created. The item click handler reads the tapped entry from
     * this list by position.
     */
    private List<MeLookWhoEntity.DataBean> mList = new ArrayList<>();

    public static MeLookWhoFragment newInstance (String type) {
                Bundle args = new Bundle();
                args.putCharSequence(TYPE, type);
                MeLookWhoFragment fragment = new MeLookWhoFragment();
                fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // Subscribes this fragment to events delivered to its onEvent handler. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lookWhoRv.setLayoutManager(mLayoutManager);

        mAdapter = new MeLookWhoAdapter(mList, getActivity(), lookWhoRv, 0, 0);
        lookWhoRv.setAdapter(mAdapter);

        // The footer stays hidden until a load-more begins.
        mAdapter.hideFooter();
        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Turns the numeric user id into a string by concatenation and passes it under the
                // key "userId".
                bundle.putString("userId", mList.get(position).getUser_id() + "");
                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);
            }
        });

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                // Loads more only when the scroll has stopped, the last row is visible and no
                // load-more is running. Example: with 10 items and lastVisibleItem 9, 9 + 1 == 10
                // starts page PAGE_INDEX + 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isMoreLoading) {
                    // Stops the pull spinner so that only the footer shows progress.
                    swiperefreshlayout.setRefreshing(false);
                    mAdapter.showFooter();
                    state = LOAD_MORE;
                    isMoreLoading = true;

                    PAGE_INDEX =  PAGE_INDEX + 1;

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
    @Subscribe
    public void onEvent(FocusEvent event) {
        Log.i("delete:", event.getIsReload());
        // Only the value "delete" triggers a reload. Other values are only logged.
        if(event.getIsReload().equals("delete")){
            state = REFRESH;
            PAGE_INDEX = 1;
            initData();
            mAdapter.hideFooter();
        }
    }
    @Override
    public void initData() {
        // A reply is handled by the state its request was made in: a refresh may start while a
        // load-more is still on its way. No reply arrives after the fragment is destroyed.
        final int requestState = state;
        // Sends the saved token, a fixed 1, the page number and the page size. The call runs on an
        // io thread, and the reply is handled on the main thread, where the views can be touched.
        RetrofitManager.builder().meLookWho(SpUtil.getString(MyApp.getApplication(), "token"), 1, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MeLookWhoEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<MeLookWhoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MeLookWhoEntity meLookWhoEntity) {
                        // Only code 1 fills the list; another code ends the request as an error does.
                        if (meLookWhoEntity.getCode() == 1){
                            // Copies the page into a new list before it is handed to the adapter.
                            List<MeLookWhoEntity.DataBean> data = new ArrayList<>();
                            data.addAll(meLookWhoEntity.getData());
                            swiperefreshlayout.setRefreshing(false);
                            // An empty page means nothing more to show and hides the footer. An
                            // empty first page empties the list.
                            if (data.size() > 0 || requestState == REFRESH) {
                                // Makes the list visible again once a page has been shown.
                                swiperefreshlayout.setVisibility(View.VISIBLE);
                                if (requestState == REFRESH) {
                                    mAdapter.addRefreshBeans(data);
                                } else {
                                    mAdapter.addMoreBeans(data);
                                    isMoreLoading = false;
                                }
                            } else {
                                isMoreLoading = false;
                                mAdapter.hideFooter();
                            }
                        } else {
                            // onError never reads its argument, so passing null runs the same
                            // cleanup for an unexpected code as for a failed call.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error clears both loading indicators, so a new refresh or load-more
                        // can start, and the failed page is asked for again unless a refresh has
                        // gone back to page 1 since.
                        swiperefreshlayout.setRefreshing(false);
                        isMoreLoading = false;
                        mAdapter.hideFooter();
                        if (requestState == LOAD_MORE && state == LOAD_MORE) {
                            PAGE_INDEX--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in bindView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_focus;
    }

}
