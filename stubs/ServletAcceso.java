// Sustituto del acceso de seguridad (otro programa): registra la sesion en el contexto y abre ServletComun
import erpco.seguridad.entidades.interfaces.seguridad.Funcion;
import erpco.seguridad.entidades.interfaces.seguridad.Sistema;
import erpco.seguridad.entidades.interfaces.seguridad.Usuario;

import java.io.IOException;
import java.util.Base64;
import java.util.Hashtable;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/acceso")
public class ServletAcceso extends HttpServlet {

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String idObjeto = request.getParameter("funcion");
		String descripcion = request.getParameter("sistema");
		Hashtable hash = new Hashtable();
		hash.put("usuarioSeguridad", new Usuario() {});
		hash.put("funcion", new Funcion() {
			public String getIdObjeto() { return idObjeto; }
			public Sistema getSistema() { return () -> descripcion; }
		});
		String idses = request.getSession().getId();
		getServletContext().setAttribute(idses, hash);
		response.sendRedirect("ServletComun?idses=" + Base64.getEncoder().encodeToString(idses.getBytes()));
	}
}
