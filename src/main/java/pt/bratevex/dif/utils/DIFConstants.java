/*
 * Holds shared string constants: a document contribution identifier and two servlet names, kept
 * together here.
 */
package pt.bratevex.dif.utils;

public class DIFConstants {

    public static final String DOCUMENT_CONTRIB_ID = "DIFDocumentContribs";

    public static final String DIF1_SERVLET_NAME = "DIFTasks";
    
    public static final String DIF2_SERVLET_NAME = "listener";

}
