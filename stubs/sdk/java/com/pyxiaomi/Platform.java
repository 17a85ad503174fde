/*
 * Stand-in for the channel SDK (com.pyxiaomi, served by no registry): holds the notifiers that the
 * game registers, through which the SDK reports its results.
 */
package com.pyxiaomi;

import com.pyxiaomi.notifier.ExitNotifier;
import com.pyxiaomi.notifier.InitNotifier;
import com.pyxiaomi.notifier.LoginNotifier;
import com.pyxiaomi.notifier.LogoutNotifier;
import com.pyxiaomi.notifier.PayNotifier;
import com.pyxiaomi.notifier.SwitchAccountNotifier;

/**
 * Holds one notifier per SDK result in a single shared instance; each setter replaces the earlier
 * notifier, and each getter returns null until set, so the game must register notifiers before
 * Sdk.init, User.login, User.logout or Sdk.exit calls them.
 */
public class Platform {
    private static final Platform instance = new Platform();
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }
}
