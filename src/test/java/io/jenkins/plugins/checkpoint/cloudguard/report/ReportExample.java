/*
 * Command-line driver. It parses the JSON file named by args[1] and writes the generated HTML to
 * args[2]. args[0] must name a ReportType constant or valueOf throws; CODE_SCAN selects the code
 * generator and any other constant the image generator.
 */
package io.jenkins.plugins.checkpoint.cloudguard.report;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The caller's part: ReportExample &lt;CODE_SCAN|IMAGE_SCAN&gt; &lt;report.json&gt; &lt;out.html&gt;
 */
public class ReportExample {
    public static void main(String[] args) throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(Paths.get(args[1]))).getAsJsonObject();
        SourceGuardReportGenerator generator = ReportType.valueOf(args[0]) == ReportType.CODE_SCAN
                ? new CodeScanReportGenerator(json)
                : new ImageScanReportGenerator(json);
        Files.writeString(Paths.get(args[2]), generator.generateReport());
    }
}
