package com.obelit.db.pool;

/** Reusable
 * 
 * Un objeto que el pool entrega y recupera.
 * An object that a pool hands out and takes back.
 *
 */
public interface Reusable {

	/**
	 * Lo devuelve al pool / hands it back to the pool.
	 */
	void release();

	/**
	 * Lo marca en uso / marks it in use.
	 */
	void acquire();

	/**
	 * @return true si esta liberado / if it is released and can be handed out again
	 */
	boolean isAvailable();

}
