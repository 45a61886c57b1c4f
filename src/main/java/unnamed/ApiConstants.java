/*
 * Exposes the API base address from ApiMethod as a public constant.
 */
package unnamed;

import com.meldezo.api.common.ApiMethod;

/**
 * api常量
 */
public class ApiConstants {

    public static final String apiUrl = ApiMethod.API_URL;

}
