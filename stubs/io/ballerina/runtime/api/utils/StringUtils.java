package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;

/** Stand-in for the runtime's string utilities. */
public class StringUtils {
    public static BString fromString(String value) {
        return new BString(value);
    }
}
