/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): how the SDK reports a sign-in. */
package com.pyxiaomi.notifier;

import com.pyxiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
