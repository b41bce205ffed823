/*
 * Exposes a function's object id and the Sistema it belongs to.
 */
package erpco.seguridad.entidades.interfaces.seguridad;

public interface Funcion {

	String getIdObjeto();

	Sistema getSistema();
}
