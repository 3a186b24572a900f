/*
 * Gives the app one object for the book server's REST API. The constructor builds a Retrofit
 * client on a caller-supplied OkHttpClient, with Gson conversion and the RxJava call adapter, and
 * turns the BookApiService interface into a live service. Each public method passes its arguments
 * to the matching service method and returns the rx Observable it gets, so callers choose threads
 * and subscribe. A few methods read the logged-in user id and token from SharedPreferences at call
 * time instead of taking them as arguments. getInstance keeps one shared instance.
 */
package com.alvodex.readera.api;

import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.AdBean;
import com.alvodex.readera.bean.AutoComplete;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;
import com.alvodex.readera.bean.BookDetail;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.bean.BooksByTag;
import com.alvodex.readera.bean.BottleCountInfo;
import com.alvodex.readera.bean.BuyChapters;
import com.alvodex.readera.bean.CategoryList;
import com.alvodex.readera.bean.CategoryListLv2;
import com.alvodex.readera.bean.ChapterRead;
import com.alvodex.readera.bean.CheckVersionBean;
import com.alvodex.readera.bean.FeedBackInfo;
import com.alvodex.readera.bean.GetBottlesInfo;
import com.alvodex.readera.bean.GetFriendInfoBean;
import com.alvodex.readera.bean.Goods;
import com.alvodex.readera.bean.HotWord;
import com.alvodex.readera.bean.Logintest;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.bean.PersonInfo;
import com.alvodex.readera.bean.PushBottleInfo;
import com.alvodex.readera.bean.QQLoginToSelf;
import com.alvodex.readera.bean.RankingList;
import com.alvodex.readera.bean.Rankings;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.bean.RecvCollectionMsg;
import com.alvodex.readera.bean.RewardBean;
import com.alvodex.readera.bean.SearchDetail;
import com.alvodex.readera.bean.StarPersonBean;
import com.alvodex.readera.bean.VIPGoods;
import com.alvodex.readera.bean.VIPInfo;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.bean.buyGoods;
import com.alvodex.readera.bean.original.OriginalBookList;
import com.alvodex.readera.bean.original.OriginalChapterList;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.bean.small.NormalBean;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Query;

import rx.Observable;

public class BookApi {
    /**
     * Set once in the constructor and never replaced; every method below delegates to it.
     */
    private BookApiService service;

    /**
     * Filled lazily by getInstance; it is public and non-final, so code elsewhere can also read or
     * overwrite it.
     */
    public static BookApi instance;

    /**
     * Creates the shared instance only on the first call. The OkHttpClient passed on any later
     * call is ignored and the first instance is returned, so the first caller's client settings
     * apply to every request.
     */
    public static BookApi getInstance(OkHttpClient okHttpClient){
        if(instance==null){
            instance=new BookApi(okHttpClient);
        }
         return instance;
    }
    /**
     * Public, so calling it directly builds a separate Retrofit stack that leaves the shared
     * instance untouched.
     */
    public  BookApi(OkHttpClient okHttpClient){
        // The base URL comes from the JVM system property named by Constant.API_URL_SETTING, with
        // a built-in default when that property is unset. The RxJava adapter lets service methods
        // return rx Observables, and Gson maps JSON bodies onto the bean classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(Constant.API_URL_SETTING, "http://api.bookreader.example"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        // Retrofit builds the implementation from BookApiService's annotations; with default
        // settings, a malformed service method is reported when it is first called, not here.
        service = retrofit.create(BookApiService.class);
    }

    //QQ登录
    public Observable<QQLoginToSelf> qq_login(String accessToken, String userId,String nickNmae, String userHead, String deviceId, String channelId){
        // The arguments are reordered: the service receives channelId before deviceId, while
        // callers pass deviceId first.
        return this.service.qq_login(accessToken,userId,nickNmae,userHead,channelId,deviceId);
    }

    //首页广告
    public Observable<AdBean>getAds(){
        return this.service.getAds();
    }

    //UDID 正常登录
    public Observable<Logintest> getUDID(String deviceId, String channelId){
       // Likewise reordered: channelId goes to the service first.
       return this.service.normalLogin(channelId,deviceId);
    }

    public Observable<PersonInfo> getPersonInfo(String user_id){
       return this.service.getPersonInfo(user_id);
    }


    public Observable<NewPersonInfo> getNewPersonInfo(String user_id){
        return this.service.getNewPersonInfo(user_id);
    }

    public Observable<NewPersonInfo> getPersonalHome(String visit_id){
        return this.service.getPersonalHome(visit_id);
    }

    public Observable<FeedBackInfo> editNewPersonInfo(String user_id, String typeAndValue, String token){
        return this.service.editNewPersonInfo(user_id,typeAndValue,token);
    }

    public Observable<Recommend> getRecommend(String sex ){
        // The user id defaults to an empty string, so a request made before login still carries
        // the parameter, just empty.
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid, "");
        return this.service.getRecomend(sex,user_id);
    }

    public Observable<HotWord> getHotWord(){
        return this.service.getHotWord();
    }

    public Observable<AutoComplete>getAutoComplete(String query){
        return this.service.autoComplete(query);
    }

    public Observable<SearchDetail> getSearchResult(String query){
        return this.service.searchBooks(query);
    }

    public Observable<BooksByTag> searchBooksByAuthor(String author){
        return this.service.searchBooksByAuthor(author);
    }

    //获取小说详情
    public Observable<BookDetail> getBookDetail(String bookId){
        return this.service.getBookDetail(bookId);
    }

    public Observable<BooksByTag>getBooksByTag(String tag,String start,String limit){
        return this.service.getBooksByTag(tag, start, limit);
    }

    /**
     * 获取所购的的章节
     * @param bookId
     * @param view
     * @return
     */
    public Observable<BookMixAToc> getBookMixAToc(String bookId, String view){
        // A missing id is read as null and then mapped to an empty string, so the service never
        // receives null for it.
        String userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid, null);
        return this.service.getBookMixAToc(userId == null? "" : userId,bookId,view);
    }

    /**
     * synchronized locks this object only while the Observable is assembled. With Retrofit's
     * RxJava adapter the HTTP call runs later, on subscription, so the requests themselves are not
     * serialised.
     */
    public synchronized Observable<ChapterRead> getChapterRead(String url){
        return this.service.getChapterRead(url);
    }

    //获取章节内容
    public synchronized Observable<ChapterRead> getChapterRead1(String bookId,String id){
        // Handles the stored user id as getBookMixAToc does, turning null into an empty string;
        // the chapter is identified by bookId plus id.
        String userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid, null);
        return this.service.getChapterRead1(userId == null? "" : userId,bookId,id);
    }

    /**
     * 购买章节
     * @param book_id
     * @param chapter_id
     * @return
     */
    public synchronized Observable<BuyChapters>buyChapter(String book_id,String chapter_id){
        // User id and token are both read when the Observable is created, each defaulting to
        // empty, so a purchase built before login carries empty credentials. The service takes the
        // token first.
        String userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid, "");
        String token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken, "");
        return this.service.buyChapter(token,userId,book_id,chapter_id);
    }
    //可以获取的升星钻plan
    public Observable<Goods>getGoods(){
        return this.service.getGoods();
    }


    /**
     * Unlike buyChapter, the caller supplies the user id here and no token is sent.
     */
    public Observable<buyGoods>buyGoods(String userId,String plan){
        return this.service.buyGoods(userId,plan);
    }


    /**
     * Overload with no arguments; the three-argument form below pages a single ranking chosen by
     * rankKey.
     */
    public Observable<RankingList>getRanking(){
        return this.service.getRanking();
    }

    //获取排行榜
    public Observable<Rankings>getRanking(String rankKey, String start, String limit){
        return this.service.getRanking(rankKey,start,limit);
    }

    public synchronized Observable<CategoryList> getCategoryList() {
        return this.service.getCategoryList();
    }

    public Observable<CategoryListLv2> getCategoryListLv2() {
        return this.service.getCategoryListLv2();
    }

    public Observable<BooksByCats> getBooksByCats(String gender, String type, String major,
                                                  String minor, int start, @Query("limit") int limit) {
        // gender, type, major and minor go through unchanged; start and limit are plain ints used
        // as the paging window.
        return this.service.getBooksByCats(gender,type,major,minor,start,limit);
    }

    public Observable<CheckVersionBean> checkVersion() {
        // The service gets a fixed string literal as its only argument, so callers cannot change
        // it.
        return this.service.checkVersion("yueku");
    }

    public Observable<RecvCollectionMsg> readRecordHandle (String bookId, String user_id, String type, String handle) {
        // All four strings are forwarded in the order given; this class does not check or
        // interpret type or handle.
        return this.service.readRecordHandle(bookId,user_id,type,handle);
    }

    public Observable<Recommend> getReadRecord(String user_id, String type)
    {
        return this.service.getReadRecord(user_id,type);
    }

    public Observable<NewBase> sendFeedBackInfo(String user_id,String way,String info)
    {
        return this.service.sendFeedBackInfo(user_id,way,info);
    }

    public Observable<PushBottleInfo> pushBottle(String  user_id,String nickName,String content,String userHead)
    {
        return this.service.pushBottle(user_id,nickName,content,userHead);
    }

    public Observable<GetBottlesInfo> getBottleInfo(String user_id)
    {
        return this.service.getBottleInfo(user_id);
    }

    public Observable<BottleCountInfo> getBottleCount(String user_id)
    {
        return this.service.getBottleCount(user_id);
    }

    public Observable<BuyChapters> buyGetBottle(String userId, String getId, String type)
    {
        return this.service.buyGetBottle(userId,getId,type);
    }


    public Observable<ResponseBody> upLoadReadTime (String url, String user_id, long freeTime)
    {
        // The endpoint URL is supplied per call, and the result is the raw OkHttp ResponseBody, so
        // the caller must read and close it.
        return this.service.upLoadReadTime(url, user_id,freeTime);
    }

    public Observable<GetFriendInfoBean> getFriendInfo (String user_id)
    {
        return this.service.getFriendInfo(user_id);
    }

    public Observable<StarPersonBean> getStarPersonList (int type,int dateType)
    {
        return this.service.getStarPersonList(type,dateType);
    }

    public Observable<FeedBackInfo> upLoadFile(String user_id, MultipartBody.Part file )
    {
        // The caller must build the multipart part beforehand; this method only adds the user id.
        return this.service.upLoadFile(user_id,file);

    }

    /**
     * 获取留言列表 BookCommentBean
     */
    public Observable<BookCommentBean> getCommentLlist (String commentUserId, String user_id, String bookId, int start, int limit)
    {
        // commentUserId and user_id are forwarded in that order, ahead of bookId and the
        // start/limit paging pair.
        return this.service.getCommentLlist(commentUserId,user_id,bookId,start,limit);
    }

    /**
     * 获取留言回复列表BookCommentDeatilBean
     */
    public Observable<BookCommentDeatilBean> getCommentRecv (String commentId,  String userId, int start, int limit)
    {
        return this.service.getCommentRecv(commentId,userId,start,limit);
    }

    /**
     * 发表留言 NewBase
     */
    public Observable<NewBase> sendComment(String bookId,String userId,String content)
    {
        return this.service.sendComment(bookId,userId,content);
    }


    /**
     * 回复留言 NewBase
     */
    public Observable<NewBase> sendCommentRecv(String commentId,String userId,String content)
    {
        return this.service.sendCommentRecv(commentId,userId,content);
    }


    /**
     * 留言或回复点赞 NewBase
     */
    public Observable<NewBase> hanldeLike(String commentId,String userId,boolean like)
    {
        // The boolean is forwarded as is; there is no separate path here for true and false.
        return this.service.hanldeLike(commentId,userId,like);
    }


    /**
     * 删除留言或回复 NewBase
     */
    public Observable<NewBase> deleteComment(String commentIds,String userId,String token)
    {
        // commentIds is a single String forwarded as given; this method does no splitting or
        // joining.
        return this.service.deleteComment(commentIds,userId,token);
    }

    public Observable<ResponseBody> getSystemPushMessage(String id)
    {
        // Returns the raw body instead of a bean, so the caller must parse it.
        return this.service.getSystemPushMessage(id);
    }

    //顶部原创
    public Observable<OriginalHomeList> getHomeOriginalBook() {
       return this.service.getHomeOriginalBookt();
    }

    //原创首页广告
    public Observable<AdBean>getHomeOriginalAds(){
        return this.service.getHomeOriginalAds();
    }

    public Observable<CategoryList>getOriginalLabel(){
        return this.service.getOriginalLabel();
    }

    //按标签获取原创列表分页
    public Observable<BooksByCats>getOriginalBookByLabel(String majorCate,String token,String user_id,int start,int limit){
        // Paged by start and limit. The caller supplies token and user_id here, unlike buyChapter,
        // which reads them from preferences.
        return this.service.getOriginalBookByLabel(majorCate,token,user_id,start,limit);
    }

    public Observable<OriginalBookList>getOriginalBook(String userId,String token,int start,int limit){
        return this.service.getOriginalBook(userId,token,start,limit);
    }
    //上传原创书籍
    public Observable<NewBase>upLoadOriginalBook(String userId,String token,String name,String description,String category){
        // All text fields are forwarded unchanged; no length or empty checks happen here.
        return this.service.upLoadOriginalBook(userId,token,name,description,category);
    }
    //上传原创章节
    public Observable<NewBase>upLoadOriginalChapter(String userId,String token,String bookId,String title,String content){
        return this.service.upLoadOriginalChapter(userId,token,bookId,title,content);
    }
    //根据bookid  token user_id获取目录
    public Observable<OriginalChapterList>getOriginalChatpters(String userId,String token,String bookId,int start,int limit){
        // Uses the same start/limit paging as the other original-book lists, limited to one
        // bookId.
        return this.service.getOriginalChatpters(userId,token,bookId,start,limit);
    }
    //获取书城原创书籍
    public Observable<OriginalHomeList>getBookCityBook(){
        return this.service.getBookCityBook();
    }
    //书城广告
    public Observable<AdBean>getBookCityAds(){
        return this.service.getBookCityAds();
    }

    //根据标签获取书城书籍分页
    public Observable<BooksByCats>getBookCityByLabel(String majorCate,String token,String user_id,int start,int limit){
        return this.service.getBookCityByLabel(majorCate,token,user_id,start,limit);
    }

    //获取VIP状态
    public Observable<VIPInfo>getVIPInfo(String token,String user_id){
        // The token comes before user_id here, the reverse of getOriginalBook's order.
        return this.service.getVIPInfo(token,user_id);
    }
    //获取VIP的书籍
    public Observable<OriginalHomeList>getVIPBook(){
        return this.service.getVIPBook();
    }
    //获取VIPgoods
    public Observable<VIPGoods>getVIPGoods(String plan,String user_id){
        // plan is forwarded with the user id; nothing here validates it.
        return this.service.getVIPGoods(plan,user_id);
    }
    //获取VIP书籍
    public Observable<BooksByCats>getVIPBookList(String majorCate,String token,String user_id,int start,int limit){
        return this.service.getVIPBookList(majorCate,token,user_id,start,limit);
    }

    //获取打赏信息
    public Observable<RewardBean>getReward(String bookId,String name){
        return this.service.getReward(bookId,name);
    }

    //打赏书籍
    public Observable<NewBase>putReward(String user_id,String content,String bookId,String token,int price){
        // price is an int forwarded as given; no range check is made here.
        return this.service.putReward(user_id,content,bookId,token,price);
    }

    //获取推送默认值
    public Observable<NormalBean>getPushValue(String type){
        return this.service.getPushValue(type);
    }
    //获取chapterId
    public Observable<NormalBean>getBookChapterId(String bookId,String remove){
        // remove is passed through as a String; this class gives it no meaning.
        return this.service.getBookChapterId(bookId,remove);
    }
}
