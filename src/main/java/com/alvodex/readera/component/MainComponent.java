package com.alvodex.readera.component;

import com.alvodex.readera.original.OriginalBookChapterListActivity;
import com.alvodex.readera.original.OriginalBookListActivity;
import com.alvodex.readera.original.OriginalHomeActivity;
import com.alvodex.readera.original.WriteOriginalBookActivity;
import com.alvodex.readera.original.WriteOriginalChapterActivity;
import com.alvodex.readera.ui.activity.BookChapterListActivity;
import com.alvodex.readera.ui.activity.EditPersonActivity;
import com.alvodex.readera.ui.activity.FeedbackActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.PersonInfoActivity;
import com.alvodex.readera.ui.activity.PlayActivity;
import com.alvodex.readera.ui.activity.PlayVIPActivity;
import com.alvodex.readera.ui.activity.SettingActivity;
import com.alvodex.readera.ui.activity.SplashActivity;
import com.alvodex.readera.ui.activity.StarPersonListActivity;
import com.alvodex.readera.ui.activity.VIPZoneActivity;
import com.alvodex.readera.ui.activity.WifiBookActivity;
import com.alvodex.readera.ui.fragment.BookCityFragment;
import com.alvodex.readera.ui.fragment.DriftBottleListFragment;
import com.alvodex.readera.ui.fragment.FindFragment;
import com.alvodex.readera.ui.fragment.PersonFragment;
import com.alvodex.readera.ui.fragment.PlayDriftBottleFragment;
import com.alvodex.readera.ui.fragment.RecommendFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public  interface MainComponent {

    /**
     * 免费
     * @param recommendFragment
     * @return
     */
    RecommendFragment inject(RecommendFragment recommendFragment);

    /**
     * vip
     * @param bookCityFragment
     * @return
     */
    BookCityFragment inject(BookCityFragment bookCityFragment);

    /**
     * 发现
     * @param findFragment
     * @return
     */
    FindFragment inject(FindFragment findFragment);

    /**
     * 个人
     * @param personFragment
     * @return
     */
    PersonFragment inject(PersonFragment personFragment);

    /**
     * 闪屏
     * @param splashActivity
     * @return
     */
    SplashActivity inject(SplashActivity splashActivity);

    /**
     * 书籍章节
     * @param bookChapterListActivity
     * @return
     */
    BookChapterListActivity inject(BookChapterListActivity bookChapterListActivity);

    /**
     * 个人信息
     * @param personActivity
     * @return
     */
    PersonInfoActivity inject(PersonInfoActivity personActivity);

    /**
     * 播放话语跟故事
     * @param playActivity
     * @return
     */
    PlayActivity inject(PlayActivity playActivity);

    /**
     * 漂流瓶列表
     * @param driftBottleListFragment
     * @return
     */
    DriftBottleListFragment inject(DriftBottleListFragment driftBottleListFragment);

    /**
     * 在漂流瓶特别关注列表
     * @param starPersonListActivity
     * @return
     */
    StarPersonListActivity inject(StarPersonListActivity starPersonListActivity);

    /**
     * 漂流瓶播放列表
     * @param playDriftBottleFragment
     * @return
     */
    PlayDriftBottleFragment inject(PlayDriftBottleFragment playDriftBottleFragment);

    /**
     * 编辑信息
     * @param editPersonActivity
     * @return
     */
    EditPersonActivity inject(EditPersonActivity editPersonActivity);

    /**
     * 主界面
     * @param mainActivity
     * @return
     */
    MainActivity inject(MainActivity mainActivity);

    /**
     * 设置
     * @param settingActivity
     * @return
     */
    SettingActivity inject(SettingActivity settingActivity);

    /**
     * vip区
     * @param vipZoneActivity
     * @return
     */
    VIPZoneActivity inject(VIPZoneActivity vipZoneActivity);

    /**
     * 反馈
     * @param feedbackActivity
     * @return
     */
    FeedbackActivity inject(FeedbackActivity feedbackActivity);

    /**
     * 声音章节
     * @param playVIPActivity
     * @return
     */
    PlayVIPActivity inject(PlayVIPActivity playVIPActivity);

    /**
     * WiFi书籍
     * @param wifiBookActivity
     * @return
     */
    WifiBookActivity inject(WifiBookActivity wifiBookActivity);

    /**
     * 原创书籍列表
     * @param originalBookListActivity
     * @return
     */
    OriginalBookListActivity inject(OriginalBookListActivity originalBookListActivity);

    /**
     * 新建书籍
     * @param writeOriginalBookActivity
     * @return
     */
    WriteOriginalBookActivity inject(WriteOriginalBookActivity writeOriginalBookActivity);

    /**
     * 原创书籍章节列表
     * @param originalBookChapterListActivity
     * @return
     */
    OriginalBookChapterListActivity inject(OriginalBookChapterListActivity originalBookChapterListActivity);

    /**
     * 新建原创章节
     * @param writeOriginalChapterActivity
     * @return
     */
    WriteOriginalChapterActivity inject(WriteOriginalChapterActivity writeOriginalChapterActivity);

    /**
     * 原创首页
     * @param originalHomeActivity
     * @return
     */
    OriginalHomeActivity inject(OriginalHomeActivity originalHomeActivity);
}
