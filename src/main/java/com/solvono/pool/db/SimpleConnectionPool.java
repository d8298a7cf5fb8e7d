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
		// A negative length throws. A length of zero means no connection is ever stored.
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
	public Reusable acquireReusable() {
		Reusable conn = null;
		
		// Released connections are reused before a new one is built.
		if ((conn = findReleasedObject()) == null) {
			conn = SimpleConexion.buildConnection(this.propertiesURL);
			// When every slot is taken, the new connection is returned untracked, so releasing it
			// never makes it reusable here.
			for (int i = 0; i < pool.length; i++) {
				if (pool[i] == null) {
					pool[i] = conn;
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
		conn.release();
	}

}
