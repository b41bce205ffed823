/*
 * Marker type with no members, so an empty anonymous class satisfies it.
 */
package erpco.seguridad.entidades.interfaces.seguridad;

public interface Usuario {
}
