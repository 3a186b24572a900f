/*
 * Tests of the profile editor. They save text fields through EditPersonInfoActivity started for a
 * result, confirm the birthday, area and sex pickers, and upload an avatar from the album or
 * camera. They also sign in with QQ, which binds the account and logs into chat, and sign out
 * again into a new device login. The fields hold the signed-in user, the activity controller used
 * to pause and resume the screen, and a count of sex-choice events received over EventBus. Before
 * and after each test, clicks are re-enabled and the chat client is logged out, so no test
 * inherits a chat session.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.support.ErrorEvent;
import com.alvodex.readera.bean.support.UserSexChooseFinishedEvent;
import com.alvodex.readera.manager.SettingManager;
import com.alvodex.readera.ui.fragment.PersonFragment;
import com.alvodex.readera.ui.fragment.PersonFragmentTest;
import com.alvodex.readera.utils.QQLoginUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.pedant.SweetAlert.SweetAlertDialog;
import readerbackend.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EditPersonActivityTest extends ReaderTestBase {

    /**
     * A callback that ignores every answer, for chat logins and logouts whose result the tests
     * read elsewhere.
     */
    private static final EMCallBack NONE = new EMCallBack() {
        public void onSuccess() {}
        public void onError(int code, String message) {}
        public void onProgress(int progress, String status) {}
    };
    private State.User user;
    private ActivityController<EditPersonActivity> controller;
    private int sexEvents;

    @Before
    @After
    public void signOutOfChat() throws Exception {
        PersonFragmentTest.clicksEnabled();
        EMClient.getInstance().logout(true, NONE);
    }

    /**
     * Signs in a device user and opens the person tab. It taps the profile entry, builds the
     * profile editor from the started intent and waits until the nickname row exists.
     */
    private EditPersonActivity openProfile() {
        user = deviceLogin();
        PersonFragment person = PersonFragmentTest.openPersonTab();
        person.getView().findViewById(R.id.toperson).performClick();
        controller = Robolectric.buildActivity(EditPersonActivity.class, nextStarted(person.getActivity())).setup();
        EditPersonActivity a = controller.get();
        waitFor("the profile rows", () -> row(a, "昵称") != null);
        return a;
    }

    /**
     * Looks in the editable list first, then the uneditable one. A RecyclerView has no children
     * until it is laid out, so each list is measured and laid out in a 1000 by 4000 frame first.
     * Returns null when no row has that title.
     */
    private static View row(Activity a, String title) {
        for (int id : new int[]{R.id.edit_list, R.id.unedit_list}) {
            RecyclerView list = (RecyclerView) a.findViewById(id);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                if (title.equals(((TextView) v.findViewById(R.id.go_edit_title)).getText().toString())) return v;
            }
        }
        return null;
    }

    private static String value(Activity a, String title) {
        return ((TextView) row(a, title).findViewById(R.id.go_edit_value)).getText().toString();
    }

    /** The picker dialog's 确定. */
    private static void confirm(View v) {
        if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) confirm(((ViewGroup) v).getChildAt(i));
    }

    private static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String pref(String key) {
        return SharedPreferencesUtil.getInstance().getString(key);
    }

    private static boolean chatFlag() {
        // Whether the app recorded a chat login, false when the flag was never written.
        return SharedPreferencesUtil.getInstance().getBoolean(Constant.HXLOGINED, false);
    }

    /**
     * Receives events only in the test that registers this object on EventBus.
     */
    @Subscribe
    public void onSexChosen(UserSexChooseFinishedEvent e) {
        sexEvents++;
    }

    /** Saves the text on the field's own screen; false when it refuses. */
    private boolean save(EditPersonActivity a, String title, String text) {
        row(a, title).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class, req.intent).setup().get();
        ((TextView) edit.findViewById(R.id.edit_string_value)).setText(text);
        ShadowToast.reset();
        edit.findViewById(R.id.edit_info_save).performClick();
        if (edit.isFinishing()) shadowOf(a).receiveResult(req.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        return edit.isFinishing();
    }

    @Test
    public void textFieldsAreSavedWithinTheLengthsTheirMessagesAllow() {
        EditPersonActivity a = openProfile();
        // Ten characters repeated three times is 30, the signature limit, so 30 + 1 = 31 is
        // refused.
        String thirty = "一二三四五六七八九十".repeat(3);
        assertFalse(save(a, "个性签名", thirty + "多"));
        assertEquals("最多可以输入30个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(save(a, "个性签名", thirty));
        assertFalse(save(a, "昵称", "一二三四五六七八九"));
        assertEquals("昵称最多为8个字符", ShadowToast.getTextOfLatestToast());
        // A nickname of 9 characters is refused. This 11-character input with spaces is saved as
        // the 8 characters without them, so spaces, including the inner one, are removed before
        // the length check.
        assertTrue(save(a, "昵称", " 一二三四 五六七八 "));
        waitFor("both saved", () -> thirty.equals(user.signature) && "一二三四五六七八".equals(user.nickName)
                && "一二三四五六七八".equals(value(a, "昵称")));
    }

    @Test
    public void pickedBirthdayAreaAndSexAreSaved() {
        // Registers so that the sex choice can be counted as exactly one
        // UserSexChooseFinishedEvent.
        EventBus.getDefault().register(this);
        EditPersonActivity a = openProfile();
        row(a, "生日").performClick();
        // Confirming the date picker without changing it saves today's date as yyyy-MM-dd.
        confirm(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor("the birthday", () -> today.equals(user.birthday) && today.equals(value(a, "生日")));
        row(a, "地区").performClick();
        confirm(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The area picker, confirmed unchanged, saves its first choice of province, city and
        // district.
        waitFor("the area", () -> "广东省 广州市 越秀区".equals(user.area) && "广东省 广州市 越秀区".equals(value(a, "地区")));
        row(a, "性别").performClick(); // the first row
        assertEquals("性别选择", dialog().getTitleText());
        // Confirming the sex dialog saves 女, posts one event and stores "female" in the settings.
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor("the sex", () -> "女".equals(user.sex) && "女".equals(value(a, "性别")) && sexEvents == 1);
        assertEquals("female", SettingManager.getInstance().getUserChooseSex());
    }

    @Test
    public void avatarFromTheAlbumOrTheCameraIsUploaded() throws Exception {
        EditPersonActivity a = openProfile();
        // Pass 0 picks from the album and pass 1 takes a photo. The album result carries the
        // file's uri as data. The camera result carries none, because the photo goes to the
        // EXTRA_OUTPUT path that the camera intent named.
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.go_edit_head_layout).performClick();
            a.windows.getContentView().findViewById(i == 0 ? R.id.bottom_tv_photo : R.id.vw_bottom_tv_camera).performClick();
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            File file = i == 0 ? new File(a.getCacheDir(), "album.png")
                    : new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            assertEquals(i == 0 ? Intent.ACTION_PICK : MediaStore.ACTION_IMAGE_CAPTURE, pick.getAction());
            // The last byte is the pass number, so each upload differs. The backend must store
            // exactly these bytes under the user's new head image key.
            byte[] picture = {(byte) 0x89, 'P', 'N', 'G', (byte) i};
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(picture);
            }
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, i == 0 ? new Intent().setData(Uri.fromFile(file)) : null);
            assertEquals("上传头像中...", dialog().getTitleText());
            waitFor("the upload answer", () -> "修改成功".equals(dialog().getTitleText()));
            assertArrayEquals(picture, backend.state.images.get(user.userHead));
        }
    }

    @Test
    public void qqSignInBindsTheAccountAndLogsIntoChatAndSignOutGetsANewDeviceLogin() {
        EditPersonActivity a = openProfile();
        TextView handle = (TextView) a.findViewById(R.id.qqloginhanlde);
        // The first tap signs in with QQ. The device account is bound, its id becomes the stored
        // login id, the chat client logs in as that id and the QQ token is saved.
        handle.performClick();
        waitFor("the chat login", () -> chatFlag());
        assertEquals(user.id, pref(Constant.loginMessageid));
        assertEquals(user.id, EMClient.getInstance().getCurrentUser());
        assertEquals(user.qqToken, pref(Constant.QQ_PARAM_ACCESS_TOKEN));
        waitFor("the QQ nickname on the reloaded profile", () -> value(a, "昵称").startsWith("QQ用户"));
        controller.pause().resume(); // back from the QQ sign-in
        assertEquals("退出账号", handle.getText().toString());

        // Signing out clears the QQ login and gets a new device account. Its id and token replace
        // the stored ones and the profile reloads with the new ID.
        handle.performClick();
        waitFor("the device login", () -> !pref(Constant.loginMessageid).isEmpty());
        String fresh = pref(Constant.loginMessageid);
        assertEquals(backend.state.user(fresh).token, pref(Constant.loginMessagetoken));
        assertEquals("退出成功", dialog().getTitleText());
        assertFalse(QQLoginUtils.isLogined());
        assertEquals("登   录", handle.getText().toString());
        waitFor("the new account's profile", () -> fresh.equals(value(a, "ID")));

        // Signing in with QQ again returns to the bound account's id.
        handle.performClick();
        waitFor("the QQ account again", () -> user.id.equals(pref(Constant.loginMessageid)));
    }

    @Test
    public void chatLoginAnswersSetTheFlagAndTheDialog() {
        EditPersonActivity a = openProfile();
        // The chat is still signed in from an earlier session: it answers "already logged in" (200).
        EMClient.getInstance().login(user.id, user.chatPassword, NONE);
        View handle = a.findViewById(R.id.qqloginhanlde);
        // The tap is answered by a success dialog, and the chat login flag is set.
        handle.performClick();
        waitFor("the chat answer", () -> dialog().getTitleText().equals("成功"));
        assertTrue(chatFlag());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog().getAlerType());

        handle.performClick();
        waitFor("the sign-out", () -> "退出成功".equals(dialog().getTitleText()));
        // With an empty chat password the chat login fails. The dialog turns to an error, and the
        // flag stays false.
        user.chatPassword = "";
        handle.performClick();
        waitFor("the chat answer", () -> dialog().getTitleText().equals("失败"));
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlerType());
        assertFalse(chatFlag());
    }

    @Test
    public void failedQqUserInfoEndsTheSpinner() {
        EditPersonActivity a = openProfile();
        a.findViewById(R.id.qqloginhanlde).performClick();
        // The tap first shows a progress spinner. Posting the QQ user-info error turns it into an
        // error dialog titled "登录失败".
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, dialog().getAlerType());
        EventBus.getDefault().post(new ErrorEvent(ErrorEvent.QQ_USERINFO_ERROR, "取消用户信息获取")); // as QQLoginUtils posts it
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlerType());
        assertEquals("登录失败", dialog().getTitleText());
    }

    @Test
    public void failedQqLoginToTheBackendEndsTheSpinner() {
        EditPersonActivity a = openProfile();
        backend.stop(); // the network fails while the QQ identity goes to the backend
        backend = null;
        a.findViewById(R.id.qqloginhanlde).performClick();
        waitFor("the error", () -> dialog().getAlerType() == SweetAlertDialog.ERROR_TYPE);
        // Confirming the error dialog closes it.
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor("the dialog to close", () -> !dialog().isShowing());
    }
}
