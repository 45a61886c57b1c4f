package unnamed;

/**
 * View视图生命周期
 */
public interface ViewLifecycle {
    /**
     * 绑定视图
     */
    void attach();

    /**
     * 解除绑定
     */
    void detach();

}
