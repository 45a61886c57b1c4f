package unnamed;

/**
 * 最简单的Presenter协议。Presenter应该定义所有可以从视图被调用的方法。
 */
public interface Presenter<T> {
    /**
     * 绑定视图
     */
    void attachView(T view);

    /**
     * 隐藏进度对话框
     *
     * @see #showProgress
     */
    void hideProgress();

    /**
     * 显示进度对话框
     *
     * @see #hideProgress
     */
    void showProgress();
}
