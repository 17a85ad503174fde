/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): how the SDK reports that the player chose to exit. */
package com.pyxiaomi.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
