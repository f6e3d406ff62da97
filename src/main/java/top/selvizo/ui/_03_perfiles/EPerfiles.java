/*
 * Plain state holder for the profiles screen, with package-visible fields and no behaviour.
 * sBuscar starts empty rather than null, and every other field starts at its Java default.
 */
package top.selvizo.ui._03_perfiles;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.obj.ObjPestanaPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.recurso.TextoRecurso;

public class EPerfiles {
    String[] arrayHistorico;
    ArrayList<ObjPestanaPerfil> lstPestanas;
    ObjUsuario oUsuario;
    ObjApp oApp;
    ObjAjuste oAjuste;
    String sBuscar = "";
    int iTotalPerfiles;
    int iTotalBusqueda;
    boolean bEditor;
    boolean bPruebas;
    boolean bMostrarDesarollo;
    int iResTema;
    TextoRecurso textoRecurso;
}
