/*
 * Holds the board screen's shared state as package-private fields. PJuego and its panels read from
 * it, including the active game with its type and turns, the user's account settings and the audio
 * player.
 */
package top.selvizo.ui._06_tablero;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.obj.ObjTutorial;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjJuegoActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

public class ETablero {

    ObjJuegoActivo oJuegoActivo;
    int iResTema;

    ObjAudio oAudio;
    ObjAnuncio oAnuncio;
    UsuarioActivo oUsuarioActivo;
    ObjApp oApp;
    TextoRecurso textoRecurso;
    ObjTutorial oTutorial;
    ObjPerfil oPerfil;
    ObjAjuste oAjuste;
}
