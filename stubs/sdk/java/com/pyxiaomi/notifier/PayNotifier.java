/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): how the SDK reports a payment. */
package com.pyxiaomi.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
