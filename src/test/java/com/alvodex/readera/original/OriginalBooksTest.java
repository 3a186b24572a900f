/*
 * Drives the original-works screens end to end against the backend that ReaderTestBase starts, on
 * Robolectric's paused main looper: the home page, "my books", the book writer, a book's chapter
 * list and the chapter writer. Each test starts from MainActivity and moves from screen to screen
 * with open(), which takes the intent the previous activity started, checks its target class and
 * builds the new activity from that same intent so its extras arrive. Checks poll with until(),
 * which lets 100 ms of looper time pass before each look. Tests seed backend.state directly (extra
 * books, chapters, seed users 20001 and 20003) and after each upload assert both what the screen
 * shows and what the backend stored.
 */
package com.alvodex.readera.original;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.SearchActivity;
import com.alvodex.readera.ui.activity.SubCategoryListActivity;
import com.alvodex.readera.ui.activity.TopCategoryListActivity;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OriginalBooksTest extends ReaderTestBase {

    /** A failed test leaves ButterKnife's click debounce off until the looper runs its re-enable. */
    @After
    public void runPendingClicks() {
        // JUnit runs this before the inherited clearBus, so queued work is drained while this
        // test's activities still exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() {
        // idleFor moves the paused looper's clock forward and runs tasks that fall due in that
        // window. Delayed layout and animation steps therefore run here, which idle() alone,
        // running only what is due now, would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // nextStarted returns the intent `from` started, and a null intent here fails on
        // getComponent before the class check is reached.
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, so the screen is laid out
        // and its first requests are sent.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * The home list is ready once its adapter holds two rows, the "最新" and "最热" sections that the
     * tests below look inside.
     */
    private OriginalHomeActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_original).performClick();
        final OriginalHomeActivity home = open(main, OriginalHomeActivity.class).get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.original_list);
        until("home sections", () -> list.getAdapter().getItemCount() == 2);
        return home;
    }

    private ActivityController<OriginalBookListActivity> openMyBooks() {
        OriginalHomeActivity home = openHome();
        // A new MainActivity and home page are built on every call, so each test reaches "my
        // books" the same way a user does.
        home.findViewById(R.id.original_creation).performClick();
        return open(home, OriginalBookListActivity.class);
    }

    /** Waits as the user does: the screen gets time to lay itself out between looks. */
    private static void until(String what, final BooleanSupplier condition) {
        // waitFor itself only runs tasks due now, so settle goes inside the condition and layout
        // can happen before every look.
        waitFor(what, () -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    private static RecyclerArrayAdapter<?> adapter(EasyRecyclerView view) {
        // Views take positions from the RecyclerView adapter, in which position 0 comes before the
        // first book. This is why position 1 shows getItem(0) and why openChapters clicks i + 1.
        return (RecyclerArrayAdapter<?>) view.getRecyclerView().getAdapter();
    }

    /** Pages of 10 come in as the user scrolls to the end. */
    private static void loadAll(final EasyRecyclerView view, final int count) {
        // Waits for a full first page of 10, then scrolls to the last row to have the next page
        // requested. With 11 books that is 10 and then 1, and the wait ends only when the count is
        // exactly `count`.
        waitFor("first page", () -> adapter(view).getCount() >= 10);
        view.getRecyclerView().scrollToPosition(adapter(view).getItemCount() - 1);
        until("all pages", () -> adapter(view).getCount() == count);
    }

    private static View shownAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and settled before the lookup.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        shownAt(list, position).performClick();
    }

    /** Logs in as a seed user who already has a book. */
    private void loginAs(String id) {
        // Writes the same two preference keys as deviceLogin. The user is not created but taken
        // from the backend's seed data, which already holds the token.
        SharedPreferencesUtil.getInstance().putString(Constant.loginMessageid, id);
        SharedPreferencesUtil.getInstance().putString(Constant.loginMessagetoken, backend.state.user(id).token);
    }

    /** Opens a book of the logged-in user from "my books": its chapter list. */
    private OriginalBookChapterListActivity openChapters(OriginalBookListActivity books, String title) {
        final EasyRecyclerView view = (EasyRecyclerView) books.findViewById(R.id.original_book_list);
        // Waits for at least one book, then taps every row whose title matches, using i + 1 for
        // the leading position. open then requires that a chapter list was started.
        until("my books", () -> adapter(view).getCount() > 0);
        for (int i = 0; i < adapter(view).getCount(); i++)
            if (((Recommend.RecommendBooks) adapter(view).getItem(i)).title.equals(title))
                click(view.getRecyclerView(), i + 1);
        return open(books, OriginalBookChapterListActivity.class).get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static String title(Dialog dialog) {
        // The progress dialog keeps the same view while its title changes from the uploading text
        // to the result, so tests read it again from the same Dialog.
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    private static void pickCategory(WriteOriginalBookActivity write, String name) {
        RecyclerView categories = (RecyclerView) write.findViewById(R.id.category_list);
        // Only children laid out at the moment are searched, and a category matches when the whole
        // text shown in its row, trimmed, equals the name.
        for (int i = 0; i < categories.getChildCount(); i++)
            if (texts(categories.getChildAt(i)).trim().equals(name)) categories.getChildAt(i).performClick();
    }

    private static State.Book bookNamed(String title) {
        // Returns the first book with that title in the backend's map, or null when none has it.
        // Callers that read .id then fail at once.
        for (State.Book b : backend.state.books.values()) if (b.title.equals(title)) return b;
        return null;
    }

    @Test
    public void homeShowsAdsAndSectionsAndItsTapsOpenTheirScreens() {
        deviceLogin();
        OriginalHomeActivity home = openHome();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.original_list);
        String shown = texts(list);
        // The sections come back in order, newest first, and the seeded book "山海异闻录" appears among
        // their rows.
        assertTrue(shown, shown.startsWith("最新\n") && shown.contains("最热\n") && shown.contains("山海异闻录"));
        final XBanner banner = (XBanner) home.findViewById(R.id.adbanner);
        // The banner's content arrives with its own request, after the sections, so it is awaited
        // separately.
        until("ads", () -> texts(banner).contains("原创征文大赛"));

        home.findViewById(R.id.original_classify).performClick();
        final TopCategoryListActivity cats = open(home, TopCategoryListActivity.class).get();
        // The category screen is told through the "type" extra that it lists original categories,
        // ten of them starting with 玄幻 and 言情.
        assertEquals("original", cats.getIntent().getStringExtra("type"));
        final ListView names = (ListView) cats.findViewById(R.id.category_list);
        until("original categories", () -> names.getCount() == 10 && texts(names).startsWith("玄幻\n言情\n"));

        home.findViewById(R.id.original_seek).performClick();
        assertEquals("", open(home, SearchActivity.class).get().getIntent().getStringExtra("query"));

        // Child 1 is the "最热" section. Tapping its title row opens the sub-category list with the
        // section name and "from" set to "original".
        list.getChildAt(1).findViewById(R.id.item_original_home_title_layout).performClick();
        Intent section = nextStarted(home);
        assertEquals(SubCategoryListActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("最热", section.getStringExtra("name"));
        assertEquals("original", section.getStringExtra("from"));

        RecyclerView grid = (RecyclerView) list.getChildAt(0).findViewById(R.id.item_original_home_list);
        click(grid, 0);
        // The book id expected in the detail intent is found by looking up the tapped cell's shown
        // title in the backend.
        String firstNew = bookNamed(texts(grid.getChildAt(0)).trim()).id;
        assertEquals(firstNew, nextStarted(home).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));

        // Each banner page is tapped in turn, and the intent it starts is reduced to a label. A
        // link gives "action path", for example "android.intent.action.VIEW /pages/ad4.html". A
        // book gives "short class name id", for example ".ui.activity.BookDetailActivity b3001".
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent ad = nextStarted(home);
            opened.add(ad.getData() != null ? ad.getAction() + " " + ad.getData().getPath()
                    : ad.getComponent().getShortClassName() + " " + ad.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
        }
        assertTrue(opened.toString(), opened.contains(Intent.ACTION_VIEW + " /pages/ad4.html"));
        assertTrue(opened.toString(), opened.contains(".ui.activity.BookDetailActivity b3001"));
    }

    @Test
    public void rebindingAHomeRowKeepsItsBooksOnce() {
        deviceLogin();
        RecyclerView list = (RecyclerView) openHome().findViewById(R.id.original_list);
        RecyclerView grid = (RecyclerView) list.getChildAt(0).findViewById(R.id.item_original_home_list);
        int books = ((RecyclerArrayAdapter<?>) grid.getAdapter()).getCount();
        // The first section's grid holds three seeded books. Rebinding every row must leave it at
        // three instead of appending a second copy.
        assertEquals(3, books);

        list.getAdapter().notifyDataSetChanged();
        settle();

        grid = (RecyclerView) list.getChildAt(0).findViewById(R.id.item_original_home_list);
        assertEquals(books, ((RecyclerArrayAdapter<?>) grid.getAdapter()).getCount());
    }

    @Test
    public void myBooksArePagedOpenTheirScreensAndShowANewBookOnReturn() {
        State.User me = deviceLogin();
        // Eleven books owned by the device user, one more than a page of 10, so a second page has
        // to be fetched.
        for (int n = 1; n <= 11; n++) {
            State.Book b = new State.Book();
            b.id = "mine" + n;
            b.title = "我的书" + n;
            b.ownerId = me.id;
            b.state = "0";
            backend.state.books.put(b.id, b);
        }
        ActivityController<OriginalBookListActivity> ctrl = openMyBooks();
        OriginalBookListActivity books = ctrl.get();
        EasyRecyclerView view = (EasyRecyclerView) books.findViewById(R.id.original_book_list);
        loadAll(view, 11);
        // Position 1 holds the first book, and here it is "我的书11".
        assertEquals("我的书11", texts(shownAt(view.getRecyclerView(), 1)).trim());

        click(view.getRecyclerView(), 1);
        Intent chapters = nextStarted(books);
        assertEquals(OriginalBookChapterListActivity.class.getName(), chapters.getComponent().getClassName());
        // The chapter list receives both the id and the title of the tapped book through its
        // extras.
        assertEquals("mine11", chapters.getStringExtra(OriginalBookChapterListActivity.BOOK_ID));
        assertEquals("我的书11", chapters.getStringExtra(OriginalBookChapterListActivity.BOOK_NAME));

        books.findViewById(R.id.make_new_book).performClick();
        ctrl.pause().stop();
        WriteOriginalBookActivity write = open(books, WriteOriginalBookActivity.class).get();
        pickCategory(write, "仙侠");
        type(write, R.id.original_book_name, "新写的书");
        type(write, R.id.original_book_detail, "一段简介");
        write.findViewById(R.id.edit_comment_send).performClick();
        waitFor("upload", () -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Cancel after a successful upload closes the writer.
        write.findViewById(R.id.edit_comment_cancle).performClick();
        assertTrue(write.isFinishing());

        ctrl.restart().resume();
        // After the reload the book just written is item 0 of the first page.
        until("first page again", () -> "新写的书".equals(((Recommend.RecommendBooks) adapter(view).getItem(0)).title));
        assertEquals("新写的书", texts(shownAt(view.getRecyclerView(), 1)).trim());
    }

    @Test
    public void writeBookUploadsItUnderReviewAndConfirmWritesItsFirstChapter() {
        State.User me = deviceLogin();
        OriginalBookListActivity books = openMyBooks().get();
        final EasyRecyclerView view = (EasyRecyclerView) books.findViewById(R.id.original_book_list);
        // With no books of their own, the user gets the empty view, and its write_book button
        // opens the writer.
        until("empty view", () -> view.getEmptyView().isShown());
        view.getEmptyView().findViewById(R.id.write_book).performClick();
        WriteOriginalBookActivity write = open(books, WriteOriginalBookActivity.class).get();
        assertEquals("发表小说", ((TextView) write.findViewById(R.id.edit_comment_title)).getText().toString());

        pickCategory(write, "言情");
        type(write, R.id.original_book_name, "花开有时");
        type(write, R.id.original_book_detail, "一个关于等待的故事");
        write.findViewById(R.id.edit_comment_send).performClick();
        // The dialog is captured right after send. It first shows the uploading title, then the
        // same Dialog switches to the success title once the answer arrives.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("上传书籍中....", title(dialog));
        waitFor("upload answer", () -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("上传成功\n写下第一章", title(dialog));
        State.Book b = bookNamed("花开有时");
        assertEquals(me.id, b.ownerId);
        assertEquals("言情", b.cat);
        assertEquals("一个关于等待的故事", b.intro);
        // A new book is stored under the device user with the chosen category and intro, and with
        // state "0".
        assertEquals("0", b.state);
        // Confirming closes the dialog and starts the chapter writer for that book, with the
        // book's title shown in its header.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        until("dialog closed", () -> !dialog.isShowing());
        WriteOriginalChapterActivity chapter = open(write, WriteOriginalChapterActivity.class).get();
        assertEquals(b.id, chapter.getIntent().getStringExtra(WriteOriginalChapterActivity.BOOK_ID));
        assertEquals("花开有时", ((TextView) chapter.findViewById(R.id.edit_comment_title)).getText().toString());
    }

    @Test
    public void writeBookChecksItsFieldsAndShowsTheServersRefusal() {
        deviceLogin();
        OriginalBookListActivity books = openMyBooks().get();
        books.findViewById(R.id.make_new_book).performClick();
        WriteOriginalBookActivity write = open(books, WriteOriginalBookActivity.class).get();
        View send = write.findViewById(R.id.edit_comment_send);
        // Books counted before any send, so refused sends can be shown to store nothing.
        int before = backend.state.books.size();

        // The fields are checked in order (category, then name, then detail), each missing one
        // with its own toast.
        send.performClick();
        assertEquals("请先选择书籍的分类", ShadowToast.getTextOfLatestToast());
        pickCategory(write, "校园");
        settle();
        send.performClick();
        assertEquals("书名不能为空", ShadowToast.getTextOfLatestToast());
        type(write, R.id.original_book_name, "那年夏天的风");
        settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        send.performClick();
        assertEquals("书籍详情为空", ShadowToast.getTextOfLatestToast());
        // A send refused on the device opens no new dialog, so the latest dialog is still the one
        // seen before the tap.
        assertEquals(shown, ShadowDialog.getLatestDialog());
        settle();
        assertEquals(before, backend.state.books.size());

        type(write, R.id.original_book_detail, "第一本");
        send.performClick();
        waitFor("upload", () -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The same name is sent again with another intro. The backend refuses it, the dialog shows
        // the failure title and then closes, and only the first book is stored.
        type(write, R.id.original_book_detail, "同名的另一本");
        send.performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("refusal", () -> "已有同名作品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传书籍失败", title(dialog));
        assertEquals(before + 1, backend.state.books.size());
        until("dialog closed", () -> !dialog.isShowing());
    }

    @Test
    public void aFailedUploadClosesItsSpinner() {
        // Seed user 20001 owns "都市奇谈", the book whose chapter list is opened below.
        loginAs("20001");
        OriginalBookListActivity books = openMyBooks().get();
        books.findViewById(R.id.make_new_book).performClick();
        WriteOriginalBookActivity book = open(books, WriteOriginalBookActivity.class).get();
        pickCategory(book, "故事");
        type(book, R.id.original_book_name, "断线之书");
        type(book, R.id.original_book_detail, "简介");
        // Both writers are filled in while the backend still answers, because opening the chapter
        // writer needs the book list and chapters.
        OriginalBookChapterListActivity chapters = openChapters(books, "都市奇谈");
        chapters.findViewById(R.id.make_new_chapter).performClick();
        WriteOriginalChapterActivity chapter = open(chapters, WriteOriginalChapterActivity.class).get();
        type(chapter, R.id.original_chapter_title, "第四章");
        type(chapter, R.id.original_chapter_content, "正文");

        // Stopping the backend makes both sends fail. Clearing the static lets the next test's
        // startBackend start a fresh one, and meanwhile waitFor locks on ReaderTestBase.class.
        backend.stop();
        backend = null;
        for (Activity write : new Activity[]{book, chapter}) {
            write.findViewById(R.id.edit_comment_send).performClick();
            final Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The spinner must close on a failed request and a "网络错误" toast must follow, for the
            // book upload and the chapter upload alike.
            until("spinner closed", () -> !dialog.isShowing());
            assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void chaptersShowTheirReviewStatePagedUnderTheBookName() {
        // Seed user 20003 owns b3002, "那年夏天的风". Chapters 5 to 12 are added, with 6 refused ("2")
        // and the others approved ("1"), so with the seeded ones the list reaches 12 over two
        // pages.
        loginAs("20003");
        State.Book book = backend.state.book("b3002");
        for (int n = 5; n <= 12; n++) {
            State.Chapter c = new State.Chapter();
            c.id = String.valueOf(n);
            c.title = "第" + n + "章";
            c.state = n == 6 ? "2" : "1";
            book.chapters.add(c);
        }
        OriginalBookChapterListActivity chapters = openChapters(openMyBooks().get(), "那年夏天的风");
        assertEquals("那年夏天的风", ((TextView) chapters.findViewById(R.id.edit_comment_title)).getText().toString());
        EasyRecyclerView view = (EasyRecyclerView) chapters.findViewById(R.id.original_book_chapter_list);
        loadAll(view, 12);
        until("no more", () -> texts(view).contains("没有更多章节了"));

        String shown = texts(view.getRecyclerView());
        // The fourth chapter (index 3) is expected under review, chapter 6 failed and chapter 12
        // approved, each title followed by its state text.
        assertTrue(shown, shown.contains(book.chapters.get(3).title + "\n审 核 中"));
        assertTrue(shown, shown.contains("第6章\n审核失败"));
        assertTrue(shown, shown.contains("第12章\n审核通过"));
    }

    @Test
    public void writeChapterUploadsItConfirmEmptiesTheWriterAndTheBookListsItUnderReview() {
        loginAs("20001");
        OriginalBookChapterListActivity chapters = openChapters(openMyBooks().get(), "都市奇谈");
        EasyRecyclerView view = (EasyRecyclerView) chapters.findViewById(R.id.original_book_chapter_list);
        // b3003 starts with three chapters, so the new one lands at index 3 and a refresh is
        // expected to show four.
        waitFor("chapters", () -> adapter(view).getCount() == 3);
        chapters.findViewById(R.id.make_new_chapter).performClick();
        WriteOriginalChapterActivity write = open(chapters, WriteOriginalChapterActivity.class).get();
        assertEquals("都市奇谈", ((TextView) write.findViewById(R.id.edit_comment_title)).getText().toString());

        type(write, R.id.original_chapter_title, "深夜来客");
        type(write, R.id.original_chapter_content, "那天夜里，老周又遇见了那位乘客。");
        write.findViewById(R.id.edit_comment_send).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("upload answer", () -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功\n去写下一章", title(dialog));
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        until("dialog closed", () -> !dialog.isShowing());
        // Confirming on success empties both the title and the content fields, ready for the next
        // chapter.
        assertEquals("", text(write, R.id.original_chapter_title) + text(write, R.id.original_chapter_content));
        State.Chapter added = backend.state.book("b3003").chapters.get(3);
        assertEquals("深夜来客", added.title);
        assertEquals("那天夜里，老周又遇见了那位乘客。", added.text);
        assertEquals("0", added.state);

        // The refresh is triggered by calling the handler directly, and it must bring the new
        // chapter in as under review with no network error shown.
        chapters.onRefresh();
        until("refreshed", () -> adapter(view).getCount() == 4);
        assertTrue(texts(view.getRecyclerView()).contains("深夜来客\n审 核 中"));
        assertFalse(texts(view).contains("网络错误"));
    }
}
