package pt.bratevex.dif1.model;

import pt.bratevex.dif.controller.interfaces.IModelManager;
import pt.bratevex.dif1.model.impl.DIF1UsersServiceImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class DIFModelModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		// A single shared DIF1UsersServiceImpl serves every IDIF1UsersService injection.
		binder.bind(IDIF1UsersService.class, DIF1UsersServiceImpl.class).asSingleton();
		// The repository's model manager, which the host checks and updates at start.
		binder.bind(IModelManager.class, DIF1RepositoryDBModelManager.class).withId("DIF1Repository");
	}

}
