/*
 * String constants for servlet names; stage URLs start with DIF1_SERVLET_NAME.
 */
package pt.bratevex.dif.utils;

public class DIF1Constants {

	public static final String DIF1_SERVLET_NAME = "DIFTasks";
	public static final String DIF2_SERVLET_NAME = "listener";
	public static final String DOCUMENT_CONTRIB_ID = "DIFDocumentContribs";
    
}
