package infraestructura.seguridad;

import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

public class UtileriasHttp {

	// Regresa lo que el acceso de seguridad registro en el contexto bajo el id de sesion
	public static Hashtable getUserFromContext(ServletContext scon, String idses, HttpSession sesion) throws Exception {
		Hashtable hash = (Hashtable) scon.getAttribute(idses);
		// A missing attribute means the access step never registered this id, so this throws
		// instead of returning null.
		if (hash == null)
			throw new Exception("Sesion no registrada: " + idses);
		return hash;
	}
}
