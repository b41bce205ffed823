/*
 * Decodes standard Base64 text to bytes; malformed input makes java.util throw
 * IllegalArgumentException.
 */
package infraestructura.comun.utilerias;

public class Base64 {

	public static byte[] base64ToByteArray(String texto) {
		return java.util.Base64.getDecoder().decode(texto);
	}
}
