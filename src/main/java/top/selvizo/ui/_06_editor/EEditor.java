/*
 * Groups editor state in package-private fields with no methods, so code in the same package reads
 * and writes them directly. No field is initialised here, so the object fields start as null and
 * iResTema starts at 0.
 */
package top.selvizo.ui._06_editor;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class EEditor {

    ObjApp oApp ;
    ObjPedidoActivo oPedidoActivo;
    ObjContenidoActivo oContenidoActivo;
    PerfilActivo oPerfilActivo;
    UsuarioActivo oUsuarioActivo;
    TextoRecurso textoRecurso;

    ArrayList <ObjPublicidad> lstPublicidades;
    ArrayList <ObjUsuario> lstUsuarios;

    int iResTema;



}
