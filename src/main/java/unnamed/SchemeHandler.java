package unnamed;

/**
 * Handles the links of one URL scheme ("tel", "sms", "meldezo") that a page in BaseWebViewLayout
 * opens, in place of the web view loading them.
 */
public abstract class SchemeHandler {
    private final String scheme;

    public SchemeHandler(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }

    /** @param data the whole URL the page opened */
    public abstract void handle(String data);
}
