package pt.bratevex.dif.utils;

public class DIF1TagUtils {

	/**
	 * Uses provider id "1"; otherwise the same as the full overload.
	 */
	public static String buildStageURL(String appID, String mediaID, String srvID, String stageID, String parameters, boolean componentMode) {
		return buildStageURL("1", appID, mediaID, srvID, stageID, parameters, componentMode);
	}

	/**
	 * Example: app A, media M, service S, stage X, no component mode and null parameters gives
	 * "DIFTasks?_PR_=1&_AP_=A&_MD_=M&_SR_=S&_ST_=X". Parameters are appended exactly as given, unless
	 * empty.
	 */
	public static String buildStageURL(String providerId, String appID, String mediaID, String srvID, String stageID, String parameters, boolean componentMode) {
		String url = DIF1Constants.DIF1_SERVLET_NAME + "?";
		url += "_PR_=" + providerId;
		url += "&_AP_=" + appID;
		url += "&_MD_=" + mediaID;
		url += "&_SR_=" + srvID;
		url += "&_ST_=" + stageID;
		if (componentMode)
			url += "&component_mode=true";
		if (parameters != null && !"".equals(parameters))
			url += "&" + parameters;
		return url;
	}
}
