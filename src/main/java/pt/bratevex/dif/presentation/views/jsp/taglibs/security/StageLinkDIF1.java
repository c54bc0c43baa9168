/*
 * Writes a link to a DIF1 stage into the page at start tag, or the plain description when the user
 * lacks access. hasAccess picks a session-based or public check through DIF1Integration, and
 * getDIF1StageLink builds the DIFTasks query from the four ids. The optional parameters and CSS
 * class are appended as text, and nothing is written at end tag.
 */
package pt.bratevex.dif.presentation.views.jsp.taglibs.security;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;

public class StageLinkDIF1 extends AbstractInnerDIFTag
{

	private static final long	serialVersionUID	= -3386438801742830472L;

	private String				appID				= null;
	private String				cssClass			= null;
	private String				description			= null;
	private String				mediaID				= null;
	/**
	 * Defaults to false, so a tab index is requested unless the page sets this.
	 */
	private boolean noTabIndex;
	private String				parameters;
	private boolean				showDescriptionWhenNoAccess = true;
	private String				srvID				= null;
	private String				stageID				= null;

	protected void customDoEndTag() throws JspException
	{ }

	@Override
	public int customDoStartTag() throws JspException
	{
		JspWriter out = pageContext.getOut();

		try
		{
			// Stays empty when no class is given, so the anchor gets no class attribute; "menu"
			// gives ` class="menu"` with a leading space.
			String cssClassAttribute = "";
			if (getCssClass() != null)
			{
				cssClassAttribute = " class=\"" + getCssClass() + "\"";
			}

			String linkDescription = getDescription();

			// Null or empty gives no suffix; otherwise "&" is prefixed so the value extends the
			// stage query, e.g. "x=1" becomes "&x=1".
			String parameters = getParameters();
			if (parameters == null || "".equals(parameters))
			{
				parameters = "";
			}
			else
			{
				parameters = "&" + parameters;
			}

			if (hasAccess())
			{
				out.print("<a href=\"" + getDIF1StageLink() + parameters + "\"" + getTabIndexAttribute(!isNoTabIndex()) + cssClassAttribute + ">" + linkDescription + "</a>");
			}
			else
			{
				// With no access and this flag false, nothing is written; println also adds a line
				// break, unlike the print used for the link.
				if (isShowDescriptionWhenNoAccess())
				{
					out.println(linkDescription);
				}
			}
		}
		catch (IOException exception)
		{
			throw new JspException("Could not write to the page!", exception);
		}

		return TagSupport.EVAL_PAGE;
	}

	public String getAppID()
	{
		return appID;
	}

	public void setAppID(String appID)
	{
		this.appID = appID;
	}

	public String getCssClass()
	{
		return cssClass;
	}

	public void setCssClass(String cssClass)
	{
		this.cssClass = cssClass;
	}

	private String getDIF1StageLink()
	{
		// Ids are concatenated as given, e.g. 10, 1, 5, 7 give
		// DIFTasks?_AP_=10&_MD_=1&_SR_=5&_ST_=7; a null id becomes the text "null".
		return "DIFTasks?_AP_=" + getAppID() + "&_MD_=" + getMediaID() + "&_SR_=" + getSrvID() + "&_ST_=" + getStageID();
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getMediaID()
	{
		return mediaID;
	}

	public void setMediaID(String mediaID)
	{
		this.mediaID = mediaID;
	}

	public String getParameters()
	{
		return parameters;
	}

	public void setParameters(String parameters)
	{
		this.parameters = parameters;
	}

	public String getSrvID()
	{
		return srvID;
	}

	public void setSrvID(String srvID)
	{
		this.srvID = srvID;
	}

	public String getStageID()
	{
		return stageID;
	}

	public void setStageID(String stageID)
	{
		this.stageID = stageID;
	}

	/**
	 * Without a DIF session this returns false, so even public stages get no link. With a session
	 * it uses the user check when a user is present, and the public check otherwise.
	 */
	protected boolean hasAccess()
	{
		if (getDIFSession() != null)
		{
			DIFUserInSession user = getDIFSession().getUser();
			if (user != null)
			{
				return DIF1Integration.hasAccess(getDIFSession(), getAppID(), getMediaID(), getSrvID(), getStageID());
			}
			else
			{
				return DIF1Integration.hasPublicAccess(getAppID(), getMediaID(), getSrvID(), getStageID());
			}
		}

		return false;
	}

	public boolean isNoTabIndex() {
		return noTabIndex;
	}

	public void setNoTabIndex(boolean noTabIndex) {
		this.noTabIndex = noTabIndex;
	}

	public boolean isShowDescriptionWhenNoAccess()
	{
		return showDescriptionWhenNoAccess;
	}

	public void setShowDescriptionWhenNoAccess(boolean showDescriptionWhenNoAccess)
	{
		this.showDescriptionWhenNoAccess = showDescriptionWhenNoAccess;
	}
}
