// Framework stand-in.
package kd.ebg.egf.common.framework.communication;

import java.util.HashMap;
import java.util.Map;

public class ConnectionFactory {
    private final Map<String, String> httpHeaders = new HashMap<>();
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    public String getHttpHeader(String name) {
        return httpHeaders.get(name);
    }
}
