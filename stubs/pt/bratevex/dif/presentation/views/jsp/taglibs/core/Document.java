// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.taglibs.core;

import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;

/**
 * The tag around a whole page.
 */
public class Document extends AbstractInnerDIFTag {

	private static final long serialVersionUID = 1L;

	private Integer inputTabIndexCounter;
	private final DocumentContributions contributions = new DocumentContributions();

	@Override
	public int customDoStartTag() {
		return EVAL_BODY_INCLUDE;
	}

	@Override
	protected void customDoEndTag() {
	}

	public Integer getInputTabIndexCounter() {
		return inputTabIndexCounter;
	}

	public void setInputTabIndexCounter(Integer inputTabIndexCounter) {
		this.inputTabIndexCounter = inputTabIndexCounter;
	}

	public DocumentContributions getContributions() {
		return contributions;
	}
}
