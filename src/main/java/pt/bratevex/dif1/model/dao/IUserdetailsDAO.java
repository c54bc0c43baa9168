package pt.bratevex.dif1.model.dao;

import java.util.List;

import pt.bratevex.dif1.model.dao.auto.IAutoUserdetailsDAO;
import pt.bratevex.dif1.model.data.Userdetails;

/**
 * Userdetails DAO: the generated CRUD and finders, plus a lookup through the owning user's
 * external ID.
 */
public interface IUserdetailsDAO extends IAutoUserdetailsDAO {

	public static final String	CD_CURSO	= "cd_curso";
	public static final String	CD_ALUNO	= "cd_aluno";

	/**
	 * Get the user details for a given user
	 * 
	 * @param externalID the external ID of the user
	 * @return the user details
	 */
	List<Userdetails> getUserDetailsByExternalID(String externalID);
}
