/*
 * Abstract callback that receives a single Boolean result, which may be null.
 */
package unnamed;

public abstract class BooleanCallback {
    public abstract void onResult(Boolean result);
}
