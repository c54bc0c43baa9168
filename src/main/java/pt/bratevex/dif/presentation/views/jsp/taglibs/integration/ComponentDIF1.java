package pt.bratevex.dif.presentation.views.jsp.taglibs.integration;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document;
import pt.bratevex.dif.utils.DIF1TagUtils;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;

import tasks.taglibs.transferobjects.Contributions;

/**
 * Tag that runs a stage through a server-side include inside the current page. It then merges that
 * page's tab index counter and contributions back into the enclosing Document tag.
 */
public class ComponentDIF1 extends AbstractInnerDIFTag
{

	private static final long	serialVersionUID	= -706889165696210385L;

	private String				appID				= null;
	private String				mediaID				= null;
	private String				parameters;

	private String				srvID				= null;
	private String				stageID;

	@Override
	protected void customDoEndTag() throws JspException
	{ }

	@Override
	public int customDoStartTag() throws JspException
	{

		// Verify if this is a NetPA environment.
		// If it is, prevent printing this component.

		if (AbstractConfigurationsImpl.generalConfigurationPrefix != null
				&& AbstractConfigurationsImpl.generalConfigurationPrefix.toLowerCase().contains(DIF1Integration.NETPA_BUNDLE_ID))
			return TagSupport.EVAL_PAGE;

		// This local hides the field. Null or empty gives no suffix. Otherwise buildStageURL appends
		// it after "&" so it extends the stage URL's query string, e.g. "a=1" gives "&a=1".
		String parameters = getParameters();
		if (parameters == null || "".equals(parameters))
		{
			parameters = "";
		}

		// I/O and servlet failures from the include are both rethrown as JspException.
		try
		{
			// Build the URL to the stage
			String url = "/" + DIF1TagUtils.buildStageURL(getAppID(), getMediaID(), getSrvID(), getStageID(), parameters, true);

			// Save a ref to the current response
			IDIFResponse currentResponse = getDIFResponse();

			// Without an enclosing Document tag nothing is included or written.
			Document document = getDocumentTag();

			if ( document != null )
			{
				// In order to keep the tab index counting going 
				pageContext.setAttribute("TAB_INDEX_COUNTER", document.getInputTabIndexCounter(), PageContext.REQUEST_SCOPE);
	
				// Execute and include the DIF1 stage
				pageContext.include(url, true);
	
				// Restore the response ref
				setDIFResponse(currentResponse);
	
				// In order to keep the tab index counting going
				if( pageContext.getAttribute("TAB_INDEX_COUNTER", PageContext.REQUEST_SCOPE) != null ) {
					// The included page may have advanced the counter. The cast expects an Integer
					// in request scope.
					document.setInputTabIndexCounter((Integer)pageContext.getAttribute("TAB_INDEX_COUNTER", PageContext.REQUEST_SCOPE));
				}
				
				// Getting all contributions from sub-level component
				DocumentContributions dif1contribs = (DocumentContributions) pageContext.getRequest().getAttribute(Contributions.CONTRIBUTIONS_PARAMETER);
				
				//Adding contributions
				if (dif1contribs != null)
				{
					// Merged only when the included page left contributions on the request.
					document.getContributions().addContributions(dif1contribs);
				}
			}
		}
		catch (IOException exception)
		{
			throw new JspException("Could not write to the page!", exception);
		}
		catch (ServletException exception)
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
}
