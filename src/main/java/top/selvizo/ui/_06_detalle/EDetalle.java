package top.selvizo.ui._06_detalle;

import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

/**
 * Estado de la vista de detalle. Los campos son del paquete: VMDetalle los llena y Detalle los lee.
 */
public class EDetalle {
    boolean bAcordes;
    boolean bPruebas;
    boolean bEditor;
    int iResTema;
    TextoRecurso textoRecurso;
    ObjAnuncio oAnuncio;
    ObjAudio oAudio;

    //Datos Locales
    ObjApp oApp;
    PerfilActivo oPerfilActivo;
    UsuarioActivo oUsuarioActivo;
    ObjContenidoActivo oContenidoActivo;
}
