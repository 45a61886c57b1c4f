package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A native function a page calls as "meldezo://NAME?param=JSON&amp;callback=FUNCTION": the JSON is
 * read as the handler's type argument T, and the handler may answer by calling FUNCTION.
 */
public abstract class JsBridgeHandler<T> {
    private final String name;

    public JsBridgeHandler(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The class T stands for in the subclass's declaration (new JsBridgeHandler&lt;ShareAction&gt;(…) {…}), or null. */
    public Class getParamType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class) argument;
            }
            if (argument instanceof ParameterizedType) {
                return (Class) ((ParameterizedType) argument).getRawType();
            }
        }
        return null;
    }

    /**
     * @param param    the page's param read as T; null when it gave none or T is Object
     * @param callback the name of the page's function to call back, or null
     */
    public abstract void handle(T param, String callback);
}
