/*
 * Fills in the URL of a menu item that targets a DIF1 stage. At end tag it asks DIF1Integration
 * whether the logged-in session, or the public when nobody is logged in, may reach the stage. It
 * then sets the stage URL built by DIF1TagUtils, or a "#" non-link when the item is to be shown
 * without access.
 */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout;

import javax.servlet.jsp.JspException;

import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.utils.DIF1TagUtils;

public class MenuItemDIF1Service extends MenuItem
{

	private static final long	serialVersionUID	= 1L;

	public static long getSerialVersionUID()
	{
		return serialVersionUID;
	}

	private String	appID;
	private String	mediaID;
	private String	parameters;
	private String	providerID;
	private String	srvID;

	protected void customDoEndTag() throws JspException
	{
		boolean hasAccess = false;
		if (isLogged())
		{
			hasAccess = DIF1Integration.hasAccess(getDIFSession(), getProviderID(), getAppID(), getMediaID(), getSrvID(), getStageID());
		}
		else
		{
			hasAccess = DIF1Integration.hasPublicAccess(getProviderID(), getAppID(), getMediaID(), getSrvID(), getStageID());
		}

		// With no access and showWithoutAccess off, neither the URL nor the stage id is touched
		// here.
		if (hasAccess || isShowWithoutAccess())
		{
			if (hasAccess)
			{
				// Parameters are passed as stored, so they may be null here.
				String stageURL = DIF1TagUtils.buildStageURL(getProviderID(), getAppID(), getMediaID(), getSrvID(), getStageID(), this.parameters, false);
				setUrl(stageURL);
			}
			else
			{
				setUrl("#");
				setNoLink(true);
			}

			setStageID(null);
		}
	}

	public String getAppID()
	{
		return appID;
	}

	public void setAppID(String appID)
	{
		this.appID = appID;
	}

	/**
	 * A null media id falls back to "1"; getProviderID does the same, so both always give a value
	 * to the access checks and the URL.
	 */
	public String getMediaID()
	{
		if (mediaID == null)
			return "1";
		else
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

	public String getProviderID()
	{
		if (providerID == null)
			return "1";
		else
			return providerID;
	}

	public void setProviderID(String providerID)
	{
		this.providerID = providerID;
	}

	public String getSrvID()
	{
		return srvID;
	}

	public void setSrvID(String srvID)
	{
		this.srvID = srvID;
	}
}
