/*
 * Connects LoginActivity to its layout. The constructor looks up the two input fields, the code
 * button and the checkbox icon and assigns them to the activity's fields. It also gives each of
 * the seven clickable views a debouncing listener that forwards to LoginActivity.onClick. The View
 * references are kept so unbind can later detach every listener and clear the activity's fields,
 * and unbinding is allowed only once.
 */
package com.torvedex.nlwnlrl.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calendar.sc.cs.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity activity;
    private View codeTextView;
    private View checkImageView;
    private View backView;
    private View loginView;
    private View userAgreementView;
    private View privacyPolicyView;
    private View checkTextView;

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field or
     * method, when an id is absent. Every id used here must therefore exist in the layout that was
     * set.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        this.activity = target;
        target.mTelEdit = Utils.findRequiredViewAsType(view, R.id.et_tel, "field 'mTelEdit'", EditText.class);
        target.mCodeEdit = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'mCodeEdit'", EditText.class);
        // tv_code and iv_check serve as both fields and click targets. The view is looked up once,
        // cast into the activity field and also kept here for unbinding.
        View codeView = Utils.findRequiredView(view, R.id.tv_code, "field 'mCodeText' and method 'onClick'");
        target.mCodeText = Utils.castView(codeView, R.id.tv_code, "field 'mCodeText'", TextView.class);
        this.codeTextView = codeView;
        // DebouncingOnClickListener ignores further clicks until the main thread has run after the
        // first one, so a rapid double tap does not call onClick twice.
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View checkView = Utils.findRequiredView(view, R.id.iv_check, "field 'iv_check' and method 'onClick'");
        target.iv_check = Utils.castView(checkView, R.id.iv_check, "field 'iv_check'", ImageView.class);
        this.checkImageView = checkView;
        checkView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound only for clicks are stored here and not in the activity, so unbind can still
        // reach them to remove their listeners.
        this.backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.loginView = Utils.findRequiredView(view, R.id.tv_login, "method 'onClick'");
        this.loginView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.userAgreementView = Utils.findRequiredView(view, R.id.tv_xieyi, "method 'onClick'");
        this.userAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.privacyPolicyView = Utils.findRequiredView(view, R.id.tv_yingsi, "method 'onClick'");
        this.privacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.checkTextView = Utils.findRequiredView(view, R.id.tv_check, "method 'onClick'");
        this.checkTextView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        // The activity reference is cleared first. A second call then finds it null and throws
        // instead of touching views that are already released.
        LoginActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.mTelEdit = null;
            target.mCodeEdit = null;
            target.mCodeText = null;
            target.iv_check = null;
            // Removing each listener drops that listener's hold on the activity before the view
            // reference is released.
            this.codeTextView.setOnClickListener(null);
            this.codeTextView = null;
            this.checkImageView.setOnClickListener(null);
            this.checkImageView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            this.userAgreementView.setOnClickListener(null);
            this.userAgreementView = null;
            this.privacyPolicyView.setOnClickListener(null);
            this.privacyPolicyView = null;
            this.checkTextView.setOnClickListener(null);
            this.checkTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
