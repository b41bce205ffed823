/*
 * Exposes only a description, so tests can supply a Sistema as a lambda.
 */
package erpco.seguridad.entidades.interfaces.seguridad;

public interface Sistema {

	String getDescripcion();
}
