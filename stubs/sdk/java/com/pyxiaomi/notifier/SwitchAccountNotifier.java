/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): how the SDK reports an account switch. */
package com.pyxiaomi.notifier;

import com.pyxiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
