/*
 * Shows the closing prompt for roles created after a cutoff. When the current user is flagged to
 * stop role creation, the plugin compares the role's create time with the user's stop time and, if
 * the role is later, builds and shows AlertDialog on the UI thread. Arguments arrive as an
 * Activity followed by a GameRoleInfo. The dialog field acts as a once-only guard, because once it
 * is set every later call is skipped.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.util.Log;

import com.pyxiaomi.User;
import com.pyxiaomi.entity.GameRoleInfo;
import com.pyxiaomi.entity.UserInfo;
import com.pyxiaomi.plugin.IPlugin;

/**
 * Description 提交游戏角色插件
 */
public class SetGameRolePlugin implements IPlugin {
    private AlertDialog dialog = null;
    private GameRoleInfo roleInfo = null;
    private Activity activity = null;
    private UserInfo userInfo = null;

    @Override
    public void callPlugin(Object... args) {
        Log.d(Manager.TAG,"call "+SetGameRolePlugin.class.getSimpleName());
        userInfo = User.getInstance().getUserInfo();

        try {
            if ( userInfo != null && userInfo.isStopCreateRole() && dialog == null ) {
                activity = (Activity) args[0];
                roleInfo = (GameRoleInfo) args[1];
                if (activity != null && roleInfo != null && roleInfo.getGameRoleID() != null
                        && roleInfo.getRoleCreateTime() != null && !roleInfo.getRoleCreateTime().equals("")) {
                    // Both times are parsed as ints before the comparison. With stop time 1000 and
                    // create time 1200 the role is newer and the dialog opens; equal times do not
                    // open it.
                    long createTime = Integer.parseInt(roleInfo.getRoleCreateTime());
                    long stopCreateTime = Integer.parseInt(userInfo.getStopCreateTime());
                    Log.d(Manager.TAG, "禁止时间   stopCreateTime： " + stopCreateTime+"  创角时间： "+createTime);
                    if (createTime > stopCreateTime) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog = new AlertDialog(activity);
                                dialog.show();
                            }
                        });
                    }
                }else{
                    Log.d(Manager.TAG,"无法获取到roleInfo中的数据");
                }
            } else {
                Log.e(Manager.TAG,"erro ");
            }
        }catch (Exception e){
            // The catch covers more than parsing: a failed cast or a missing args element also
            // lands here, and it is only logged.
            Log.d(Manager.TAG,"解析createTime失败");
            e.printStackTrace();
        }

    }
}
