package unnamed;

/**
 * Called by the bottom sheets with the picked position and its text.
 */
public abstract class OptionSelectCallback {
    /**
     * @param which    选择的具体选项的数组下标
     * @param newValue 选择的选项内的文字
     */
    public abstract void onSelected(int which, String newValue);
}
