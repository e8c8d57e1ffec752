package com.bravoro.transfer.ui.mime.launcher;

/**
 * Once consent is settled, hands on to the view, which opens the main screen.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        // Every call opens the main screen; nothing here stops a second call.
        view.toMain();
    }
}
