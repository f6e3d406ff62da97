/*
 * Holds the group screen's state: display flags, theme resource, the current ad, the search text
 * and the shared local-data objects. Its fields are package-private, so classes in this package
 * read and write them directly.
 */
package top.selvizo.ui._06_grupo;

import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.GrupoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

public class EGrupo {
    boolean bAcordes;
    boolean bPruebas;
    boolean bEditor;
    int iResTema;
    ObjAnuncio oAnuncio;
    /**
     * Starts as an empty string rather than null.
     */
    String sBuscar = "";
    TextoRecurso textoRecurso;

    //Datos Locales
    PerfilActivo oPerfilActivo;
    ObjApp oApp;
    GrupoActivo oGrupoActivo;
    UsuarioActivo oUsuarioActivo;
}
