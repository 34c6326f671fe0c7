/*
 * Alert dialog the user cannot dismiss; showMessage sets its text and shows it in one call.
 */
package com.torvedex.nlwnlrl.base;

import android.app.AlertDialog;
import android.content.Context;

public class LoadingDialog extends AlertDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void showMessage(String message) {
        setMessage(message);
        show();
    }
}
