/*
 * Walks external storage on an I/O thread, collecting .txt and .epub files. On the main thread it
 * turns each file into a "name  size" row in a plain list. The items list backs the ArrayAdapter,
 * so appending to it and calling notifyDataSetChanged updates the screen. showTip runs after
 * success or failure and shows the empty message only when nothing was listed. The subscription is
 * kept so onDestroy can stop delivery to views being torn down.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.Bind;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lists the book files (.txt, .epub) found on the device's storage, with their sizes.
 */
public class ScanLocalBookActivity extends BaseActivity {

    @Bind(R.id.scan_local_list)
    ListView listView;
    @Bind(R.id.scan_local_tip)
    TextView tipView;

    /**
     * Backing store handed to the adapter. In this class, rows are only ever appended.
     */
    private List<String> items = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private Subscription rxSubscription;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ScanLocalBookActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_local_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("本地书籍");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(mAdapter);
        rxSubscription = Observable.fromCallable(new Callable<List<File>>() {
                    @Override
                    public List<File> call() {
                        List<File> books = new ArrayList<>();
                        // Runs inside fromCallable on the io scheduler, so the whole recursive
                        // walk stays off the main thread.
                        scan(Environment.getExternalStorageDirectory(), books);
                        return books;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<File>>() {
                    @Override
                    public void call(List<File> books) {
                        for (File book : books) {
                            // Example: a file a.txt of 2048 bytes becomes a.txt, two spaces, then
                            // that size formatted for the device.
                            items.add(book.getName() + "  " + Formatter.formatFileSize(mContext, book.length()));
                        }
                        mAdapter.notifyDataSetChanged();
                        showTip();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A failed scan still settles the tip, and it shows because no items were
                        // added.
                        showTip();
                    }
                });
    }

    private void showTip() {
        tipView.setText("暂无本地书籍");
        tipView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static void scan(File dir, List<File> books) {
        // listFiles returns null for an unreadable or non-directory path, so such branches are
        // skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Lowercasing makes the extension test case-insensitive, so Book.TXT and a.EPUB both
            // match.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scan(file, books);
            } else if (name.endsWith(".txt") || name.endsWith(".epub")) {
                books.add(file);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (rxSubscription != null) rxSubscription.unsubscribe();
        super.onDestroy();
    }
}
