/*
 * Shows one source's category names in a plain list and opens SubCategoryListActivity for the
 * tapped name. startActivity packs type and source as extras; source titles the toolbar, and type
 * decides which lists of the loaded CategoryList are shown and which book source a tap passes on.
 * configViews wires the adapter to the names list, attaches this view to the presenter and then
 * requests the categories, which come back through showCategoryList.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.bean.CategoryList;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.contract.TopCategoryListContract;
import com.alvodex.readera.ui.presenter.TopCategoryListPresenter;
import com.alvodex.readera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.Bind;

/**
 * The categories of one source (type "original": the original books, else the male and female ones); a tap lists
 * that category's books.
 */
public class TopCategoryListActivity extends BaseActivity implements TopCategoryListContract.View {

    @Inject
    TopCategoryListPresenter mPresenter;

    @Bind(R.id.category_list)
    ListView mListView;

    private static final String TYPE = "type";
    private static final String SOURCE = "source";

    /**
     * Starts empty and is replaced by the type extra in initDatas; a missing extra gives null,
     * which the null-safe "original".equals checks treat as not original.
     */
    private String type = "";
    /**
     * The same list instance backs mAdapter, so it is changed in place and never reassigned.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void startActivity(Context context, String type, String source) {
        Intent intent = new Intent(context, TopCategoryListActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_category_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(getIntent().getStringExtra(SOURCE));
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        type = getIntent().getStringExtra(TYPE);
    }

    @Override
    public void configViews() {
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes names directly because the adapter shows that list; for example
                // type "male" sends the tapped name with source "bookcity".
                SubCategoryListActivity.startActivity(mContext, names.get(position),
                        "original".equals(type) ? "original" : "bookcity");
            }
        });
        // Attached before the request so a result has a view to reach.
        mPresenter.attachView(this);
        mPresenter.getCategoryList();
    }

    @Override
    public void showCategoryList(CategoryList data) {
        // For example 3 male and 2 female entries give 5 names, male ones first.
        List<CategoryList.MaleBean> list = new ArrayList<>();
        if ("original".equals(type)) {
            list.addAll(data.original);
        } else {
            list.addAll(data.male);
            list.addAll(data.female);
        }
        // Cleared before refilling so a repeated load does not append duplicates.
        names.clear();
        for (CategoryList.MaleBean bean : list) {
            names.add(bean.name);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {
    }
}
