/*
 * Builds the image-scan version of the SourceGuard report by passing the JSON to
 * SourceGuardReportGenerator and overriding its title, icon and header-detail hooks. It matches
 * the code-scan generator except that the second header column shows the image tag where that one
 * shows the branch.
 */
package io.jenkins.plugins.checkpoint.cloudguard.report;

import com.google.gson.JsonObject;

import static io.jenkins.plugins.checkpoint.Utils.humanReadableByteCountSI;

import static j2html.TagCreator.*;
import j2html.tags.DomContent;

public class ImageScanReportGenerator extends SourceGuardReportGenerator {
    private static final String SCAN_HEADER_TITLE = "Image Scan Results";
    /**
     * Returned as is by getScanIcon; its content is not interpreted in this class.
     */
    private static final String SCAN_ICON =
            "M349.9 236.3h-66.1v-59.4h66.1v59.4zm0-204.3h-66.1v60.7h66.1V32zm78.2 144.8H362v59.4h66.1v-59.4zm-156.3-72.1h-66.1v60.1h66.1v-60.1zm78.1 0h-66.1v60.1h66.1v-60.1zm276.8 100c-14.4-9.7-47.6-13.2-73.1-8.4-3.3-24-16.7-44.9-41.1-63.7l-14-9.3-9.3 14c-18.4 27.8-23.4 73.6-3.7 103.8-8.7 4.7-25.8 11.1-48.4 10.7H2.4c-8.7 50.8 5.8 116.8 44 162.1 37.1 43.9 92.7 66.2 165.4 66.2 157.4 0 273.9-72.5 328.4-204.2 21.4.4 67.6.1 91.3-45.2 1.5-2.5 6.6-13.2 8.5-17.1l-13.3-8.9zm-511.1-27.9h-66v59.4h66.1v-59.4zm78.1 0h-66.1v59.4h66.1v-59.4zm78.1 0h-66.1v59.4h66.1v-59.4zm-78.1-72.1h-66.1v60.1h66.1v-60.1z";

    /**
     * Nothing is stored here; the JSON goes to the base constructor.
     */
    public ImageScanReportGenerator(JsonObject jsonReport) {
        super(jsonReport);
    }

    @Override
    String getScanHeaderTitle() {
        return SCAN_HEADER_TITLE;
    }

    @Override
    String getScanIcon() {
        return SCAN_ICON;
    }

    /**
     * Reads four metadata values from the results. The tag goes through text(), and the size is
     * formatted from a byte count by humanReadableByteCountSI before it is shown.
     */
    @Override
    DomContent generateHeaderSpecificDetails(SourceGuardReportResults sr) {
        // The column order here is version, tag, flags, size.
        return join(div(
                        join(b("Client Version:"), br(), sr.getMetadata().getClientVersion())
                ).withClass("scan-header-column"),
                div(
                        join(b("Tag:"), br(), text(sr.getMetadata().getTag()))
                ).withClass("scan-header-column"),

                div(
                        join(b("Client Flags:"), br(), sr.getMetadata().getClientFlags())
                ).withClass("scan-header-column"),
                div(
                        join(b("Size:"), br(), humanReadableByteCountSI(sr.getMetadata().getSize()))
                ).withClass("scan-header-column"));
    }
}
