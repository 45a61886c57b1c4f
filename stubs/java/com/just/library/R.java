// Stand-in for AgentWeb's resources (com.just.library.R), which no registry serves: the code only reads
// R.color.white, which is the framework's white.
package com.just.library;

public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
