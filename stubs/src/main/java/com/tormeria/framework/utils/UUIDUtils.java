/*
 * Stand-in for the shared framework library (com.tormeria.framework), which cannot be had here:
 * only what this service calls.
 */
package com.tormeria.framework.utils;

import java.util.UUID;

public class UUIDUtils {

    /**
     * 32位无横线的随机UUID
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
