package io.jenkins.plugins.checkpoint.cloudguard.report;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A scan's JSON report as Gson reads it: the field names are the report's keys.
 */
public class SourceGuardReportResults extends ReportResults {
    /**
     * Gson sets these private fields by reflection, so renaming one stops it from being read from
     * the report.
     */
    private Metadata metadata;
    /**
     * Code and image findings carry different keys, so each stays a JSON object.
     */
    private List<JsonObject> findings;

    public Metadata getMetadata() {
        return metadata;
    }

    public List<JsonObject> getFindings() {
        return findings;
    }

    public static class Metadata {
        private String clientVersion;
        private String branch;
        private String tag;
        private String clientFlags;
        /**
         * A Long rather than long, so an absent size stays null instead of reading as zero.
         */
        private Long size;

        public String getClientVersion() {
            return clientVersion;
        }

        public String getBranch() {
            return branch;
        }

        public String getTag() {
            return tag;
        }

        public String getClientFlags() {
            return clientFlags;
        }

        public Long getSize() {
            return size;
        }
    }
}
