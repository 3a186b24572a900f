/*
 * Shows one ranking list of books page by page, with the top three books of the first page moved
 * into a cover header and the rest shown as list rows. The ranking id arrives through
 * newInstance's arguments or later through rankRefresh. onRefresh and onLoadMore ask the presenter
 * for a page at offset start, and the presenter answers through showRankList, showEmptydata,
 * showError and complete. The shared start counter decides whether a reply is a fresh first page
 * (start 0) or an extra page, and each delivered page moves it forward by limit.
 */
package com.alvodex.readera.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.common.RankActivityToFragment;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.contract.SubRankContract;
import com.alvodex.readera.ui.easyadapter.SubCategoryAdapter;
import com.alvodex.readera.ui.presenter.SubRankPresenter;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.yuyh.easyadapter.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜列表界面
 */
public class NewSubRankFragment extends BaseRVFragment<SubRankPresenter, BooksByCats.BooksBean>
        implements SubRankContract.View,RankActivityToFragment{


    /**
     * Ranking id sent with every page request; rankRefresh replaces it.
     */
    private String id;
    public static final String BUNDLE_ID = "_id";

    /**
     * The first page's top three books, kept apart from the adapter so the header's click
     * listeners can look up their ids; cleared on each refresh.
     */
    private List<BooksByCats.BooksBean> headerBooks;

    /**
     * Instances should come from here, because initDatas reads the id back from the arguments
     * bundle, which a fragment built any other way would lack.
     */
    public static NewSubRankFragment newInstance(String id){
        NewSubRankFragment mInstance = new NewSubRankFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(BUNDLE_ID,id);
        mInstance.setArguments(mBundle);
        return mInstance;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    public void initDatas() {
        id = getArguments().getString(BUNDLE_ID);
        headerBooks = new ArrayList<>();
    }

    @Override
    public void configViews() {
        initAdapter(SubCategoryAdapter.class,true,true);
        // The adapter is cast to OnItemXScrollLister, so the SubCategoryAdapter instance made by
        // initAdapter must implement that interface or this line throws ClassCastException.
        mAdapter.setmItemScrollListener((RecyclerArrayAdapter.OnItemXScrollLister) mAdapter,false);
        mAdapter.setOnItemClickListener(this);
        // Loads the first page as soon as the views exist, using the id set in initDatas.
        onRefresh();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }



    @Override
    public void showRankList(final BooksByCats data) {

        boolean isrefresh ;

        // A reply counts as a first page only while start is still 0, which onRefresh ensures
        // before asking; after any delivered page start has grown by limit.
        if(start == 0){

            isrefresh = true;
        }else{
            isrefresh = false;
        }

        if(isrefresh){
            start = 0;
            headerBooks.clear();
            // Old rows and any old header are removed before the new header is built, so a refresh
            // never stacks a second header.
            mAdapter.clear();
            if(mAdapter.getHeaderCount() > 0){
                mAdapter.removeAllHeader();
            }
            //自定义头部

            RecyclerArrayAdapter.ItemView headView = new RecyclerArrayAdapter.ItemView(){
                @Override
                public View onCreateView(ViewGroup parent) {

                    return LayoutInflater.from(activity).inflate(R.layout.rank_header, parent, false);
                }

                @Override
                public void onBindView(View headerView) {

                    // Reads books 0, 1 and 2 directly; a first page with fewer than three books
                    // fills only the covers it has.
                    ImageView fristBook = (ImageView) headerView.findViewById(R.id.frist_book);
                    TextView fristTile = (TextView) headerView.findViewById(R.id.frist_title);
                    Glide.with(activity)
                                .load(data.books.get(0).cover)
                                .placeholder(R.drawable.cover_default)
                                .error(R.drawable.cover_no)
                                .transform(new GlideRoundTransform(mContext,5))
                                .into(fristBook);
                    fristTile.setText(data.books.get(0).title);
                    fristBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The id comes from headerBooks rather than data; by click time the
                            // loop below has filled it with the same three books.
                            BookDetailActivity.startActivity(activity,headerBooks.get(0)._id);
                        }
                    });
                    if (data.books.size() < 2) return;


                    ImageView secondBook = (ImageView) headerView.findViewById(R.id.second_book);
                    TextView secondTile = (TextView) headerView.findViewById(R.id.second_title);
                    Glide.with(activity)
                                .load(data.books.get(1).cover)
                                .placeholder(R.drawable.cover_default)
                                .error(R.drawable.cover_no)
                                .transform(new GlideRoundTransform(mContext,5))
                                .into(secondBook);
                    secondTile.setText(data.books.get(1).title);
                    secondBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BookDetailActivity.startActivity(activity,headerBooks.get(1)._id);
                        }
                    });
                    if (data.books.size() < 3) return;


                    ImageView thirdBook = (ImageView) headerView.findViewById(R.id.third_book);
                    TextView thirdTile = (TextView) headerView.findViewById(R.id.third_title);
                    Glide.with(activity).load(data.books.get(2).cover)
                                .placeholder(R.drawable.cover_default)
                                .error(R.drawable.cover_no)
                                .transform(new GlideRoundTransform(mContext,5))
                                .into(thirdBook);
                    thirdTile.setText(data.books.get(2).title);
                    thirdBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BookDetailActivity.startActivity(activity,headerBooks.get(2)._id);
                        }
                    });

                }
            };
            mAdapter.addHeader(headView);
            // Returns the list to the top so the new header is in view after a refresh.
            mRecyclerView.scrollToPosition(0);
            // Splits the page: with 10 books, indexes 0 to 2 go to headerBooks for the header and
            // 3 to 9 become adapter rows, so the list shows 7 items under the header.
            for(int i = 0; i < data.books.size(); i++){

                if(i < 3){

                    headerBooks.add(data.books.get(i));

                }else{

                    mAdapter.add(data.books.get(i));
                }
            }
        }else{

            // Later pages are appended whole; none of their books go to the header.
            mAdapter.addAll(data.books);
        }

        // Advances the offset for the next onLoadMore; with a limit of 20, the first page moves
        // start from 0 to 20 and the second from 20 to 40.
        start+=limit;
    }

    @Override
    public void showEmptydata() {

        boolean isrefresh ;

        // An empty reply at offset 0 means the ranking has no books at all, so it is shown as a
        // load error; at a later offset it only means the list is exhausted.
        if(start == 0){

            isrefresh = true;
        }else{
            isrefresh = false;
        }

        if(isrefresh){

            start = 0;

            showError();
        }else{
            // Stops further load-more calls, ends the refresh spinner and shows a brief tip that
            // there are no more books.
            mAdapter.stopMore();
            mRecyclerView.setRefreshing(false);
            mRecyclerView.showTipViewAndDelayClose("没有更多书籍了");
        }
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
    public void onItemClick(int position) {

        // Adapter items begin at the fourth book of the first page, since the first three live
        // only in the header.
        BookDetailActivity.startActivity(activity,mAdapter.getItem(position)._id);
    }


    @Override
    public void onRefresh(){
        super.onRefresh();
        // start is reset before the request so showRankList treats the reply as a first page.
        start = 0;
        // Offset and page size are sent to the presenter as strings.
        mPresenter.getRankList(id,start+"",limit+"");

    }

    @Override
    public void onLoadMore(){

        // Requests the page at the current start, which showRankList advanced after the previous
        // page.
        mPresenter.getRankList(id,start+"",limit+"");
    }


    @Override
    public void rankRefresh(String rankId){
        // Switches to another ranking inside the same fragment and reloads from offset 0, which
        // also rebuilds the header.
        id = rankId;
        onRefresh();

    }
}
