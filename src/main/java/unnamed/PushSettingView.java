package unnamed;

/**
 * The push-settings screen as PushSettingPresenter sees it: a failed load or update is told to the
 * user.
 */
public interface PushSettingView {
    void showToast(String msg);
}
