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
     * 开始运行
     *
     * @see #stop
     */
    void start();

    /**
     * 停止运行
     *
     * @see #start
     */
    void stop();
}
