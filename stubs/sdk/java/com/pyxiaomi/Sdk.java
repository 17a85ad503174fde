/*
 * Stand-in for the channel SDK (com.pyxiaomi, served by no registry). init loads the SDK plug-ins
 * that the app's manifest names under com.pyxiaomi.plugin, starts a session with nobody signed in
 * and reports to the InitNotifier; exit shows the SDK's own confirm dialog.
 */
package com.pyxiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pyxiaomi.plugin.IPluginInit;
import com.pyxiaomi.plugin.PluginManager;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        try {
            String plugin = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("com.pyxiaomi.plugin");
            if (plugin != null) {
                ((IPluginInit) Class.forName(plugin).newInstance()).registerPlugins(PluginManager.getInstance());
            }
        } catch (Exception e) {
            Log.e("Sdk", "plugin load failed", e);
        }
        User.getInstance().userInfo = null;
        if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
            Platform.getInstance().getInitNotifier().onFailed("init", "empty product code or key");
        } else {
            Platform.getInstance().getInitNotifier().onSuccess();
        }
    }

    public boolean isSDKShowExitDialog() {
        return true;
    }

    public void exit(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform.getInstance().getExitNotifier().onSuccess();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
