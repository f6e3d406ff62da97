/*
 * Plain holder of the screen state, taken from VMEdicionLista's estado field and read by
 * EdicionLista: theme resource, active user and profile, selectable contents, users and groups for
 * sharing, the list being edited, the user's own lists and text resources.
 */
package top.selvizo.ui._07_edicion_lista;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class EEdicionLista {

    int iResTema;

    UsuarioActivo oUsuarioActivo;
    PerfilActivo oPerfilActivo;

    ArrayList<ObjContenido> lstContenidos;

    ArrayList<ObjUsuarioGrupo> lstUsuarios;
    ArrayList<ObjUsuarioGrupo> lstGrupos;

    ObjContenidoActivo oContenidoActivo;
    ArrayList<ObjContenido> lstMiListas;

    TextoRecurso textoRecurso;

}
