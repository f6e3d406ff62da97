package top.selvizo.ui._07_edicion;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Estado de la pantalla de edición, lo llena VMEdicion y lo leen Edicion y sus piezas.
 */
public class EEdicion {
    int iResTema;
    TextoRecurso textoRecurso;
    PerfilActivo oPerfilActivo;
    UsuarioActivo oUsuarioActivo;
    ObjContenidoActivo oContenidoActivo;
    ArrayList<ObjContenido> lstContenidos;
    ArrayList<ObjContenido> lstMiContenidos;
    ArrayList<ObjUsuarioGrupo> lstUsuarios;
    ArrayList<ObjUsuarioGrupo> lstGrupos;
}
