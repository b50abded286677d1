/*
 * Empty abstract base for report result types; it declares no members.
 */
package io.jenkins.plugins.checkpoint.cloudguard.report;

public abstract class ReportResults {
}
