/*
 * Takes a Base64-encoded session id from the request and uses UtileriasHttp to look up the user
 * and function stored for it in the servlet context. It copies both into the HTTP session and
 * returns a page that opens the function in a new window. GET and POST are handled the same way.
 * If the lookup throws or finds nothing, an error page is returned.
 */
package infraestructura.seguridad.comun;

import erpco.seguridad.entidades.interfaces.seguridad.Funcion;
import erpco.seguridad.entidades.interfaces.seguridad.Usuario;

import infraestructura.comun.utilerias.Base64;
import infraestructura.comun.utilerias.MensajesDebug;
import infraestructura.seguridad.UtileriasHttp;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ServletComun extends HttpServlet implements Servlet {

	public ServletComun() {
		super();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
        // GET goes through POST so both methods share one handling path.
        doPost(request, response);
	}


    public void doPost( HttpServletRequest request, HttpServletResponse response )
        throws ServletException, IOException {

        
        // These headers ask browsers not to cache the page, so each load runs the lookup again.
        response.addHeader("Pragma", "No-cache");
        response.addHeader("Cache-Control", "no-cache");
        
        // El identificador de sesion llega codificado en Base64
        String idses = request.getParameter("idses");
        // A missing parameter becomes an empty string before decoding, so the decoder is never
        // given null.
        idses = new String(Base64.base64ToByteArray(idses == null ? "" : idses));
        
        System.out.println("sesion recibida");
        
        ServletContext scon = this.getServletContext();
        Usuario usu  = null;
        Funcion fun = null;
        HttpSession sesion = request.getSession();
        Hashtable hash = null;
        // Any exception from the lookup is only logged and leaves hash null, which selects the
        // error page below.
        try
        {
			hash = UtileriasHttp.getUserFromContext(scon,idses,sesion);
        }
        catch(Exception e)
        {
            MensajesDebug.imprimeMensaje("No se tiene una sesion valida!"+e);
        }
        PrintWriter out = response.getWriter();

		if( hash != null )
        {
             usu = (Usuario) hash.get("usuarioSeguridad");
			 fun = (Funcion) hash.get("funcion");

            // The user and function are stored under the same keys they had in the hash.
            sesion.setAttribute("usuarioSeguridad",usu);
            sesion.setAttribute("funcion",fun);


            out.print("<HTML>");
            out.print("<HEAD><title>ERPCO WEBSERVER</title>");
            out.print("</HEAD>");
            out.print("<script type=\"text/javascript\" language=\"javascript\">"); 
            out.print( " function minimize()"); 
            // Once the new window is open, minimize moves this page far off-screen and shrinks it
            // to 1x1 pixels.
            out.print( "{moveBy(5000,5000); resizeTo(1,1); }" );
            out.print("</script>");
            // The window name is the system description with spaces turned into underscores, so
            // "Ventas Norte" becomes "Ventas_Norte".
            System.out.println( "window.open(\""+fun.getIdObjeto()+"\",\""+fun.getSistema().getDescripcion().replace(' ','_') +"\",\"directories=no,toolbars=no,location=no,menubar=no,estatus=yes,scrollbars=yes,resizable=yes,height=600,width=850\");");
            // Abre la funcion en una ventana nueva y minimiza la actual
            out.print("<BODY onload ='window.open(\""+fun.getIdObjeto()+"\",\""+fun.getSistema().getDescripcion().replace(' ','_')  +"\",\"directories=no,toolbars=no,location=no,menubar=no,estatus=yes,scrollbars=yes,resizable=yes,height=600,width=850\");minimize();'>");
			out.print("</BODY>");
			out.print("</HTML>");
        }
        else{
        	// This page is reached when the lookup threw or returned null.
        	out.print("<HTML>");
			out.print("<HEAD>");
			out.print("</HEAD>");
			out.print("<BODY>");
			out.print("<font color=\"red\">No se tiene un Usuario Valido en la Sesion</font>");
			out.print("</BODY>");
			out.print("</HTML>");
        }
    }

}
