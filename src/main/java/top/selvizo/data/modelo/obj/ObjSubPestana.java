package top.selvizo.data.modelo.obj;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPublicacion;

/**
 * Sub-pestaña de contenido: su publicación, sus contenidos y la búsqueda y filtros aplicados.
 */
public class ObjSubPestana {
    public ObjPublicacion oPublicacion;
    public ArrayList<ObjContenido> lstContenidos = new ArrayList<>();
    public String sBuscar = "";
    public boolean bVerAntiguos, bFiltroComentarios, bFiltroFavorito, bFiltroMeGusta, bFiltroEstrellas;
}
