/*
 * The content of AlertDialog: a short prompt that role creation is closed, and the close button
 * (id 10004) that AlertDialog wires.
 */
package com.qk.plugin.qkfx;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialogLayout extends LinearLayout {

    public AlertDialogLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(40, 40, 40, 40);

        TextView message = new TextView(context);
        message.setText("本服已停止创建角色，请前往新服游戏。");
        addView(message);

        Button closeButton = new Button(context);
        closeButton.setId(10004);
        closeButton.setText("关闭");
        addView(closeButton);
    }

    public ViewGroup.LayoutParams getMyLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
