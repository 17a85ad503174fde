/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): how the SDK reports a sign-out. */
package com.pyxiaomi.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
