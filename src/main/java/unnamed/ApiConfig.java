/*
 * Mutable static server addresses and auth token, which ApiClient reads when it builds services
 * and sends requests.
 */
package unnamed;

/**
 * Api请求相关参数
 */
public final class ApiConfig {

    public static String testBaseUrl = "http://203.0.113.10:8081";
    public static String baseUrl = "http://203.0.113.11:8010/";
    public static String authToken = "YOUR_AUTH_TOKEN";
    public static String API_BASE_URL = testBaseUrl;
}
