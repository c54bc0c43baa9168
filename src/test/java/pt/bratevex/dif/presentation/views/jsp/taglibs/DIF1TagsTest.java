/*
 * Runs the DIF1 integration tags (stage link, menu item, embedded component) under a DIF2 core
 * Document tag on Spring's mock page context, and checks the markup, URLs, tab index counter and
 * contributions they leave. Each call to run builds a fresh page whose request dispatcher imitates
 * the included DIF1 page. It then starts the Document and runs the tag's start and end with the
 * Document as parent. The Document is a field, so its tab index counter carries from one run to
 * the next within a test. Access for each run comes from the DIFUser.grant calls made before it.
 */
package pt.bratevex.dif.presentation.views.jsp.taglibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockRequestDispatcher;
import org.springframework.mock.web.MockServletContext;

import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFResponse;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.DIFUserInSession;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document;
import pt.bratevex.dif.presentation.views.jsp.taglibs.integration.ComponentContributions;
import pt.bratevex.dif.presentation.views.jsp.taglibs.integration.ComponentDIF1;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.MenuItemDIF1Service;
import pt.bratevex.dif.presentation.views.jsp.taglibs.security.StageLinkDIF1;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import tasks.DIFUser;
import tasks.taglibs.transferobjects.Contributions;

public class DIF1TagsTest {

	private final Document document = new Document();
	/**
	 * The contributions the imitated DIF1 page leaves on the request; componentInDocument checks
	 * that the Document takes over what this holds.
	 */
	private final DocumentContributions left = new DocumentContributions();
	private MockPageContext page;
	/**
	 * The TAB_INDEX_COUNTER value the imitated page found on the request, which is the value the
	 * component passed down before the include.
	 */
	private Object counterSeen;

	/** Runs the tag as a container does, the DIF2 response (when a session) where the view layer leaves it. */
	private String run(AbstractInnerDIFTag tag, DIFSession session, Tag parent) throws Exception {
		// The included DIF1 page: it reads the counter, sets it on, and leaves its own response and its contributions.
		page = new MockPageContext(new MockServletContext(), new MockHttpServletRequest() {
			// Every dispatcher the tag asks for is a MockRequestDispatcher whose include behaves
			// like the DIF1 page.
			@Override
			public RequestDispatcher getRequestDispatcher(String path) {
				return new MockRequestDispatcher(path) {
					@Override
					public void include(ServletRequest request, ServletResponse response) {
						// Spring's include records the target URL on the mock response, where the
						// tests read it back through getIncludedUrl.
						super.include(request, response);
						counterSeen = request.getAttribute("TAB_INDEX_COUNTER");
						// Moves the counter on to 9, so the test can see that the component copies
						// the page's value back into the Document after the include.
						request.setAttribute("TAB_INDEX_COUNTER", 9);
						request.setAttribute(AbstractInnerDIFTag.DIF_RESPONSE_ATTRIBUTE, new DIFResponse(null));
						request.setAttribute(Contributions.CONTRIBUTIONS_PARAMETER, left);
					}
				};
			}
		});
		// With no session, the request has no DIF response attribute at all, as for a tag run
		// outside a DIF2 request; a link then falls back to its description.
		if (session != null)
			page.getRequest().setAttribute(AbstractInnerDIFTag.DIF_RESPONSE_ATTRIBUTE, new DIFResponse(new DIFRequest(session, null)));
		document.setPageContext(page);
		// The Document starts first so that it is already open on the page when the inner tag,
		// given it as parent, runs.
		document.doStartTag();
		tag.setPageContext(page);
		tag.setParent(parent);
		tag.doStartTag();
		tag.doEndTag();
		// The tests compare the tag's output with surrounding whitespace trimmed.
		return page.getContentAsString().trim();
	}

	/**
	 * A null user gives a session with nobody logged in; stageLinkWithoutAccessOrSession pairs
	 * this with grant(null, ...) so that such a session has access to app 62.
	 */
	private static DIFSession session(String user) {
		DIFSession session = new DIFSession();
		if (user != null)
			session.setUser(new DIFUserInSession(user, "pw", false));
		return session;
	}

	/**
	 * Every link points at media 1, service S and stage T, with description D, class c and
	 * parameters a=1; only the app and the two switches vary.
	 */
	private static StageLinkDIF1 link(String app, boolean noTabIndex, boolean showDescription) {
		StageLinkDIF1 tag = new StageLinkDIF1();
		tag.setAppID(app);
		tag.setMediaID("1");
		tag.setSrvID("S");
		tag.setStageID("T");
		tag.setDescription("D");
		tag.setCssClass("c");
		tag.setParameters("a=1");
		tag.setNoTabIndex(noTabIndex);
		tag.setShowDescriptionWhenNoAccess(showDescription);
		return tag;
	}

	@Test
	public void stageLinkWithAccess() throws Exception {
		DIFUser.grant("u61", (short) 1, (short) 61, (short) 1, "S");
		// The counter starts at 4, so the first link takes index 5 and stores it. The second link
		// has noTabIndex set, so it renders with no tabindex and leaves the counter at 5, as the
		// last assert checks.
		document.setInputTabIndexCounter(4);
		assertEquals("<a href=\"DIFTasks?_AP_=61&_MD_=1&_SR_=S&_ST_=T&a=1\" tabindex=\"5\" class=\"c\">D</a>",
				run(link("61", false, true), session("u61"), document));
		assertEquals("<a href=\"DIFTasks?_AP_=61&_MD_=1&_SR_=S&_ST_=T&a=1\" class=\"c\">D</a>",
				run(link("61", true, true), session("u61"), document));
		assertEquals(Integer.valueOf(5), document.getInputTabIndexCounter());
	}

	@Test
	public void stageLinkWithoutAccessOrSession() throws Exception {
		DIFUser.grant("u61", (short) 1, (short) 61, (short) 1, "S");
		DIFUser.grant(null, (short) 1, (short) 62, (short) 1, "S");
		// User v61 has no grant on app 61: with showDescriptionWhenNoAccess the plain description
		// D is rendered, and without it nothing is.
		assertEquals("D", run(link("61", false, true), session("v61"), document));
		assertEquals("", run(link("61", false, false), session("v61"), document));
		// The grant on app 62 for a null user gives a session with no user a real link. With no
		// session at all, the tag falls back to the description.
		assertTrue(run(link("62", false, true), session(null), document).startsWith("<a "));
		assertEquals("D", run(link("62", false, true), null, document));
	}

	@Test
	public void menuItem() throws Exception {
		DIFUser.grant("u63", (short) 1, (short) 63, (short) 1, "S");
		MenuItemDIF1Service item = menuItem(false);
		run(item, session("u63"), document);
		// With access, the url becomes the full stage URL with provider 1 and the stageID is
		// cleared.
		assertEquals("DIFTasks?_PR_=1&_AP_=63&_MD_=1&_SR_=S&_ST_=T&a=1", item.getUrl());
		assertNull(item.getStageID());

		item = menuItem(true);
		run(item, null, document);
		// With no session and showWithoutAccess set, the item gets the url "#", is marked noLink,
		// and still loses its stageID.
		assertEquals("#", item.getUrl());
		assertTrue(item.isNoLink());
		assertNull(item.getStageID());

		item = menuItem(false);
		run(item, session(null), document);
		// A session with no user has no access to app 63, and showWithoutAccess is false, so the
		// url and stageID keep the values set on the item.
		assertEquals("menu", item.getUrl());
		assertEquals("T", item.getStageID());
	}

	private static MenuItemDIF1Service menuItem(boolean showWithoutAccess) {
		MenuItemDIF1Service item = new MenuItemDIF1Service();
		item.setAppID("63");
		item.setSrvID("S");
		item.setStageID("T");
		item.setParameters("a=1");
		item.setUrl("menu");
		item.setShowWithoutAccess(showWithoutAccess);
		return item;
	}

	private static ComponentDIF1 component() {
		ComponentDIF1 tag = new ComponentDIF1();
		tag.setAppID("64");
		tag.setMediaID("1");
		tag.setSrvID("S");
		tag.setStageID("T");
		tag.setParameters("a=1");
		return tag;
	}

	@Test
	public void componentInDocument() throws Exception {
		// The single CSS contribution the imitated page leaves must end up as the Document's only
		// contribution.
		CSSDocumentContribution css = new CSSDocumentContribution("x", "x.css");
		left.addContribution(css);
		document.setInputTabIndexCounter(3);
		DIFSession session = session("u64");
		run(component(), session, document);
		String url = ((MockHttpServletResponse) page.getResponse()).getIncludedUrl();
		// The include targets the stage URL in component mode with provider 1 and ends with the
		// tag's parameters; only the start and the end of the URL are checked.
		assertTrue(url, url.startsWith("/DIFTasks?_PR_=1&_AP_=64&_MD_=1&_SR_=S&_ST_=T&component_mode=true&"));
		assertTrue(url, url.endsWith("&a=1"));
		// Trace: the Document holds 3, the included page sees 3 and sets 9, and the Document ends
		// with 9. The session on the DIF response becomes the Document's session.
		assertEquals(3, counterSeen);
		assertEquals(Integer.valueOf(9), document.getInputTabIndexCounter());
		assertSame(session, document.getDIFSession());
		assertEquals(List.of(css), document.getContributions().getContributions());
	}

	@Test
	public void componentOutsideDocumentOrUnderNetPA() throws Exception {
		// With no parent Document, no include takes place. The same holds when the general
		// configuration prefix starts with "NetPA-Bundle".
		run(component(), session(null), null);
		assertNull(((MockHttpServletResponse) page.getResponse()).getIncludedUrl());
		// This is a static field shared by all tests, so the finally block always resets it to
		// null.
		AbstractConfigurationsImpl.generalConfigurationPrefix = "NetPA-Bundle.x";
		try {
			run(component(), session(null), document);
			assertNull(((MockHttpServletResponse) page.getResponse()).getIncludedUrl());
		} finally {
			AbstractConfigurationsImpl.generalConfigurationPrefix = null;
		}
	}

	@Test
	public void contributionsInOrder() {
		ComponentContributions contributions = new ComponentContributions();
		contributions.addjavaScriptCodeSnippetOnEnd("e1");
		contributions.addjavaScriptCodeSnippetOnTop("t1");
		contributions.addJavaScriptImport("i.js");
		contributions.addCSSClass(".a{}");
		contributions.addCSSLink("l1.css");
		contributions.addCSSLink("l2.css");
		contributions.addjavaScriptCodeSnippetOnEnd("e2");
		StringBuilder seen = new StringBuilder();
		// Each CSS entry prints its url or else its classes; each JavaScript entry prints its url
		// or else its scope followed by its snippets.
		for (IDocumentContribution c : contributions.processContributions()) {
			if (c instanceof CSSDocumentContribution) {
				CSSDocumentContribution css = (CSSDocumentContribution) c;
				seen.append(css.getUrl() != null ? css.getUrl() : css.getClasses()).append(' ');
			} else {
				JavaScriptDocumentContribution js = (JavaScriptDocumentContribution) c;
				seen.append(js.getUrl() != null ? js.getUrl() : js.getScope() + "" + js.getSnippets()).append(' ');
			}
		}
		// Although they were added out of order, the contributions come out as CSS links in
		// insertion order, then one block of CSS classes, then the JavaScript imports, then the
		// top snippets scoped ON_LOAD, then each end snippet as its own PAGE_END entry.
		assertEquals("l1.css l2.css [.a{}] i.js ON_LOAD[t1] PAGE_END[e1] PAGE_END[e2] ", seen.toString());
	}
}
