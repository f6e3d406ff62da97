package top.selvizo.ui._04_sincronizar;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;

/**
 * Estado de la pantalla de sincronización, lo llena VMSincronizar y lo lee Sincronizar.
 */
public class ESincronizar {
    ObjUsuario oUsuario;
    ObjPerfil oPerfil;
    ObjAjuste oAjuste;
    int iResTema;
    String sBienvenio = "";
}
