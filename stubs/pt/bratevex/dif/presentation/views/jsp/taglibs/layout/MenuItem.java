// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout;

import javax.servlet.jsp.JspException;

import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;

/**
 * An item of a menu; the menu reads its stage, URL and link flags back.
 */
public class MenuItem extends AbstractInnerDIFTag {

	private static final long serialVersionUID = 1L;

	private String stageID;
	private String url;
	private boolean noLink;
	private boolean showWithoutAccess;

	@Override
	public int customDoStartTag() throws JspException {
		return EVAL_BODY_INCLUDE;
	}

	@Override
	protected void customDoEndTag() throws JspException {
	}

	public String getStageID() {
		return stageID;
	}

	public void setStageID(String stageID) {
		this.stageID = stageID;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isNoLink() {
		return noLink;
	}

	public void setNoLink(boolean noLink) {
		this.noLink = noLink;
	}

	public boolean isShowWithoutAccess() {
		return showWithoutAccess;
	}

	public void setShowWithoutAccess(boolean showWithoutAccess) {
		this.showWithoutAccess = showWithoutAccess;
	}
}
