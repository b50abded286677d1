/*
 * Checks both generators against the JSON fixtures in the "example" directory by searching the
 * HTML for expected substrings. Several tests change the parsed JSON before building a generator.
 * This covers a size beyond the int range, markup in header values, and an empty findings list.
 */
package io.jenkins.plugins.checkpoint.cloudguard.report;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertTrue;

public class ReportGeneratorTest {
    private static JsonObject example(String file) throws IOException {
        // The path is relative to the working directory, so tests must run from the directory that
        // holds "example".
        return JsonParser.parseString(Files.readString(Paths.get("example", file))).getAsJsonObject();
    }

    private static void assertShows(String html, String... parts) {
        for (String part : parts) {
            // The failure message names the first expected fragment not found; the check is a
            // plain substring search, so spacing and tag order must match exactly.
            assertTrue("missing " + part, html.contains(part));
        }
    }

    @Test
    public void codeScanReport() throws IOException {
        // The fixture's size is below 1000, so it appears as whole bytes ("950 B") with no
        // decimal.
        assertShows(new CodeScanReportGenerator(example("code-scan.json")).generateReport(),
                "<title>Code Scan Results</title>", "<b>Client Version:</b> <br> 1.4.2",
                "<b>Branch</b> <br> main", "<b>Client Flags:</b> <br> --severity high", "<b>Size:</b> <br> 950 B",
                "<th>rule</th><th>file</th><th>line</th><th>severity</th>",
                "<td>Hard-coded AWS key</td><td>src/config.py</td><td>12</td><td>High</td>",
                "<td>SQL injection</td><td>app/db.py</td><td>88</td><td>Critical</td>");
    }

    @Test
    public void imageScanReport() throws IOException {
        assertShows(new ImageScanReportGenerator(example("image-scan.json")).generateReport(),
                "<title>Image Scan Results</title>", "<b>Client Version:</b> <br> 1.4.2",
                "<b>Tag:</b> <br> shop/web:2.1", "<b>Client Flags:</b> <br> --no-cache", "<b>Size:</b> <br> 734.0 MB",
                "<td>openssl</td><td>1.1.1k</td><td>CVE-2021-3711</td><td>Critical</td>",
                "<td>zlib</td><td>1.2.11</td><td>CVE-2018-25032</td><td>High</td>");
    }

    @Test
    public void imageSizeAbove2GbIsNotWrapped() throws IOException {
        JsonObject json = example("image-scan.json");
        // 3,500,000,000 exceeds Integer.MAX_VALUE (2,147,483,647). Dividing by 1000 twice leaves
        // 3500, so the expected text is 3.5 with the G prefix.
        json.getAsJsonObject("metadata").addProperty("size", 3500000000L);
        assertShows(new ImageScanReportGenerator(json).generateReport(), "<b>Size:</b> <br> 3.5 GB");
    }

    @Test
    public void headerValuesAreEscaped() throws IOException {
        JsonObject code = example("code-scan.json");
        code.getAsJsonObject("metadata").addProperty("branch", "<i>x</i>");
        // The markup put into the branch must come out as escaped text, not as an italic element.
        assertShows(new CodeScanReportGenerator(code).generateReport(), "<br> &lt;i&gt;x&lt;/i&gt;");
        JsonObject image = example("image-scan.json");
        image.getAsJsonObject("metadata").addProperty("tag", "<i>x</i>");
        assertShows(new ImageScanReportGenerator(image).generateReport(), "<br> &lt;i&gt;x&lt;/i&gt;");
    }

    @Test
    public void reportWithoutFindingsSaysSo() throws IOException {
        JsonObject json = example("code-scan.json");
        // Replacing findings with an empty array takes the no-findings path, so the output has the
        // paragraph and no table.
        json.add("findings", new JsonArray());
        String html = new CodeScanReportGenerator(json).generateReport();
        assertShows(html, "<p>No findings.</p>");
        assertTrue(!html.contains("<table>"));
    }
}
