/*
 * Prints each debug message to standard output on its own line.
 */
package infraestructura.comun.utilerias;

public class MensajesDebug {

	public static void imprimeMensaje(String mensaje) {
		System.out.println(mensaje);
	}
}
