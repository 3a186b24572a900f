/*
 * Declares the HTTP calls of the reader backend for Retrofit. Each method's annotation gives a
 * path relative to the base URL. @Query values go into the query string, and @Field values go into
 * a form-encoded body under @FormUrlEncoded. Every method returns an RxJava Observable, and no
 * request is sent until it is subscribed. Numbers and booleans are sent as their text, and
 * Retrofit leaves out any @Query or @Field argument that is null. Bodies are turned into the bean
 * classes by the converter the Retrofit builder was given, while the methods returning
 * ResponseBody hand back the raw body.
 */
package com.alvodex.readera.api;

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

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The reader API that BookApi calls. Each query is named after the value its callers pass.
 */
public interface BookApiService {

    /**
     * Sends the token, user id, nickname and head image from the outside login, together with
     * channel and device id, as one form of six strings.
     */
    @FormUrlEncoded
    @POST("user/qq_login")
    Observable<QQLoginToSelf> qq_login(@Field("access_token") String accessToken, @Field("user_id") String userId,
                                       @Field("nick_name") String nickName, @Field("user_head") String userHead,
                                       @Field("channel") String channel, @Field("device_id") String deviceId);

    @GET("ads")
    Observable<AdBean> getAds();

    /**
     * Only channel and device id are sent; no user id goes with this login.
     */
    @FormUrlEncoded
    @POST("user/normal_login")
    Observable<Logintest> normalLogin(@Field("channel") String channel, @Field("device_id") String deviceId);

    @GET("user/info")
    Observable<PersonInfo> getPersonInfo(@Query("user_id") String userId);

    @GET("user/new_info")
    Observable<NewPersonInfo> getNewPersonInfo(@Query("user_id") String userId);

    /**
     * Same NewPersonInfo response as user/new_info, but keyed by visit_id instead of user_id.
     */
    @GET("user/home")
    Observable<NewPersonInfo> getPersonalHome(@Query("visit_id") String visitId);

    /**
     * The content field carries typeAndValue as one string, so the caller encodes both what
     * changes and its new value in it; the token travels alongside.
     */
    @FormUrlEncoded
    @POST("user/edit")
    Observable<FeedBackInfo> editNewPersonInfo(@Field("user_id") String userId, @Field("content") String typeAndValue,
                                               @Field("token") String token);

    @GET("book/recommend")
    Observable<Recommend> getRecomend(@Query("sex") String sex, @Query("user_id") String userId);

    @GET("book/hot_word")
    Observable<HotWord> getHotWord();

    @GET("book/auto_complete")
    Observable<AutoComplete> autoComplete(@Query("query") String query);

    @GET("book/search")
    Observable<SearchDetail> searchBooks(@Query("query") String query);

    @GET("book/search_by_author")
    Observable<BooksByTag> searchBooksByAuthor(@Query("author") String author);

    @GET("book/detail")
    Observable<BookDetail> getBookDetail(@Query("book_id") String bookId);

    /**
     * start and limit are Strings here and are sent as given: start "20" with limit "20" asks
     * ?start=20&limit=20.
     */
    @GET("book/by_tag")
    Observable<BooksByTag> getBooksByTag(@Query("tag") String tag, @Query("start") String start, @Query("limit") String limit);

    @GET("book/toc")
    Observable<BookMixAToc> getBookMixAToc(@Query("user_id") String userId, @Query("book_id") String bookId,
                                           @Query("view") String view);

    @GET
    Observable<ChapterRead> getChapterRead(@Url String url);

    /**
     * Builds the same chapter request from user, book and chapter ids against book/chapter instead
     * of a full address.
     */
    @GET("book/chapter")
    Observable<ChapterRead> getChapterRead1(@Query("user_id") String userId, @Query("book_id") String bookId,
                                            @Query("chapter_id") String chapterId);

    /**
     * Token and user id travel with the book and chapter ids in the form body.
     */
    @FormUrlEncoded
    @POST("book/buy_chapter")
    Observable<BuyChapters> buyChapter(@Field("token") String token, @Field("user_id") String userId,
                                       @Field("book_id") String bookId, @Field("chapter_id") String chapterId);

    @GET("pay/goods")
    Observable<Goods> getGoods();

    @FormUrlEncoded
    @POST("pay/buy_goods")
    Observable<buyGoods> buyGoods(@Field("user_id") String userId, @Field("plan") String plan);

    /**
     * Two overloads share this name: with no arguments, rank/list is fetched; with three, the
     * books of one rank come from rank/books.
     */
    @GET("rank/list")
    Observable<RankingList> getRanking();

    @GET("rank/books")
    Observable<Rankings> getRanking(@Query("rank_id") String rankKey, @Query("start") String start, @Query("limit") String limit);

    @GET("category/list")
    Observable<CategoryList> getCategoryList();

    @GET("category/list_lv2")
    Observable<CategoryListLv2> getCategoryListLv2();

    /**
     * Here start and limit are ints that Retrofit turns into text, so start 0 with limit 20 gives
     * start=0&limit=20.
     */
    @GET("category/books")
    Observable<BooksByCats> getBooksByCats(@Query("gender") String gender, @Query("type") String type,
                                           @Query("major") String major, @Query("minor") String minor,
                                           @Query("start") int start, @Query("limit") int limit);

    @GET("app/version")
    Observable<CheckVersionBean> checkVersion(@Query("app") String app);

    /**
     * type and handle are sent as plain texts next to the book and user ids, and the server reads
     * them as they are.
     */
    @FormUrlEncoded
    @POST("record/handle")
    Observable<RecvCollectionMsg> readRecordHandle(@Field("book_id") String bookId, @Field("user_id") String userId,
                                                   @Field("type") String type, @Field("handle") String handle);

    @GET("record/list")
    Observable<Recommend> getReadRecord(@Query("user_id") String userId, @Query("type") String type);

    /**
     * Answers with the shared NewBase type rather than a bean of its own.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<NewBase> sendFeedBackInfo(@Field("user_id") String userId, @Field("way") String way, @Field("info") String info);

    @FormUrlEncoded
    @POST("bottle/push")
    Observable<PushBottleInfo> pushBottle(@Field("user_id") String userId, @Field("nick_name") String nickName,
                                          @Field("content") String content, @Field("user_head") String userHead);

    @FormUrlEncoded
    @POST("bottle/get")
    Observable<GetBottlesInfo> getBottleInfo(@Field("user_id") String userId);

    @GET("bottle/count")
    Observable<BottleCountInfo> getBottleCount(@Query("user_id") String userId);

    /**
     * Reuses BuyChapters as its response type.
     */
    @FormUrlEncoded
    @POST("bottle/buy")
    Observable<BuyChapters> buyGetBottle(@Field("user_id") String userId, @Field("token") String token, @Field("type") String type);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> upLoadReadTime(@Url String url, @Field("user_id") String userId, @Field("free_time") long freeTime);

    @GET("user/friend")
    Observable<GetFriendInfoBean> getFriendInfo(@Query("user_id") String userId);

    /**
     * type and date_type are ints placed in the query string.
     */
    @GET("user/star_list")
    Observable<StarPersonBean> getStarPersonList(@Query("type") int type, @Query("date_type") int dateType);

    /**
     * Multipart body: user_id still goes in the query string, while the file travels as the single
     * part, built by the caller with its own form name and media type.
     */
    @Multipart
    @POST("user/upload_head")
    Observable<FeedBackInfo> upLoadFile(@Query("user_id") String userId, @Part MultipartBody.Part file);

    /**
     * Paged by start and limit; comment_user_id and book_id are both declared, and Retrofit drops
     * whichever is passed as null from the URL.
     */
    @GET("comment/list")
    Observable<BookCommentBean> getCommentLlist(@Query("comment_user_id") String commentUserId, @Query("user_id") String userId,
                                                @Query("book_id") String bookId, @Query("start") int start, @Query("limit") int limit);

    @GET("comment/replies")
    Observable<BookCommentDeatilBean> getCommentRecv(@Query("comment_id") String commentId, @Query("user_id") String userId,
                                                     @Query("start") int start, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("comment/send")
    Observable<NewBase> sendComment(@Field("book_id") String bookId, @Field("user_id") String userId, @Field("content") String content);

    @FormUrlEncoded
    @POST("comment/reply")
    Observable<NewBase> sendCommentRecv(@Field("comment_id") String commentId, @Field("user_id") String userId,
                                        @Field("content") String content);

    /**
     * like is a boolean sent as "true" or "false" in the form.
     */
    @FormUrlEncoded
    @POST("comment/like")
    Observable<NewBase> hanldeLike(@Field("comment_id") String commentId, @Field("user_id") String userId, @Field("like") boolean like);

    /**
     * comment_ids is one string field, so any number of ids travels as one text the caller builds.
     */
    @FormUrlEncoded
    @POST("comment/delete")
    Observable<NewBase> deleteComment(@Field("comment_ids") String commentIds, @Field("user_id") String userId,
                                      @Field("token") String token);

    /**
     * Returns the raw body; nothing here parses it into a bean.
     */
    @GET("message/system_push")
    Observable<ResponseBody> getSystemPushMessage(@Query("user_id") String userId);

    @GET("original/home")
    Observable<OriginalHomeList> getHomeOriginalBookt();

    @GET("original/ads")
    Observable<AdBean> getHomeOriginalAds();

    @GET("original/labels")
    Observable<CategoryList> getOriginalLabel();

    /**
     * The original, bookcity and vip by_label calls share the BooksByCats response and the same
     * label, token, user_id, start and limit query set.
     */
    @GET("original/by_label")
    Observable<BooksByCats> getOriginalBookByLabel(@Query("label") String label, @Query("token") String token,
                                                   @Query("user_id") String userId, @Query("start") int start, @Query("limit") int limit);

    @GET("original/my_books")
    Observable<OriginalBookList> getOriginalBook(@Query("user_id") String userId, @Query("token") String token,
                                                 @Query("start") int start, @Query("limit") int limit);

    /**
     * Creates a book from four texts plus the token; chapters are then sent through upload_chapter
     * with that book's id.
     */
    @FormUrlEncoded
    @POST("original/upload_book")
    Observable<NewBase> upLoadOriginalBook(@Field("user_id") String userId, @Field("token") String token, @Field("name") String name,
                                           @Field("description") String description, @Field("category") String category);

    /**
     * The whole chapter content travels as one form field.
     */
    @FormUrlEncoded
    @POST("original/upload_chapter")
    Observable<NewBase> upLoadOriginalChapter(@Field("user_id") String userId, @Field("token") String token, @Field("book_id") String bookId,
                                              @Field("title") String title, @Field("content") String content);

    @GET("original/chapters")
    Observable<OriginalChapterList> getOriginalChatpters(@Query("user_id") String userId, @Query("token") String token,
                                                         @Query("book_id") String bookId, @Query("start") int start, @Query("limit") int limit);

    @GET("bookcity/home")
    Observable<OriginalHomeList> getBookCityBook();

    @GET("bookcity/ads")
    Observable<AdBean> getBookCityAds();

    @GET("bookcity/by_label")
    Observable<BooksByCats> getBookCityByLabel(@Query("label") String label, @Query("token") String token,
                                               @Query("user_id") String userId, @Query("start") int start, @Query("limit") int limit);

    @GET("vip/info")
    Observable<VIPInfo> getVIPInfo(@Query("token") String token, @Query("user_id") String userId);

    @GET("vip/home")
    Observable<OriginalHomeList> getVIPBook();

    @GET("vip/goods")
    Observable<VIPGoods> getVIPGoods(@Query("token") String token, @Query("user_id") String userId);

    @GET("vip/by_label")
    Observable<BooksByCats> getVIPBookList(@Query("label") String label, @Query("token") String token,
                                           @Query("user_id") String userId, @Query("start") int start, @Query("limit") int limit);

    @GET("book/reward")
    Observable<RewardBean> getReward(@Query("user_id") String userId, @Query("book_id") String bookId);

    /**
     * price is an int sent as decimal text, together with the chapter id and token.
     */
    @FormUrlEncoded
    @POST("book/put_reward")
    Observable<NewBase> putReward(@Field("user_id") String userId, @Field("book_id") String bookId, @Field("token") String token,
                                  @Field("chapter_id") String chapterId, @Field("price") int price);

    @GET("push/value")
    Observable<NormalBean> getPushValue(@Query("type") String type);

    /**
     * remove is a plain query text; the answer comes back in NormalBean, as push/value's does.
     */
    @GET("book/chapter_id")
    Observable<NormalBean> getBookChapterId(@Query("book_id") String bookId, @Query("remove") String remove);
}
