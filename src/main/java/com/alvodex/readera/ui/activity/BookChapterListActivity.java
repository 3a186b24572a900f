/*
 * Shows a book's chapter list in pages of PAGE_COUNT chapters. initDatas reads the book bean from
 * the intent and calls onRefresh, which asks the injected presenter for the table of contents.
 * showBookToc keeps the full list, rebuilds the page labels and picker, and shows the first page.
 * The page index choice is shared by the footer's previous and next buttons, the picker and item
 * clicks; an item click turns a row on the current page into a chapter position for ReadActivity.
 * Empty, error and refreshing states are shown through the EasyRecyclerView.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.adapter.BookChapterListAdapter;
import com.alvodex.readera.ui.contract.BookChapterListContract;
import com.alvodex.readera.ui.presenter.BookChapterListPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.SupportDividerItemDecoration;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.alvodex.readera.view.recyclerview.swipe.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 章节列表页面
 */
public class BookChapterListActivity extends BaseActivity
        implements BookChapterListContract.View, RecyclerArrayAdapter.OnItemClickListener,
        OnRefreshListener {

    public final static String BOOK_ID = "book_id";

    public final static String BOOK_NAME = "book_name";

    /**
     * Every assignment in this class sets it to 0, so showBookToc and showEmptyChatpters always
     * take their refresh branch.
     */
    protected int start = 0;

    protected int limit = 10;

    public final static String INTENT_BEAN = "recommendBooksBean";

    private String userId;

    private String token;

    /**
     * Zero-based index of the page on screen; page n covers chaptersList indexes n*25 up to
     * n*25+24.
     */
    private int choice = 0;

    @Bind(R.id.book_chapter_list)
    EasyRecyclerView mRecyclerView;

    @Inject
    BookChapterListPresenter mPresenter;

    private BookChapterListAdapter mAdapter;

    private String bookId;

    private String bookName;

    private Recommend.RecommendBooks recommendBooks;

    /**
     * Full table of contents from the last load, which pages are cut from as sublists; it stays
     * null until the first load arrives.
     */
    List<BookMixAToc.mixToc.Chapters> chaptersList;
    private OptionsPickerView pvOptions;
    /**
     * Picker labels, one per page, rebuilt by getChapterPage on each load.
     */
    private List<String> chapterPage;
    public static final int PAGE_COUNT = 25;


    /**
     * The book name becomes the toolbar title, and the recommend bean is what readChapter hands to
     * ReadActivity.
     */
    public static void startActivity(Context context, String bookId,
                                     String bookName, Recommend.RecommendBooks recommendBooks) {
        Intent intent = new Intent(context, BookChapterListActivity.class);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(INTENT_BEAN, recommendBooks);
        intent.putExtra(BOOK_NAME, bookName);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_book_chapter_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds from the application's component rather than the appComponent parameter.
        DaggerMainComponent.builder().appComponent(ReaderApplication.getsInstance()
                .getAppComponent()).build().inject(this);
    }

    @Override
    public void initToolBar() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra(BOOK_ID);
        bookName = intent.getStringExtra(BOOK_NAME);
        mCommonToolbar.setTitle(bookName);
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
        recommendBooks = (Recommend.RecommendBooks) intent.getSerializableExtra(INTENT_BEAN);
        // Created before onRefresh, which clears it on its first line.
        chapterPage = new ArrayList<>();
        onRefresh();
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        initBookListView();
    }

    public void readChapter(int position) {

        ReadActivity.startActivity(this, this.recommendBooks, position);

    }

    public void initBookListView(){

        mAdapter = new BookChapterListAdapter(this);

        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(mContext,
                    LinearLayoutManager.VERTICAL, true));
            mRecyclerView.setAdapterWithProgress(mAdapter);
            mRecyclerView.setEmptyView(R.layout.original_book_list_empty);
            // The empty view's write_book button retries the whole load.
            mRecyclerView.getEmptyView().findViewById(R.id.write_book).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });

        }

        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            // Tapping the error footer resumes loading more items.
            mAdapter.setError(R.layout.common_error_view).setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(View v) {
                    mAdapter.resumeMore();
                }
            });
            mAdapter.setNoMore(R.layout.grid_item_nomore);

            // Footer holding the page picker button and previous/next page buttons; onBindView
            // wires their listeners each time it is bound.
            mAdapter.addFooter(new RecyclerArrayAdapter.ItemView(){

                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(BookChapterListActivity.this).inflate(R.layout.chapter_choice, parent, false);
                }

                @Override
                public void onBindView(View headerView) {
                    TextView chapteChoice = (TextView) headerView.findViewById(R.id.chapter_choice);
                    chapteChoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvOptions.show();
                        }
                    });
                    TextView lastPage = (TextView) headerView.findViewById(R.id.last_page);
                    lastPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int start, end;
                            // Steps back first and undoes the step if it passes the first page, so
                            // choice never goes below 0.
                            choice--;
                            if (choice < 0){
                                // 停留在第一页
                                choice++;
                                ToastUtils.showToast("当前页数为第一页");
                            }else {
                                start = choice * PAGE_COUNT;
                                // Clamps end for a short last page: with 60 chapters and choice 2,
                                // start is 50 and end is 60 rather than 75.
                                end = start + PAGE_COUNT > chaptersList.size() ? chaptersList.size() : start + PAGE_COUNT;
                                mAdapter.clear();
                                mAdapter.addAll(chaptersList.subList(start, end));
                            }
                        }
                    });
                    TextView nextPage = (TextView) headerView.findViewById(R.id.next_page);
                    nextPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int start, end;
                            choice++;
                            // Page count is the ceiling of size/25. For example, 60 chapters give
                            // 2 + 1 = 3 pages, so choice stops at 2.
                            int pageSize = chaptersList.size() / PAGE_COUNT + (chaptersList.size() % PAGE_COUNT > 0 ? 1: 0);
                            if (choice >= pageSize){
                                // 停留在最后一页
                                choice--;
                                ToastUtils.showToast("当前页数为最后一页");
                            }else {
                                start = choice * PAGE_COUNT;
                                end = start + PAGE_COUNT > chaptersList.size() ? chaptersList.size() : start + PAGE_COUNT;
                                mAdapter.clear();
                                mAdapter.addAll(chaptersList.subList(start, end));
                            }

                        }
                    });
                }
            });

        }


        mRecyclerView.setRefreshListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // Converts a row on the current page to a position in the whole book plus one. For
        // example, page 2, row 3 gives 2*25 + 3 + 1 = 54.
        readChapter(choice * PAGE_COUNT + position + 1);
    }

    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> list) {
        // Since start is always 0, the adapter is always cleared before the new page is added.
        boolean isrefresh = start == 0;
        if (isrefresh) {
            start = 0;
            mAdapter.clear();
        }

        // Must be set before getChapterPage, which reads chaptersList for its upper bounds.
        chaptersList = list;
        getChapterPage(list);
        // Each new load starts again on the first page.
        choice = 0;
        int start, end;
        start = choice * PAGE_COUNT;
        end =  start + PAGE_COUNT > chaptersList.size()? chaptersList.size(): start + PAGE_COUNT;
        mAdapter.addAll(chaptersList.subList(start, end));
    }

    @Override
    public void showEmptyChatpters() {

        // With start always 0, an empty result shows the empty view, whose button retries.
        boolean isrefresh = start == 0;
        if (isrefresh) {
            start = 0;
            mRecyclerView.showEmpty();
        } else {
            mAdapter.stopMore();
            mRecyclerView.setRefreshing(false);
            mRecyclerView.showTipViewAndDelayClose("没有更多章节了");

        }
    }

    @Override
    public void showError() {
        // Stops the refresh spinner and asks the user to pull down to reload.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showTipView("网络错误,试试下拉刷新");

    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Resets paging state before asking the presenter again. Clearing chaptersList empties the
        // previously delivered list in place.
        start = 0;
        chapterPage.clear();
        if (chaptersList != null) {
            chaptersList.clear();
        }
        mPresenter.getBookChatpters(bookId);

    }

    public void initChapterPicker(){
        // Selecting picker entry options1 jumps to that page, with the same end clamp as the
        // footer buttons.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int start, end;
                choice = options1;
                start = choice * PAGE_COUNT;
                end =  start + PAGE_COUNT > chaptersList.size()? chaptersList.size(): start + PAGE_COUNT;
                mAdapter.clear();
                mAdapter.addAll(chaptersList.subList(start, end));

            }
        }).setTitleText("章节选择")
                .setDividerColor(getResources().getColor(R.color.mainbackground))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // Picker entries are the chapterPage labels, so entry i maps directly to page i.
        pvOptions.setPicker(chapterPage);
    }

    public void getChapterPage(List<BookMixAToc.mixToc.Chapters> list){
        int start, end;
        chapterPage.clear();
        // Ceiling of size/25, the same page count the next-page button uses.
        int pageSize = list.size()/ PAGE_COUNT + (list.size() % PAGE_COUNT > 0? 1: 0);
        for (int i=0; i < pageSize; i++){
            // One-based number of the first chapter on page i, which labels are written in.
            start = i * PAGE_COUNT + 1;
            String chapterPageStr = start + "——";
            // True only when the last page holds a single chapter. For example, 51 chapters give a
            // last label of "51章".
            if (start >= list.size()){
                chapterPageStr = start + "";
            }else {
                // The upper bound is clamped to the list size. For example, 60 chapters give
                // "1——25章", "26——50章" and "51——60章".
                chapterPageStr += (start + PAGE_COUNT -1 > chaptersList.size() ?chaptersList.size() : start + PAGE_COUNT -1);
            }
            chapterPageStr += "章";
            chapterPage.add(chapterPageStr);

        }
        // Rebuilds the picker so it shows the labels for the newly loaded list.
        initChapterPicker();
    }
}
