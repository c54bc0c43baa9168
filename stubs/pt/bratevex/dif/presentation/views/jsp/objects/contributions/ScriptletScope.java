// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

/**
 * Where a script snippet runs.
 */
public enum ScriptletScope {
	ON_LOAD, PAGE_END
}
