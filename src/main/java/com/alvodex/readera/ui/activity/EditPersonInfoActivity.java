/*
 * Edits one profile value and hands it back to the calling activity through setResult.
 * startActivityForResult passes a display name, the old value and a type string. configViews shows
 * them and adapts the input to the type: "phone_number" clears the old value and uses phone input,
 * and "signature" gets a five-line box. saveClick strips all whitespace and applies the length
 * limit for "signature" or "nick_name". It then returns the non-empty result, together with the
 * type, under RESULTCODE. initDatas must set type before configViews and saveClick read it.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditPersonInfoActivity extends BaseActivity {

    @Bind(R.id.edit_info_cancel)
    TextView cancel;
    @Bind(R.id.edit_info_save)
    TextView save;
    @Bind(R.id.edit_info_title)
    TextView title;
    @Bind(R.id.edit_string_value)
    TextView value;


    public static final String INTENT_CATE_NAME = "name";
    public static final String INTENT_CATE_OLD_VALUE = "value";
    public static final String INTENT_CATE_OLD_TYPE = "type";
    /**
     * Custom result code passed to setResult, so the caller's onActivityResult must compare
     * against 1001 rather than RESULT_OK.
     */
    public static final int RESULTCODE = 1001;

    private static String type;

    /**
     * The caller gets the edited value back in its onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity context, String name, String value, String type, int requestCode){
        Intent intent = new Intent(context,EditPersonInfoActivity.class);
        intent.putExtra(INTENT_CATE_NAME,name);
        intent.putExtra(INTENT_CATE_OLD_VALUE,value);
        intent.putExtra(INTENT_CATE_OLD_TYPE,type);
        context.startActivityForResult(intent,requestCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_person_info;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        type = getIntent().getStringExtra(INTENT_CATE_OLD_TYPE);
    }

    @Override
    public void configViews() {
        title.setText(getIntent().getStringExtra(INTENT_CATE_NAME));
        value.setText(getIntent().getStringExtra(INTENT_CATE_OLD_VALUE));
        value.setMaxLines(1);

        // For a phone number the old value is cleared, so the user types a new number from
        // scratch.
        if(type.equals("phone_number")){
            value.setText("");
            value.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        if(type.equals("signature")){
            // setMaxEms limits the box width in ems, not the number of characters typed.
            value.setMaxEms(200);
            value.setMinLines(5);
            value.setMaxLines(5);
            value.setGravity(Gravity.NO_GRAVITY);
        }else{
            // Every type other than signature stays on a single line.
            value.setMaxLines(1);
        }

    }

    @OnClick(R.id.edit_info_cancel)
    public void cancelClick(){
        finish();
    }

    @OnClick(R.id.edit_info_save)
    public void saveClick(){
        Intent resultData = new Intent();
        String content = value.getText().toString();
        String dest = "";
        if (content != null) {
            // \s* matches any run of whitespace, so spaces are removed even inside the text: "a
            // b\nc" becomes "abc".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(content);
            dest = m.replaceAll("");
        }

        if(type.equals("signature")){
            // Limits apply to the stripped text: a signature keeps at most 30 characters, a
            // nickname at most 8.
            if(dest.length()>30){
                ToastUtils.showToast("最多可以输入30个字符");
                return;
            }
        }else if(type.equals("nick_name")){
            if(dest.length()>8){
                ToastUtils.showToast("昵称最多为8个字符");
                return;
            }
        }

        // Text made only of spaces ends up empty after stripping, for example "   " gives "", and
        // is rejected here.
        if(TextUtils.isEmpty(dest)){
                ToastUtils.showToast("输入字符为空（或者全为空格），请输入正确的字符");
        }else{
                // The cleaned value goes back under the same key used for the old value, together
                // with the type, so the caller knows which field changed.
                resultData.putExtra(INTENT_CATE_OLD_VALUE, dest);
                resultData.putExtra(INTENT_CATE_OLD_TYPE, type);
                //返回的代码
                setResult(RESULTCODE, resultData);
                finish();
        }

    }

}
