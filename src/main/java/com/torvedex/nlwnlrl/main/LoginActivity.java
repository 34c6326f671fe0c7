/*
 * Handles sign-in. The user enters an account, either a phone number or an email address, and a
 * password, and must tick the agreement checkbox before the credentials are posted to the login
 * endpoint. On code "0", a login flag is stored in SpUtils and MainActivity replaces this screen.
 * The screen can also request an SMS verification code for a phone number, which starts a
 * 59-second countdown that keeps the code button disabled until it ends. Clicks from all bound
 * views arrive in onClick, which dispatches by view id; the two document links open
 * BrowserUsActivity with a URL and a title.
 */
package com.torvedex.nlwnlrl.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calendar.sc.cs.R;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.torvedex.nlwnlrl.base.BaseActivity;
import com.torvedex.nlwnlrl.base.BrowserUsActivity;
import com.torvedex.nlwnlrl.utils.https.HttpUtilsNew;

import callback.BaseCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_tel)
    EditText mTelEdit;
    @BindView(R.id.et_code)
    EditText mCodeEdit;
    @BindView(R.id.tv_code)
    TextView mCodeText;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * Countdown for the resend button. It stays null until a code has been sent and is cancelled
     * and dropped in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Holds the code the server returns when a send succeeds.
     */
    private String smsCode;

    @Override
    protected void initData() {
        // The agreement starts unticked, so login is refused until the user selects it.
        iv_check.setSelected(false);
        findViewById(R.id.tv_register).setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
        });
    }

    @Override
    public void initLayout() {
        initStatusBar(false);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initListener() {

    }

    @OnClick({
            R.id.iv_back, R.id.iv_check, R.id.tv_check,
            R.id.tv_code, R.id.tv_login, R.id.tv_xieyi,
            R.id.tv_yingsi
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The checkbox icon and its label share one toggle, so tapping either flips the
            // selected state that login checks.
            case R.id.iv_check:
            case R.id.tv_check:
                iv_check.setSelected(!iv_check.isSelected());
                break;
            case R.id.tv_code:
                sendSmsCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(LoginActivity.this, BrowserUsActivity.class)
                        .putExtra("URL", "http://cdn.example/docs/user_agreemen.html")
                        .putExtra("name", "用户协议"));
                break;
            case R.id.tv_yingsi:
                startActivity(new Intent(LoginActivity.this, BrowserUsActivity.class)
                        .putExtra("URL", "http://cdn.example/docs/privacy_policy.html")
                        .putExtra("name", "隐私政策"));
                break;
        }
    }

    private void sendSmsCode() {
        String phoneStr = mTelEdit.getText().toString();
        // An empty field gets its own prompt before the format check. The text is not trimmed
        // here, unlike in login.
        if (StringUtils.isEmpty(phoneStr)) {
            ToastUtils.showShort("请输入手机号");
        } else if (isValidPhone(phoneStr)) {
            HttpUtils.getInstance().sendVerifyCode(phoneStr, "STP_143624", "万年历", new BaseCallback<ResultBean>() {

                @Override
                public void onRequestBefore() {

                }

                // Transport failures and error responses show nothing and leave the button
                // enabled, so the user can simply tap again.
                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    // A null body does nothing. On success, the button is disabled and the
                    // countdown starts, so no new code can be requested for 59 seconds. A failed
                    // send shows the server message only when there is one.
                    if (resultBean != null) {
                        if (resultBean.isIssucc()) {
                            timeCount = new TimeCount(59000, 1000);
                            timeCount.start();
                            mCodeText.setEnabled(false);
                            smsCode = resultBean.getCode();
                            ToastUtils.showShort("验证码发送成功");
                        } else {
                            if (TextUtils.isEmpty(resultBean.getMsg())) {
                                return;
                            }
                            ToastUtils.showShort(resultBean.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    public static boolean isValidEmail(String email) {

        String emailRegex = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        return Pattern.compile(emailRegex).matcher(email).matches();

    }

    /**
     * Requires exactly eleven digits starting with 1: 13800000000 matches, while 1380000000 (ten
     * digits) and 23800000000 fail.
     */
    public static boolean isValidPhone(String phoneStr) {
        String regex = "^1[0-9]{10}$";
        return Pattern.compile(regex).matcher(phoneStr).matches();
    }

    /**
     * Ticks once a second and shows the whole seconds left; for example, 42300 ms remaining is
     * shown as 42s. When the countdown ends, the button's original text and its enabled state are
     * restored.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mCodeText.setText("获取验证码");
            mCodeText.setEnabled(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mCodeText.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            // cancel alone does not run onFinish, so it is called here to restore the button
            // before the timer reference is dropped.
            timeCount.onFinish();
            timeCount = null;
        }
    }

    private void login() {
        // The phone field doubles as the account field. Both inputs are trimmed, and the account
        // passes if it looks like either an email address or a phone number.
        String email = mTelEdit.getText().toString().trim();
        String pass = mCodeEdit.getText().toString().trim();
        if (StringUtils.isEmpty(email)) {
            ToastUtils.showShort("请输入邮箱号");
        } else if (isValidEmail(email) || isValidPhone(email)) {
            if (StringUtils.isEmpty(pass)) {
                ToastUtils.showShort("请输入密码");
            } else if (iv_check.isSelected()) {
                loadingDialog.showMessage("登录中...");
                Map<String, String> map = new HashMap<>();
                map.put("username", email);
                map.put("password", pass);
                // The loading dialog shown above is dismissed in onFailure, onSuccess and onError,
                // so no outcome leaves it on screen.
                HttpUtilsNew.getInstance().post("http://api.example/client/user/login.do", map, new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        loadingDialog.dismiss();
                        // Only a code of "0" counts as success; it records the login in SpUtils
                        // under is_login. Any other code shows the server message and stays on
                        // this screen.
                        if (result.getCode().equals("0")) {
                            ToastUtils.showShort("登录成功");
                            SpUtils.getInstance().putBoolean("is_login", true);
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        loadingDialog.dismiss();
                    }
                }, "");
            } else {
                ToastUtils.showLong("请先同意用户协议和隐私政策！");
            }
        } else {
            ToastUtils.showShort("请输入正确的邮箱号");
        }
    }
}
