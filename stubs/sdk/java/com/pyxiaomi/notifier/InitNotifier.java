/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): how the SDK reports its init. */
package com.pyxiaomi.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
