/*
 * Collects raw CSS and JavaScript strings for a component and turns them into document
 * contribution objects. Callers fill the five lists through the add methods in any order, then
 * call processContributions, which walks the lists in a fixed order and wraps each entry in its
 * own contribution. processContributions does not clear the lists, so a second call yields every
 * earlier entry again.
 */
package pt.bratevex.dif.presentation.views.jsp.taglibs.integration;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;

public class ComponentContributions
{
    /**
     * Each list keeps insertion order and accepts duplicates or null; nothing here checks the
     * strings.
     */
    ArrayList<String>   cssLinks                      = new ArrayList<String>();
	ArrayList<String>	cssClassDefinitions	          = new ArrayList<String>();
	ArrayList<String>   javaScriptImports             = new ArrayList<String>();
	ArrayList<String>   javaScriptCodeSnippetsOnTop	  = new ArrayList<String>();
	ArrayList<String>   javaScriptCodeSnippetsOnEnd	  = new ArrayList<String>();

    public void addCSSClass(String cssClassDefinition) {
        cssClassDefinitions.add(cssClassDefinition);
    }
	
    public void addCSSLink(String cssLink) {
        cssLinks.add(cssLink);
    }
    
    public void addJavaScriptImport(String javaScriptImport) {
    	javaScriptImports.add(javaScriptImport);
	}

	public void addjavaScriptCodeSnippetOnEnd(String javaScriptCodeSnippet) {
		javaScriptCodeSnippetsOnEnd.add(javaScriptCodeSnippet);
	}
    
	public void addjavaScriptCodeSnippetOnTop(String javaScriptCodeSnippet) {
		javaScriptCodeSnippetsOnTop.add(javaScriptCodeSnippet);
	}
	
	/**
	 * Output order is fixed: stylesheet links, CSS class definitions, script imports, on-load
	 * snippets, then page-end snippets, each group in the order added. Empty lists add nothing, so
	 * with no add calls the result is an empty list.
	 */
	public List<IDocumentContribution> processContributions() {
		
		List<IDocumentContribution> result = new ArrayList<IDocumentContribution>();
		
		// 1. Add contribution of style sheet resources
		
		for (String cssLink : cssLinks) {
		    
            // The link is passed as both constructor arguments, so one string supplies both
            // values.
            result.add(new CSSDocumentContribution(cssLink, cssLink));			
		}
		
		// 2. Add contribution of css definitions
        
        for (String cssClassDefinition : cssClassDefinitions) {
        
            // There is one contribution per definition, so two addCSSClass calls give two separate
            // objects, not one object with two classes.
            CSSDocumentContribution contribution = new CSSDocumentContribution();
            contribution.addClass(cssClassDefinition);
            result.add(contribution);
        }
        
		// 3. Add contribution of javascript file imports

    	for (String javaScriptImport : javaScriptImports){
    		
			result.add(new JavaScriptDocumentContribution(javaScriptImport,javaScriptImport));
		}
		
		// 4. Add contribution of javascript snippets to run on load

    	for (String javaScriptSnippet : javaScriptCodeSnippetsOnTop){
    		
			JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution();
			contribution.addJavaScriptSnippet(javaScriptSnippet);
			// Snippets added through addjavaScriptCodeSnippetOnTop get the ON_LOAD scope.
			contribution.setScope(ScriptletScope.ON_LOAD);

			result.add(contribution);
		}

    	// 5. Add contribution of javascript snippets to page end

    	for (String javaScriptSnippet : javaScriptCodeSnippetsOnEnd){
    		
			JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution();
			contribution.addJavaScriptSnippet(javaScriptSnippet);
			contribution.setScope(ScriptletScope.PAGE_END);
			result.add(contribution);
		}
		
		return result;
	}
}
