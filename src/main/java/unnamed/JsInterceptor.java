package unnamed;

/**
 * An interceptor a web screen hands to BaseWebViewActivity.addJumpUiActions for the page actions it
 * handles itself; BaseWebViewLayout.addInterceptor does not keep or call it, so it declares nothing.
 */
public interface JsInterceptor {
}
