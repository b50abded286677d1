package io.jenkins.plugins.checkpoint;

import java.util.Locale;

public class Utils {
    private static final String SI_PREFIXES = "kMGTPE";

    /**
     * Formats a byte count in SI units (powers of 1000): "999 B", "1.5 kB", "3.5 GB".
     */
    public static String humanReadableByteCountSI(long bytes) {
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        int prefix = 0;
        // 999950 and above would round up to "1000.0", so move on to the next prefix
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            prefix++;
        }
        // Index 0 is 'k', so 1000 to 999949 skip the loop and print as kB; 3500000000 divides
        // twice to 3500, giving "3.5 GB".
        return String.format(Locale.ROOT, "%.1f %cB", bytes / 1000.0, SI_PREFIXES.charAt(prefix));
    }
}
