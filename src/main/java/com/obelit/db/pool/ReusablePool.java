package com.obelit.db.pool;

/** ReusablePool
 * 
 * Un pool de objetos reutilizables.
 * A pool of reusable objects.
 *
 */
public interface ReusablePool {

	ReusablePool getInstanse();

	/**
	 * Entrega uno liberado, o uno nuevo.
	 * @return a released object, or a new one
	 */
	Reusable acquireReusable();

}
