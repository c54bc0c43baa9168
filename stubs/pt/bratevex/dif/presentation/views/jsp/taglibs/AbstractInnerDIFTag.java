// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.taglibs;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document;

/**
 * The base of the DIF2 tags. The DIF2 view layer leaves the response of the running request as a
 * request attribute; the tags reach the session through it.
 */
public abstract class AbstractInnerDIFTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	/**
	 * The request attribute that holds the DIF2 response.
	 */
	public static final String DIF_RESPONSE_ATTRIBUTE = "difResponse";

	public abstract int customDoStartTag() throws JspException;

	protected abstract void customDoEndTag() throws JspException;

	@Override
	public int doStartTag() throws JspException {
		return customDoStartTag();
	}

	@Override
	public int doEndTag() throws JspException {
		customDoEndTag();
		return EVAL_PAGE;
	}

	public IDIFResponse getDIFResponse() {
		return (IDIFResponse) pageContext.getRequest().getAttribute(DIF_RESPONSE_ATTRIBUTE);
	}

	public void setDIFResponse(IDIFResponse response) {
		pageContext.getRequest().setAttribute(DIF_RESPONSE_ATTRIBUTE, response);
	}

	/**
	 * The DIF2 session of the response's request, or null without a response.
	 */
	public IDIFSession getDIFSession() {
		IDIFResponse response = getDIFResponse();
		return response == null ? null : response.getRequest().getSession();
	}

	public boolean isLogged() {
		IDIFSession session = getDIFSession();
		return session != null && session.isLogged();
	}

	/**
	 * The enclosing document tag, or null.
	 */
	public Document getDocumentTag() {
		return (Document) findAncestorWithClass(this, Document.class);
	}

	/**
	 * Advances the document's counter (the last tab index given, null for none) and gives the new
	 * index as an attribute; "" when no tab index is wanted or there is no document.
	 */
	public String getTabIndexAttribute(boolean withTabIndex) {
		Document document = getDocumentTag();
		if (!withTabIndex || document == null)
			return "";
		Integer counter = document.getInputTabIndexCounter();
		int tabIndex = (counter == null ? 0 : counter) + 1;
		document.setInputTabIndexCounter(tabIndex);
		return " tabindex=\"" + tabIndex + "\"";
	}
}
