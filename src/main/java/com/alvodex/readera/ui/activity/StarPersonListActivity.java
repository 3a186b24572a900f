/*
 * Shows a ranking list of people for a category type passed in the Intent, with a radio group
 * switching between day, week and month periods. The activity asks the presenter for the list by
 * (type, dataType) and gets back either showStarPersonList or showEmpty, which refill mList and
 * notify the adapter. dataType is the shared state read by onResume, onCheckedChanged and
 * showEmpty; it starts at month in initDatas, and onResume re-checks the matching radio button so
 * the group reflects it.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.bean.StarPersonBean;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.adapter.StarPersonAdapter;
import com.alvodex.readera.ui.contract.StarPersonContract;
import com.alvodex.readera.ui.presenter.StarPersonPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StarPersonListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnRvItemClickListener<StarPersonBean.BodyBean>, StarPersonContract.View {
    /**
     * Period codes kept in dataType and passed as the second argument to getStarPersonList; they
     * also pick the radio button in onResume and the empty message in showEmpty.
     */
    private static  final  int  DAY_LIST_TYPE = 1;
    private  static final  int  WEEK_LIST_TYPE=2;
    private  static final  int  MONTH_LIST_TYPE =3;
    /**
     * Intent extra keys written by startActivity and read back in initDatas.
     */
    private   static  final  String  TYPE = "type";
    private  static  final  String  NAME="name";
    @Bind(R.id.star_person_list_title)
    TextView titleView;
    @Bind(R.id.star_person_date_list)
    RadioGroup dateList;
    @Bind(R.id.star_person_day_list)
    RadioButton dayList;
    @Bind(R.id.star_person_week_list)
    RadioButton weekList;
    @Bind(R.id.star_person_month_list)
    RadioButton monthList;
    @Bind(R.id.star_person_list)
    RecyclerView mRecyclerView;
    @Inject
    StarPersonPresenter mPresenter;
    StarPersonAdapter  mAdapter;
    List<StarPersonBean.BodyBean> mList=new ArrayList<>();
    /**
     * Each instance keeps its own; initDatas resets dataType to month each time.
     */
    private  int type;
    private int dataType = MONTH_LIST_TYPE;
    @Bind(R.id.book_detail_comment_tip)
    TextView  commentTips;

    public static  void  startActivity(Context  context, int  type,String  title )
    {
        Intent intent = new Intent(context,StarPersonListActivity.class);
        intent.putExtra(TYPE,type);
        intent.putExtra(NAME,title);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_star_person_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // A missing TYPE extra defaults to 1; a missing NAME leaves a null title.
        type  = getIntent().getIntExtra(TYPE,1);
        titleView.setText(getIntent().getStringExtra(NAME));
        dataType =MONTH_LIST_TYPE;
        // The first load always asks for the month list.
        mPresenter.getStarPersonList(type,dataType);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        dateList.setOnCheckedChangeListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter =new  StarPersonAdapter(mContext,mList,this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the matched button was not already checked, RadioGroup calls onCheckedChanged, which
        // requests that period again; any other dataType value leaves the group untouched.
        switch (this.dataType){
            case  DAY_LIST_TYPE:
                dayList.setChecked(true);
                break;
            case  WEEK_LIST_TYPE:
                weekList.setChecked(true);
                break;
            case  MONTH_LIST_TYPE:
                monthList.setChecked(true);
                break;
        }

    }

    @OnClick(R.id.star_person_list_back)
    public void onClick(View view){
        finish();
    }
    @OnClick(R.id.star_list_categroy_backemanifest)
    public  void  onShuoming(View  view){

        WebActivity.startActivity(this,"http://app.example/home/Rank/getRankingExplain","名人榜说明");

    }
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Reads the group's current checked id rather than checkedId; when nothing is checked (-1)
        // no case matches and no request is made.
        switch (group.getCheckedRadioButtonId()){
            case R.id.star_person_month_list:
                this.dataType =MONTH_LIST_TYPE;
                mPresenter.getStarPersonList(type,dataType);
                break;
            case R.id.star_person_week_list:
                this.dataType = WEEK_LIST_TYPE;
                mPresenter.getStarPersonList(type,dataType);
                break;
            case R.id.star_person_day_list:
                this.dataType =DAY_LIST_TYPE;
                mPresenter.getStarPersonList(type,dataType);
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position, StarPersonBean.BodyBean data) {
        // Opens the profile of the tapped row by its user id.
        PersonInfoActivity.startActivity(this,data.getUser_id());
    }

    @Override
    public void showStarPersonList(List<StarPersonBean.BodyBean> data) {
        // A successful load hides any empty-list tip left by showEmpty.
        commentTips.setVisibility(View.GONE);
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {

        // Clears the rows of the previous period so the empty message does not sit over stale
        // data.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // dataType is the period last requested, so the message names it; e.g. after tapping the
        // week button it shows the week text.
        switch (dataType) {
            case DAY_LIST_TYPE:
                showTipViewAndDelayClose("目前日榜暂无数据");
            break;
            case  WEEK_LIST_TYPE:
                showTipViewAndDelayClose("目前周榜暂无数据");
                break;
            case  MONTH_LIST_TYPE:
                showTipViewAndDelayClose("目前月榜暂无数据");
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
    public void showTipViewAndDelayClose(String tip) {

        // Sets the text, then slides the tip from one full height above its place (fromY -1.0
        // relative to itself) down to its place over 500 ms; it stays visible until
        // showStarPersonList hides it.
        commentTips.setText(tip);
        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        mShowAction.setDuration(500);
        commentTips.startAnimation(mShowAction);
        commentTips.setVisibility(View.VISIBLE);
    }
}
