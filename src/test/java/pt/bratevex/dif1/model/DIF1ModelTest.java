/*
 * Runs the DIF1 users model against the database. Before each test, seed empties both tables,
 * inserts two users of group 7 with three details rows, and commits. After each test, clean rolls
 * back any open transaction and deletes the details before the users. The tests cover
 * DIF1Factory's thread-bound session and transaction calls, the DAOs' writes and finders, bean
 * attribute paths and key strings, and the service's data sets. DAO calls run only after a
 * transaction has been opened through DIF1Factory.
 */
package pt.bratevex.dif1.model;

import static org.junit.Assert.*;

import java.util.List;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pt.bratevex.dif1.model.dao.impl.UserdetailsDAOImpl;
import pt.bratevex.dif1.model.dao.impl.UsersDAOImpl;
import pt.bratevex.dif1.model.data.Userdetails;
import pt.bratevex.dif1.model.data.UserdetailsId;
import pt.bratevex.dif1.model.data.Users;
import pt.bratevex.dif1.model.data.UsersFieldAttributes;
import pt.bratevex.dif1.model.impl.DIF1UsersServiceImpl;

/**
 * The DIF1 users model (sessions and transactions, DAOs, beans, data sets) on the local
 * PostgreSQL (see .ci/postgres), whose difpublic tables these tests empty.
 */
public class DIF1ModelTest {

	private final UsersDAOImpl users = new UsersDAOImpl();
	private final UserdetailsDAOImpl details = new UserdetailsDAOImpl();

	@Before
	public void seed() {
		// Cleaning first means rows left behind by a failed earlier run cannot clash with the
		// fixed ids 1 and 2.
		clean();
		DIF1Factory.openTransaction();
		// Ann is internal and Anne is suspended. Anne's login, password and external id each
		// extend Ann's, so each exact-match finder must return only one of them.
		users.persist(new Users(1L, 7L, "t.ann", "T Ann", "pw1", true, false, "ann@t", "T-ExtA", null));
		users.persist(new Users(2L, 7L, "t.anne", "T Anne", "pw12", false, true, "anne@t", "T-ExtAB", null));
		// Details are keyed by user id and key: user 1 has lang and mail, and user 2 has only
		// lang.
		details.persist(new Userdetails(new UserdetailsId(1L, "lang"), null, "pt"));
		details.persist(new Userdetails(new UserdetailsId(1L, "mail"), null, "ann@t"));
		details.persist(new Userdetails(new UserdetailsId(2L, "lang"), null, "en"));
		DIF1Factory.getSession().getTransaction().commit();
	}

	@After
	public void clean() {
		Session session = DIF1Factory.getSession();
		// A test can end with its transaction still open, or fail midway, so any open transaction
		// is rolled back before clean opens its own.
		if (session.getTransaction().isActive())
			session.getTransaction().rollback();
		DIF1Factory.openTransaction();
		// Details go first, since each row refers to its user.
		DIF1Factory.getSession().createQuery("delete from Userdetails").executeUpdate();
		DIF1Factory.getSession().createQuery("delete from Users").executeUpdate();
		DIF1Factory.getSession().getTransaction().commit();
	}

	private static long only(List<Users> found) {
		assertEquals(1, found.size());
		return found.get(0).getUserid();
	}

	@Test
	public void sessionsAndTransactions() throws Exception {
		Session session = DIF1Factory.getSession();
		// Repeated calls return the same session while it is open; once it is closed, the next
		// call gives a new open one.
		assertSame(session, DIF1Factory.getSession());
		session.close();
		assertNotSame(session, DIF1Factory.getSession());
		assertTrue(DIF1Factory.getSession().isOpen());
		// openTransaction reports whether a transaction was already active. The first call on the
		// fresh session begins one and returns false; the second finds it and returns true.
		assertFalse(DIF1Factory.openTransaction());
		assertTrue(DIF1Factory.openTransaction());
		DIF1Factory.getSession().getTransaction().rollback();
		assertEquals(2, DIF1Factory.getLobHelper().createBlob(new byte[2]).length());
		assertEquals("thread", DIF1Factory.getConfiguration().getProperty("hibernate.current_session_context_class"));
		// No transaction is open here, after the rollback above. The task succeeds, and the new
		// row is found in the next transaction.
		assertTrue(DIF1Factory.executeTaskSameTransaction(beans -> users.persist(new Users(3L, 7L, "bo", "Bo"))));
		DIF1Factory.openTransaction();
		assertEquals("bo", users.findById(3L).getLoginname());
	}

	@Test
	public void taskRollsBackOnFailureAndLeavesTheCallersTransaction() {
		// The task fails after its insert has been flushed. It returns false and undoes the
		// insert, and the next openTransaction returning false shows that no transaction was left
		// active.
		assertFalse(DIF1Factory.executeTaskSameTransaction(beans -> {
			users.persist(new Users(3L, 7L, "bo", "Bo"));
			DIF1Factory.getSession().flush();
			throw new Exception("fails after the insert");
		}));
		assertFalse(DIF1Factory.openTransaction());
		assertNull(users.findById(3L));
		// This time the transaction opened above is active, so the task joins it without
		// committing, and rolling it back removes the row again.
		assertTrue(DIF1Factory.executeTaskSameTransaction(beans -> users.persist(new Users(3L, 7L, "bo", "Bo"))));
		DIF1Factory.getSession().getTransaction().rollback();
		DIF1Factory.openTransaction();
		assertNull(users.findById(3L));
	}

	@Test
	public void usersDAO() {
		DIF1Factory.openTransaction();
		Users ann = users.findById(1L);
		users.persist(new Users(3L, 8L, "bo", "Bo"));
		users.merge(new Users(4L, 8L, "cy", "Cy"));
		DIF1Factory.getSession().getTransaction().commit();
		DIF1Factory.openTransaction();
		// Ann, loaded in the committed transaction, is reattached, so the name set afterwards is
		// saved on commit. attachDirty saves detached user 3 with its new name, and user 4 is
		// deleted, which leaves users 1, 2 and 3.
		users.attachClean(ann);
		ann.setUsername("T Ann A");
		users.attachDirty(new Users(3L, 8L, "bo", "Bo B"));
		users.delete(users.findById(4L));
		DIF1Factory.getSession().getTransaction().commit();
		DIF1Factory.openTransaction();
		assertEquals(3, users.findAll().size());
		assertEquals("T Ann A", users.findByUserid(1L).get(0).getUsername());
		assertEquals("Bo B", users.findById(3L).getUsername());
		assertNull(users.findById(4L));
	}

	@Test
	public void findersMatchOnlyEqualValues() {
		DIF1Factory.openTransaction();
		assertEquals(1, only(users.findByUserid(1L)));
		assertEquals(2, users.findByGroupid(7L).size());
		assertEquals(1, only(users.findByLoginname("t.ann")));
		assertEquals(1, only(users.findByUsername("T Ann")));
		assertEquals(1, only(users.findByPassword("pw1")));
		assertEquals(1, only(users.findByInternal(true)));
		// Only Anne is suspended, so the single match is user 2.
		assertEquals(2, only(users.findBySuspension(true)));
		assertEquals(1, only(users.findByEmailaddress("ann@t")));
		assertEquals(1, only(users.findByExternalid("T-ExtA")));
		// The exact finders are case-sensitive. findByFieldParcial("ANN") matches both t.ann and
		// t.anne, so the partial finder matches substrings regardless of case.
		assertTrue(users.findByExternalid("t-exta").isEmpty());
		assertEquals(2, users.findByFieldParcial(Users.Fields.LOGINNAME, "ANN").size());
	}

	@Test
	public void userdetailsDAOs() {
		DIF1Factory.openTransaction();
		Userdetails lang = details.findById(new UserdetailsId(1L, "lang"));
		assertEquals("t.ann", lang.getUsers().getLoginname());
		// setValue returns the bean, so the change and attachDirty take one call.
		details.attachDirty(lang.setValue("pt-PT"));
		details.delete(details.findById(new UserdetailsId(2L, "lang")));
		// Afterwards user 1 has lang and mail and user 2 has mail, which is 3 rows. Two values
		// contain "@t" in any case, and only "ann@t" matches exactly. The external id T-ExtA
		// yields both of user 1's rows.
		details.merge(new Userdetails(new UserdetailsId(2L, "mail"), null, "anne@t"));
		DIF1Factory.getSession().getTransaction().commit();
		pt.bratevex.dif1.model.dao.auto.impl.UserdetailsDAOImpl older = new pt.bratevex.dif1.model.dao.auto.impl.UserdetailsDAOImpl();
		DIF1Factory.openTransaction();
		assertEquals(3, older.findAll().size());
		assertEquals("pt-PT", older.findById(new UserdetailsId(1L, "lang")).getValue());
		assertEquals(2, older.findByFieldParcial(Userdetails.Fields.VALUE, "@T").size());
		assertEquals(1, details.findByValue("ann@t").size());
		assertEquals(2, details.getUserDetailsByExternalID("T-ExtA").size());
	}

	@Test
	public void externalIdIsComparedIgnoringCaseThroughTheUser() {
		DIF1Factory.openTransaction();
		// The lower-case id matches Anne exactly regardless of case and does not match T-ExtA, so
		// only her lang row comes back.
		List<Userdetails> found = details.getUserDetailsByExternalID("t-extab");
		assertEquals(1, found.size());
		assertEquals("en", found.get(0).getValue());
	}

	@Test
	public void beans() {
		Userdetails lang = new Userdetails(new UserdetailsId(5L, "lang"), new Users(5L, 7L, "bo", "Bo"), "pt");
		// Attribute paths are dotted, follow the users relation, and match names regardless of
		// case. setAttributeFromString turns "8" into the Long group id.
		assertEquals("bo", lang.getAttribute("users.loginname"));
		assertEquals("bo", lang.getAttributeAsString("Users.LoginName"));
		assertEquals("lang", lang.getAttribute("id.key"));
		lang.getUsers().setAttributeFromString("groupid", "8");
		assertEquals(8L, lang.getUsers().getAttribute("GROUPID"));
		assertSame(UsersFieldAttributes.loginname, Users.FieldAttributes.getDefinition("LoginName"));
		assertEquals("userid", Users.getPKFieldListAsString());
		assertEquals("userid,key", Userdetails.getPKFieldListAsString());
		// FK() builds dotted paths through relations, in lower case.
		assertEquals("userdetailses.value", Users.FK().userdetailses().VALUE());
		assertEquals("users.userdetailses.id.key", Userdetails.FK().users().userdetailses().id().KEY());
		DIF1Factory.openTransaction();
		// beans loaded in two sessions are equal when their fields are
		Users anne = users.findById(2L);
		Userdetails en = details.findById(new UserdetailsId(2L, "lang"));
		DIF1Factory.getSession().close();
		DIF1Factory.openTransaction();
		assertTrue(anne.equals(users.findById(2L)));
		assertTrue(en.equals(details.findById(new UserdetailsId(2L, "lang"))));
		assertFalse(en.equals(new Userdetails(new UserdetailsId(2L, "mail"), null, "en")));
		assertEquals("t.ann", Users.getProxy(1L).getLoginname());
		assertEquals("en", Userdetails.getInstance(new UserdetailsId(2L, "lang")).getValue());
	}

	@Test
	public void compositeKeyStringRoundTrip() {
		Userdetails detail = new Userdetails();
		// The composite key's string form is userid:key; it is parsed into both parts and
		// formatted back unchanged.
		detail.setAttributeFromString("id", "5:lang");
		assertEquals(Long.valueOf(5), detail.getId().getUserid());
		assertEquals("lang", detail.getId().getKey());
		assertEquals("5:lang", detail.getAttributeAsString("id"));
	}

	@Test
	public void usersServiceDataSets() {
		DIF1UsersServiceImpl service = new DIF1UsersServiceImpl();
		// Data sets are found by class or by name, with names matched regardless of case; an
		// unknown name gives null.
		assertEquals(2, service.getUsersDataSet().asList().size());
		assertEquals(3, service.getUserdetailsDataSet().asList().size());
		assertEquals(2, service.getDataSet(Users.class).asList().size());
		assertEquals(3, service.getDataSet(Userdetails.class).asList().size());
		assertEquals(2, service.getDataSet("users").asList().size());
		assertEquals(3, service.getDataSet("USERDETAILS").asList().size());
		assertNull(service.getDataSet("groups"));
	}
}
