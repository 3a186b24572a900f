/*
 * Attaches itself to the injected SearchPresenter, asks it for hot words, and starts a search at
 * once if the intent carried a query. Searches come from the editor action, the search button or a
 * tapped hot-word chip. All of them go through search, which swaps the hot-word panel for the
 * result list. The presenter calls back into showHotWordList, showSearchResultList and showError.
 * Results are mapped into the category book type so the shared SubCategoryAdapter can show them.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVActivity;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.ui.contract.SearchContract;
import com.alvodex.readera.ui.easyadapter.SubCategoryAdapter;
import com.alvodex.readera.ui.presenter.SearchPresenter;
import com.alvodex.readera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * Search by title or author: the hot words until a search is made, then the books found.
 */
public class SearchActivity extends BaseRVActivity<BooksByCats.BooksBean> implements SearchContract.View {

    @Inject
    SearchPresenter mPresenter;

    @Bind(R.id.search_input)
    EditText mEtSearch;
    @Bind(R.id.search_hot_layout)
    LinearLayout mHotLayout;
    @Bind(R.id.search_hot_words)
    GridLayout mHotWords;

    private static final String QUERY = "query";

    /**
     * Holds the intent's query. getStringExtra gives null when the extra is absent, and the
     * isEmpty check in configViews tolerates that.
     */
    private String query = "";

    public static void startActivity(Context context, String query) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(QUERY, query);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("搜索");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        query = getIntent().getStringExtra(QUERY);
    }

    @Override
    public void configViews() {
        // Both flags are false here, whereas SubCategoryListActivity passes true for both.
        initAdapter(SubCategoryAdapter.class, false, false);
        mEtSearch.setText(query);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(mEtSearch.getText().toString().trim());
                // Returning true consumes every editor action, whatever its id, so each one
                // triggers a search.
                return true;
            }
        });
        // The view is attached before the first requests are made.
        mPresenter.attachView(this);
        mPresenter.getHotWordList();
        if (!TextUtils.isEmpty(query)) {
            search(query);
        }
    }

    @OnClick(R.id.search_btn)
    public void onSearch() {
        search(mEtSearch.getText().toString().trim());
    }

    /** An empty keyword is not sent. */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        // Once any non-empty search runs, the hot words stay hidden; nothing in this class shows
        // them again.
        mHotLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mPresenter.getSearchResultList(key);
    }

    @Override
    public void showHotWordList(List<String> list) {
        // Clearing first keeps repeated deliveries from stacking duplicate chips.
        mHotWords.removeAllViews();
        for (final String word : list) {
            TextView chip = new TextView(this);
            chip.setText(word);
            chip.setTextColor(getResources().getColor(R.color.common_h1));
            chip.setBackgroundResource(R.drawable.shape_search_hot_word);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // These margins are raw pixels, so the visible gap varies with screen density.
            params.setMargins(8, 8, 8, 8);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Putting the word into the input keeps the field in step with what was
                    // searched.
                    mEtSearch.setText(word);
                    search(word);
                }
            });
            mHotWords.addView(chip, params);
        }
    }

    @Override
    public void showSearchResultList(List<Recommend.RecommendBooks> list) {
        List<BooksByCats.BooksBean> books = new ArrayList<>();
        for (Recommend.RecommendBooks book : list) {
            // The empty fifth argument fills a field the search results do not provide. Id, cover,
            // title, author, intro, follower count and retention carry over.
            books.add(new BooksByCats.BooksBean(book._id, book.cover, book.title, book.author, "",
                    book.shortIntro, book.latelyFollower, book.retentionRatio));
        }
        // Each result set replaces the previous list rather than appending to it; searches here
        // are not paged.
        mAdapter.clear();
        mAdapter.addAll(books);
        if (books.isEmpty()) {
            mRecyclerView.showEmpty();
            ToastUtils.showToast("暂无数据");
        }
    }

    @Override
    public void onItemClick(int position) {
        BookDetailActivity.startActivity(this, mAdapter.getItem(position)._id);
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
    }
}
