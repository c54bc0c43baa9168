// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

/**
 * A style sheet link, or class definitions written in the page.
 */
public class CSSDocumentContribution implements IDocumentContribution {

	private String url;
	private final List<String> classes = new ArrayList<String>();

	public CSSDocumentContribution() {
	}

	public CSSDocumentContribution(String id, String url) {
		this.url = url;
	}

	public void addClass(String classDefinition) {
		classes.add(classDefinition);
	}

	public String getUrl() {
		return url;
	}

	public List<String> getClasses() {
		return classes;
	}
}
