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
	 * Entrega uno liberado, o uno nuevo; null si no hay lugar o no se pudo abrir.
	 * @return a released object, or a new one; null when the pool is full or it fails to open
	 */
	Reusable acquireReusable();

}
