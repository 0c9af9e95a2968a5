// Framework stand-in.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class RequestContextUtils {
    private static final ThreadLocal<Map<String, String>> BANK_PARAMETERS = ThreadLocal.withInitial(HashMap::new);

    public static void setBankParameter(String name, String value) {
        BANK_PARAMETERS.get().put(name, value);
    }

    public static String getBankParameterValue(String name) {
        return BANK_PARAMETERS.get().get(name);
    }

    public static RequestContextUtils getParameter() {
        return new RequestContextUtils();
    }

    public String getBankParameter(String name) {
        return getBankParameterValue(name);
    }
}
