package pt.bratevex.dif.controller.objects;

public class SystemDefinition {

	/**
	 * The DIF2 system identification
	 */
	public static final String DIF2_SYSTEM_ID = "dif2System";
	/**
	 * The DIF1 system identification
	 */
	public static final String DIF1_SYSTEM_ID = "dif1System";
}
