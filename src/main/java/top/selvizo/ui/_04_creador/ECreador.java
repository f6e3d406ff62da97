/*
 * Holds the state Creador reads from VMCreador: theme resource, text resources, the active
 * profile, app settings and the advertising list whose object Creador hands to FLPublicidad.
 */
package top.selvizo.ui._04_creador;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class ECreador {
    int iResTema;
    TextoRecurso textoRecurso;
    ObjContenidoActivo oContenidoActivo;
    PerfilActivo oPerfilActivo;
    UsuarioActivo oUsuarioActivo;
    ObjPedidoActivo oPedidoActivo;
    ObjApp oApp;
    ArrayList<ObjPublicidad> lstPublicidades;
    ArrayList<ObjUsuario> lstUsuarios;
}
