// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

/**
 * A script import, or snippets written in the page.
 */
public class JavaScriptDocumentContribution implements IDocumentContribution {

	private String url;
	private final List<String> snippets = new ArrayList<String>();
	private ScriptletScope scope;

	public JavaScriptDocumentContribution() {
	}

	public JavaScriptDocumentContribution(String id, String url) {
		this.url = url;
	}

	public void addJavaScriptSnippet(String snippet) {
		snippets.add(snippet);
	}

	public void setScope(ScriptletScope scope) {
		this.scope = scope;
	}

	public String getUrl() {
		return url;
	}

	public List<String> getSnippets() {
		return snippets;
	}

	public ScriptletScope getScope() {
		return scope;
	}
}
