/*
 * Checks the stage URLs that buildStageURL builds: the six-argument form fills in provider 1,
 * while the seven-argument form takes the provider, adds component_mode=true when asked, and
 * appends the parameters last.
 */
package pt.bratevex.dif.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DIF1TagUtilsTest {

	@Test
	public void shortFormUsesProviderOne() {
		assertEquals("DIFTasks?_PR_=1&_AP_=A&_MD_=M&_SR_=S&_ST_=X",
				DIF1TagUtils.buildStageURL("A", "M", "S", "X", null, false));
	}

	@Test
	public void fullFormAddsComponentModeThenParameters() {
		assertEquals("DIFTasks?_PR_=7&_AP_=A&_MD_=M&_SR_=S&_ST_=X&component_mode=true&a=1&b=2",
				DIF1TagUtils.buildStageURL("7", "A", "M", "S", "X", "a=1&b=2", true));
		assertEquals("DIFTasks?_PR_=7&_AP_=A&_MD_=M&_SR_=S&_ST_=X&a=1",
				DIF1TagUtils.buildStageURL("7", "A", "M", "S", "X", "a=1", false));
	}
}
