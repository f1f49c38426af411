/*
 * Holds the custom permission name as a compile-time string constant.
 */
package com.quasalor.omx.fgtm;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.quasalor.omx.fgtm.openadsdk.permission.TT_PANGOLIN";
    }
}
