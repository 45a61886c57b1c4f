package unnamed;

/**
 * The push settings screen as PushSettingPresenter sees it: it shows the presenter's messages.
 */
public interface PushSettingView {
    void showToast(String msg);
}
