package com.solvono.pool.db;

import com.obelit.db.pool.Reusable;
import com.obelit.db.pool.ReusablePool;

import java.util.logging.Logger;

/** SimpleConnectionPool
 * @see ReusablePool
 * @see Reusable
 * @see SimpleConexion
 *
 */
public class SimpleConnectionPool implements ReusablePool {

	private Reusable[] pool = null;
	public static final int DEFAULT_LENGTH = 10;
	static Logger log = Logger.getLogger(SimpleConnectionPool.class.getName());
	String propertiesURL = "";

	/**
	 * Ctor.
	 * Construye con un pool por default-default y properties por default-default.
	 */
	public SimpleConnectionPool() {
		this(DEFAULT_LENGTH, "/cfdi.properties");
		log.info("init");
	}

	/**
	 * Crea con uno especificado por tamano y properties.
	 * @param length
	 * @param properties
	 */
	public SimpleConnectionPool(int length, String properties) {
		// A negative length throws. A length of zero hands out no connection.
		pool = new Reusable[length];
		propertiesURL = properties;
	}

	@Override
	public ReusablePool getInstanse() {
		return this;
	}

	/**
	 * Si puede, busque una liberada del arreglo, en caso contrario acquiera una
	 * 
	 */
	@Override
	public synchronized Reusable acquireReusable() {
		Reusable conn = null;
		
		// Released connections are reused before a new one is built.
		if ((conn = findReleasedObject()) == null) {
			// solo se abre una para un lugar libre / a new connection only for a free slot: a full
			// pool gives null, and a connection that fails to open (null) leaves its slot free.
			for (int i = 0; i < pool.length; i++) {
				if (pool[i] == null) {
					pool[i] = conn = SimpleConexion.buildConnection(this.propertiesURL);
					return conn;
				}
			}
			return conn;
		} else {
			log.info("ok");
			// en uso hasta que se libere / in use until it is released again
			conn.acquire();
			return conn;
		}
	}

	/**
	 * Revisar si hay listo un libre.
	 * @return
	 */
	private Reusable findReleasedObject() {
		int poolLength = 0;
		Reusable found = null;
		for (int i = 0; i < (poolLength = (pool==null)?0:pool.length); i++) {
			if (pool[i] != null && pool[i].isAvailable()) {
				log.info("found");
				found = pool[i];
				break;
			}
		}
		// poolLength ends as the array capacity, not the number of occupied slots.
		log.info(new StringBuilder(String.valueOf(poolLength)).append(" in pool").toString());
		return found;
	}

	public static void main(String[] args) {
		Reusable conn = null;
		SimpleConnectionPool pool = null;
		pool = new SimpleConnectionPool();
		conn = pool.acquireReusable();
		if (conn != null) {
			conn.release();
		}
	}

}
