package unnamed;

/**
 * The write-follow screen, told by WriteFollowViewModel when the follow-up was saved.
 */
public interface WriteFollowListener {
    void onSubmitSuccess();
}
