/*
 * Carries an error reply: a status flag and a map from each key to its list of message strings.
 */
package com.galriria.life.models;

import java.util.List;
import java.util.Map;

public class ErrorResponse {
    private boolean status;
    private Map<String, List<String>> message;

    public boolean isStatus() {
        return status;
    }

    public Map<String, List<String>> getMessage() {
        return message;
    }
}
