/*
 * Hosts BookCommentFragment and shows either a book's comments or a user's own comments, chosen by
 * the type extra. configViews adds the fragment and keeps it as a DelClickActivityToFragment. The
 * toolbar buttons drive the fragment through that interface: edit toggles selection mode,
 * select-all flips a shared flag, and delete removes the selection. For book comments, a write
 * button opens the comment editor.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.common.DelClickActivityToFragment;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.ui.fragment.BookCommentFragment;
import com.alvodex.readera.utils.SharedPreferencesUtil;

public class BookCommentListActivity extends BaseActivity{
    /**
     * Extra keys set by startActivity. ID is compared with the logged-in user id in the non-book
     * branch and passed to the editor in onWriteClick.
     */
    private static final String ID = "id";
    private static final String TYPE = "type";
    /**
     * 是否显示选择状态,默认为否
     */
    private boolean isEditing = false;
    /**
     * Decides whether the next select-all tap selects or clears; delete resets it so the next tap
     * selects all again.
     */
    private boolean allChecked = false;
    @Bind(R.id.chatlistedit)
    TextView chatListEditView;
    @Bind(R.id.chatlistdelete)
    TextView deleteChatView;
    @Bind(R.id.chatlistall)
    TextView allCheckView;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.book_comment_write)
    TextView writeCommentView;
    private DelClickActivityToFragment deleteListener;

    public static void startActivity(Context context, String id, String type) {
        Intent intent = new Intent(context, BookCommentListActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comment_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {


    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        // Only the book-comments type shows the write button. Any other type shows the edit button
        // only when the ID extra equals the logged-in user id, so users can edit only their own
        // list.
        if (getIntent().getStringExtra(TYPE).equals(Constant.BOOK_COMMENTS)){
            titleView.setText("书籍评论");
            writeCommentView.setVisibility(View.VISIBLE);
        }else {
            titleView.setText("我的评论");
            String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
            if (user_id.equals(getIntent().getStringExtra(ID))){
                chatListEditView.setVisibility(View.VISIBLE);
            }
        }
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

        FragmentManager fm = getSupportFragmentManager();
        BookCommentFragment bookCommentFragment = BookCommentFragment.newInstance(getIntent().getStringExtra(ID),getIntent().getStringExtra(TYPE));
        // Kept so the click handlers below can call into the fragment.
        deleteListener = bookCommentFragment;
        fm.beginTransaction().add(R.id.book_comment_fragment, bookCommentFragment).commit();
        if (!getIntent().getStringExtra(TYPE).equals(Constant.BOOK_COMMENTS)){
            String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
            if (user_id.equals(getIntent().getStringExtra(ID))){
                chatListEditView.setVisibility(View.VISIBLE);
            }
        }
    }
    @OnClick(R.id.chatlistedit)
    public void onEditClick(){
        // Each tap flips the mode. Entering it shows delete and select-all and tells the fragment
        // to edit; leaving it hides them and cancels.
        isEditing = !isEditing;
        if(isEditing) {
            chatListEditView.setText("取消");
            deleteListener.edit();
            deleteChatView.setVisibility(View.VISIBLE);
            allCheckView.setVisibility(View.VISIBLE);
        }else{
            deleteListener.cancel();
            chatListEditView.setText("编辑");
            deleteChatView.setVisibility(View.GONE);
            allCheckView.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.chatlistdelete)
    public void onDeletClick(){
        deleteListener.delete();
        // Example: select-all sets the flag to true and delete resets it, so the next select-all
        // tap sends true again rather than false.
        allChecked = false;
    }
    @OnClick(R.id.chatlistall)
    public void onAllCheckClick(){
        allChecked = !allChecked;
        deleteListener.allCheck(allChecked);
    }
    @OnClick(R.id.book_comment_write)
    public void onWriteClick(){
        EditCommentActivity.startActivity(this, getIntent().getStringExtra(ID),
                SharedPreferencesUtil.getInstance().getString(Constant.QQ_NICK_NAME, ""), "写书评", EditCommentActivity.INTENT_SEND_COMMENT);
    }
}
