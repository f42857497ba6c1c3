/*
 * Lists the users the current user follows, with pull-to-refresh and paging when scrolling to the
 * bottom. Refresh gestures and FocusEvent posts set state to REFRESH and PAGE_INDEX to 1, then
 * call initData. A scroll that reaches the last item sets LOAD_MORE, advances PAGE_INDEX and sets
 * isMoreLoading. initData sends the request, and its reply replaces or extends the adapter's list
 * and clears these flags. The EventBus subscription lasts from bindView to onDestroy.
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

public class MyFocusFragment extends BaseFragment {

    /**
     * Stores the type string in the arguments under TYPE; the pager passes "my".
     */
    public static MyFocusFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putCharSequence(TYPE, type);
        MyFocusFragment fragment = new MyFocusFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.look_who_rv)
    RecyclerView lookWhoRv;
    @BindView(R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;

    private MeLookWhoAdapter mAdapter;


    /**
     * Stays true from the start of a load-more until its reply or failure, so further scrolls to
     * the end start no second request.
     */
    private boolean isMoreLoading = false;

    private static final int REFRESH = 0;   //   刷新
    private static final int LOAD_MORE = 1;   //  加载更多

    /**
     * One-based page number sent with each request; refresh resets it to 1.
     */
    private int PAGE_INDEX = 1;   //第几页
    private static final int PAGE_SIZE = 20;  //每页请求的数据
    /**
     * Refreshed on every scroll and read when scrolling stops to detect the end of the list.
     */
    private int lastVisibleItem;

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so FocusEvents are received for the whole
        // life of the view.
        EventBus.getDefault().register(this);


        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lookWhoRv.setLayoutManager(linearLayoutManager);

        mAdapter = new MeLookWhoAdapter(mList, getActivity(), lookWhoRv, 1, 1);
        lookWhoRv.setAdapter(mAdapter);
        mAdapter.hideFooter();

        // Reads the user_id at the clicked position from mList and opens ProductDetailActivity
        // with it as the "userId" string.
        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("userId", "" + mList.get(position).getUser_id());
                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);
            }
        });


        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                // state must be set before initData, because its reply reads the state of its
                // request to choose between replacing the list and appending to it.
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

                // Fires when scrolling stops with the last item visible: with getItemCount() of
                // 20, lastVisibleItem must be 19, since 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!isMoreLoading) {
                        // Stops any pull-to-refresh spinner, so only the footer shows progress
                        // during load-more.
                        swiperefreshlayout.setRefreshing(false);
                        mAdapter.showFooter();
                        state = LOAD_MORE;

                        isMoreLoading = true;
                        // The page is advanced before the request; onError steps it back if the
                        // load fails.
                        PAGE_INDEX++;
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //  dx  水平方向滑动的距离（负值表示左滑）
                //  dy  垂直方向滑动的距离 (负值表示上滑)
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * "refresh" and "delete" both reload from page 1 in the same way; any other value is ignored.
     */
    @Subscribe
    public void onEvent(FocusEvent event) {
        Log.i("refresh:", event.getIsReload());
        if (event.getIsReload().equals("refresh")) {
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

    /**
     * Shared by the adapter and the item click handler, which looks users up in it by position.
     */
    private List<MeLookWhoEntity.DataBean> mList = new ArrayList<>();
    private int state = REFRESH;
    public static final String TYPE = "type";

    @Override
    public void initData() {
        // A reply is handled by the state its request was made in: a refresh may start while a
        // load-more is still on its way. No reply arrives after the fragment is destroyed.
        final int requestState = state;

        // Sends the stored login token with the current page. The call runs on an IO thread, the
        // reply arrives on the main thread, and bindUntilEvent drops it once the fragment reaches
        // DESTROY.
        RetrofitManager.builder().myFocus(SpUtil.getString(MyApp.getApplication(), "token"), 0, PAGE_INDEX, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MeLookWhoEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<MeLookWhoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MeLookWhoEntity myFocusEntity) {
                        // Only code 1 fills the list. Any other code ends the request as an error
                        // does.
                        if (myFocusEntity.getCode() == 1) {

                            List<MeLookWhoEntity.DataBean> list = new ArrayList<>();

                            list.addAll(myFocusEntity.getData());


                                // Every code-1 reply stops the refresh spinner, whether it came
                                // from a refresh or a load-more.
                                swiperefreshlayout.setRefreshing(false);


                            // A non-empty page or any refresh reply goes to the adapter: a refresh
                            // replaces the list and a load-more appends to it.
                            if (list.size() > 0 || requestState == REFRESH) {
                                swiperefreshlayout.setVisibility(View.VISIBLE);

                                if (requestState == REFRESH) {
                                    mAdapter.addRefreshBeans(list);
                                } else {
                                    mAdapter.addMoreBeans(list);
                                    isMoreLoading = false;
                                }

                            } else {
                                // An empty page ends loading more: the flag is cleared and the
                                // footer hidden. PAGE_INDEX keeps its advanced value. An empty
                                // first page empties the list.
                                isMoreLoading = false;
                                mAdapter.hideFooter();
                            }

                        } else {
                            // Reuses the failure path for a non-1 code; onError does not read its
                            // argument, so null is accepted.
                            onError(null);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        // Clears the load-more guard on every failure so the next scroll to the
                        // end can try again.
                        isMoreLoading = false;
                        mAdapter.hideFooter();
                        // A scroll asks for the failed page again unless a refresh has gone back to
                        // page 1 since.
                        if (requestState == LOAD_MORE && state == LOAD_MORE) {
                            PAGE_INDEX--;
                        }
                        // After unbind this field is null; the request is released at destroy, and
                        // the check stays as a guard.
                        if (swiperefreshlayout != null)
                            swiperefreshlayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_focus;
    }
}
