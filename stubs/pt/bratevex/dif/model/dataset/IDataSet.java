// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.dataset;

import java.util.List;

/**
 * The rows of one bean class.
 */
public interface IDataSet<T> {

	List<T> asList();
}
