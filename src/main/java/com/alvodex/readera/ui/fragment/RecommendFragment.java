/*
 * Shows a three-column grid of books: the local shelf first, then the server's recommendations for
 * the user's chosen sex that are not already on it. configViews builds the adapter and starts the
 * first refresh. Each refresh asks RecommendPresenter for the list, which answers through
 * showRecommendList, showError and complete. The fragment listens on EventBus from initDatas until
 * onDestroyView, and a sex choice or a shelf change triggers another refresh.
 */
package com.alvodex.readera.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.bean.support.RefreshCollectionListEvent;
import com.alvodex.readera.bean.support.UserSexChooseFinishedEvent;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.manager.CollectionsManager;
import com.alvodex.readera.manager.SettingManager;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.contract.RecommendContract;
import com.alvodex.readera.ui.easyadapter.RecommendAdapter;
import com.alvodex.readera.ui.presenter.RecommendPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费: the books on the local shelf, then the books recommended for the sex the user chose.
 */
public class RecommendFragment extends BaseRVFragment<RecommendPresenter, Recommend.RecommendBooks>
        implements RecommendContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Registered here and unregistered in onDestroyView; the two @Subscribe methods below only
        // receive events between these calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        initAdapter(RecommendAdapter.class, true, false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The sex is read from SettingManager at each refresh, so a refresh after a new choice
        // fetches the matching list.
        mPresenter.getRecommendList(SettingManager.getInstance().getUserChooseSex());
    }

    @Override
    public void showRecommendList(List<Recommend.RecommendBooks> list) {
        // Merges by _id with the shelf in front: shelf ids [a, b] and recommendations [b, c] show
        // a, b, c, so a recommended book already on the shelf appears once. Recommended books are
        // appended to the list returned by getCollectionList.
        List<Recommend.RecommendBooks> books = CollectionsManager.getInstance().getCollectionList();
        List<String> ids = new ArrayList<>();
        for (Recommend.RecommendBooks book : books) {
            ids.add(book._id);
        }
        for (Recommend.RecommendBooks book : list) {
            if (!ids.contains(book._id)) {
                books.add(book);
            }
        }
        // The adapter is cleared before the merged list is added, so each answer replaces the grid
        // rather than extending it.
        mAdapter.clear();
        mAdapter.addAll(books);
    }

    @Override
    public void onItemClick(int position) {
        BookDetailActivity.startActivity(activity, mAdapter.getItem(position)._id);
    }

    /**
     * Delivered on the main thread because the handler ends up touching the view through
     * onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChoose(UserSexChooseFinishedEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionChanged(RefreshCollectionListEvent event) {
        onRefresh();
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
