package top.selvizo.ui._05_contenido;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.obj.ObjPestanaContenido;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Estado de la vista de contenido. Los campos son del paquete: VMContenido los llena y Contenido y
 * PFiltro los leen. sBuscar empieza vacio, no null.
 */
public class EContenido {
    ObjApp oApp;
    TextoRecurso textoRecurso;
    PerfilActivo oPerfilActivo;
    UsuarioActivo oUsuarioActivo;
    ObjAjuste oAjuste;
    int iResTema;
    boolean bPruebas;
    boolean bHayContacto;
    boolean bTipoVenta;

    //Filtros
    boolean bFiltroComentarios;
    boolean bFiltroEstrellas;
    boolean bFiltroMeGusta;
    boolean bFiltroFavorito;

    //Pestanas y busqueda
    ArrayList<ObjPestanaContenido> lstPestanas;
    int iTotalConenido;
    int iTotalBusqueda;
    String[] arrayHistorico;
    String sBuscar = "";
}
