/*
 * Shows a blocking prompt whose only way out is a close button that ends the game. The constructor
 * loads a style by name from the app's resources, makes the dialog non-cancelable, installs
 * AlertDialogLayout as its content and then wires the button. Closing either hands off to the
 * registered exit notifier or finishes the activity and ends the process.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.pyxiaomi.Platform;

/**
 * Description 提示窗口
 */
public class AlertDialog extends Dialog {
    private Activity mActivity;
    private Button closeButton;

    public AlertDialog(final Activity activity) {
        super(activity, activity.getResources().getIdentifier("qk_game_style_loading", "style", activity.getPackageName()));
        this.mActivity = activity;
        setCancelable(false);
        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // Returning false leaves key events unconsumed, but because of setCancelable(false) the
        // back key still does not close the dialog.
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });

        AlertDialogLayout view = new AlertDialogLayout(activity);
        setContentView(view, view.getMyLayoutParams());

        // close button created by AlertDialogLayout
        closeButton = findViewById(10004);

        // The listener is attached only when the layout supplied a Button with this id; without it
        // nothing here dismisses the dialog.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AlertDialog.this.dismiss();
                    // When QuickSdk has registered its exit notifier, onSuccess sends kSdkExit to
                    // Lua, so the game, not this dialog, decides how to quit.
                    if (Platform.getInstance().getExitNotifier() != null) {
                        Platform.getInstance().getExitNotifier().onSuccess();
                    } else {
                        AlertDialog.this.mActivity.finish();
                        System.exit(0);
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
