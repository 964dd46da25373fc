/*
 * Callback that reports a diagnostic for a Java target and declaration; NoOpDiagnosticReporter
 * ignores every report.
 */
package annotations

import declarations.DeclarationDescriptor

import structure.JavaDiagnosticTarget

interface DiagnosticReporter {
    object NoOpDiagnosticReporter : DiagnosticReporter {
        override fun report(target: JavaDiagnosticTarget, descriptor: DeclarationDescriptor) { }
    }

    fun report(target: JavaDiagnosticTarget, descriptor: DeclarationDescriptor)
}
