/*
 * Tests what SimpleConnectionPool hands out and what its main logs.
 */
package com.solvono.pool.db;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.obelit.db.pool.Reusable;
import com.obelit.db.pool.ReusablePool;

class SimpleConnectionPoolTest {

	@Test
	void mainAcquiresAConnectionAndLogsItsUrlWithoutThePassword() {
		List<String> logged = SimpleConexionTest.capture(SimpleConexion.log);

		SimpleConnectionPool.main(new String[0]);

		// Four asterisks must stand in the password's place, and CHANGE_ME must appear nowhere in
		// the log.
		assertTrue(logged.contains("jdbc:oracle:thin:EAI/****@localhost:1521:z1orq30p"), logged.toString());
		assertFalse(logged.toString().contains("CHANGE_ME"));
	}

	@Test
	void aReleasedConnectionIsHandedBackOnceThenANewOneIsBuilt() {
		ReusablePool pool = new SimpleConnectionPool(2, "/cfdi.properties").getInstanse();
		Reusable first = pool.acquireReusable();
		first.release();

		// A released connection is handed back once and marked in use; the next acquire, with room
		// for two, builds a new one.
		assertSame(first, pool.acquireReusable());
		assertFalse(first.isAvailable());
		assertNotSame(first, pool.acquireReusable());
	}

	@Test
	void aFullPoolHandsOutNoUntrackedConnection() {
		ReusablePool pool = new SimpleConnectionPool(1, "/cfdi.properties");
		pool.acquireReusable();

		// With a size of one, the second acquire gets null instead of an untracked extra
		// connection.
		assertNull(pool.acquireReusable());
	}

}
