// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.taglibs;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document;

/**
 * The base of the DIF2 tags.
 */
public abstract class AbstractInnerDIFTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	public abstract int customDoStartTag() throws JspException;

	protected abstract void customDoEndTag() throws JspException;

	public IDIFResponse getDIFResponse() {
		throw new UnsupportedOperationException("not yet");
	}

	public void setDIFResponse(IDIFResponse response) {
		throw new UnsupportedOperationException("not yet");
	}

	public IDIFSession getDIFSession() {
		throw new UnsupportedOperationException("not yet");
	}

	public boolean isLogged() {
		throw new UnsupportedOperationException("not yet");
	}

	public Document getDocumentTag() {
		throw new UnsupportedOperationException("not yet");
	}

	public String getTabIndexAttribute(boolean withTabIndex) {
		throw new UnsupportedOperationException("not yet");
	}
}
