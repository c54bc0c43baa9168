// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

/**
 * The contributions of a document, in the order added.
 */
public class DocumentContributions {

	private final List<IDocumentContribution> contributions = new ArrayList<IDocumentContribution>();

	public void addContribution(IDocumentContribution contribution) {
		contributions.add(contribution);
	}

	public void addContributions(DocumentContributions other) {
		contributions.addAll(other.contributions);
	}

	public List<IDocumentContribution> getContributions() {
		return contributions;
	}
}
