// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.interfaces;

/**
 * Something a page part adds to its document: a style sheet, a script, a snippet.
 */
public interface IDocumentContribution {
}
