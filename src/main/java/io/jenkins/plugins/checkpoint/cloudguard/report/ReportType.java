/*
 * Names the two kinds of scan report: code and image.
 */
package io.jenkins.plugins.checkpoint.cloudguard.report;

public enum ReportType {
    CODE_SCAN, IMAGE_SCAN
}
