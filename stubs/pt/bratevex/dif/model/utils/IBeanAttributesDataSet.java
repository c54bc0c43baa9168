// Stand-in for the DIF2 framework (the host program, not in this repository).
package pt.bratevex.dif.model.utils;

import pt.bratevex.dif.model.dataset.IDataSet;

public interface IBeanAttributesDataSet<T> {

	IDataSet<T> getDataSet();
}
