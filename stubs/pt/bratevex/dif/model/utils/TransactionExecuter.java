// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Logic to run inside a transaction.
 */
public interface TransactionExecuter {

	void executeLogic(IBeanAttributes... beans) throws Exception;
}
