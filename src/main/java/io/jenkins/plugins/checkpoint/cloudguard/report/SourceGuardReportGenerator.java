/*
 * Gson maps the JSON report onto SourceGuardReportResults once, in the constructor. generateReport
 * then builds one j2html document. The head holds the subclass title and the inline style. The
 * body holds an icon whose SVG path data comes from getScanIcon, the same title as a heading, the
 * subclass header details wrapped in a div, and the findings. Subclasses supply only those three
 * scan-specific pieces.
 */
package io.jenkins.plugins.checkpoint.cloudguard.report;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

import static j2html.TagCreator.*;
import j2html.tags.DomContent;

/**
 * Renders a scan's JSON report as an HTML page: a header with the scan's icon, title and columns,
 * then the findings as a table. Subclasses give the scan-specific parts.
 */
public abstract class SourceGuardReportGenerator {
    private static final String STYLE =
            ".scan-header-column{display:inline-block;vertical-align:top;margin-right:2em}";

    private final SourceGuardReportResults results;

    public SourceGuardReportGenerator(JsonObject jsonReport) {
        // Parsing happens once here, so each generateReport call renders the same results object.
        results = new Gson().fromJson(jsonReport, SourceGuardReportResults.class);
    }

    abstract String getScanHeaderTitle();

    abstract String getScanIcon();

    abstract DomContent generateHeaderSpecificDetails(SourceGuardReportResults sr);

    public String generateReport() {
        return document(html(
                head(title(getScanHeaderTitle()), style(STYLE)),
                body(
                        tag("svg").attr("viewBox", "0 0 640 512").attr("width", "48").attr("height", "48")
                                .with(tag("path").attr("d", getScanIcon())),
                        h1(getScanHeaderTitle()),
                        div(generateHeaderSpecificDetails(results)),
                        generateFindings(results.getFindings()))));
    }

    private static DomContent generateFindings(List<JsonObject> findings) {
        // Findings are null when the JSON has no "findings" key; an empty array gives the same
        // paragraph, and no table is emitted.
        if (findings == null || findings.isEmpty()) {
            return p("No findings.");
        }
        // Columns come from the first finding only; a later finding missing one of these keys gets
        // an empty cell, and keys it has beyond them are not shown.
        Set<String> keys = findings.get(0).keySet();
        return table(
                tr(each(keys, key -> th(key))),
                each(findings, finding -> tr(each(keys, key -> td(cellText(finding.get(key)))))));
    }

    private static String cellText(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        // Primitives print without JSON quotes, so the string "src/config.py" shows bare and the
        // number 12 shows as "12"; nested objects or arrays show as their JSON text.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
