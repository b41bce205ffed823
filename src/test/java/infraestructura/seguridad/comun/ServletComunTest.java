/*
 * Starts an embedded Jetty server on the webapp folder and stores a session Hashtable in its
 * servlet context. It then checks the HTML that ServletComun returns for a registered id, an
 * unknown id and no id.
 */
package infraestructura.seguridad.comun;

import static org.junit.Assert.assertTrue;

import erpco.seguridad.entidades.interfaces.seguridad.Funcion;
import erpco.seguridad.entidades.interfaces.seguridad.Sistema;
import erpco.seguridad.entidades.interfaces.seguridad.Usuario;

import java.util.Hashtable;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class ServletComunTest {

	@Test
	public void abreLaFuncionDeLaSesionRegistrada() throws Exception {
		Server server = new Server();
		// LocalConnector answers raw HTTP request strings in memory, so no network port is opened.
		LocalConnector conector = new LocalConnector(server);
		server.addConnector(conector);
		WebAppContext contexto = new WebAppContext("src/main/webapp", "/");
		server.setHandler(contexto);
		server.start();
		Hashtable hash = new Hashtable();
		// The keys usuarioSeguridad and funcion match what ServletAcceso stores for a session.
		hash.put("usuarioSeguridad", new Usuario() {});
		hash.put("funcion", new Funcion() {
			public String getIdObjeto() { return "/ventas/Alta"; }
			public Sistema getSistema() { return () -> "Ventas Web"; }
		});
		contexto.getServletContext().setAttribute("s1", hash);
		try {
			// Expects the function id opened in a window named after the system description, with
			// its space turned into an underscore.
			assertTrue(conector.getResponse("GET /ServletComun?idses=czE= HTTP/1.0\r\n\r\n")
				.contains("window.open(\"/ventas/Alta\",\"Ventas_Web\""));
			// An idses with nothing registered must give the invalid-user message.
			assertTrue(conector.getResponse("GET /ServletComun?idses=eHl6 HTTP/1.0\r\n\r\n")
				.contains("No se tiene un Usuario Valido en la Sesion"));
			// With no idses at all, the page must show the same message.
			assertTrue(conector.getResponse("GET /ServletComun HTTP/1.0\r\n\r\n")
				.contains("No se tiene un Usuario Valido en la Sesion"));
		} finally {
			// Stops Jetty even when an assertion fails.
			server.stop();
		}
	}
}
