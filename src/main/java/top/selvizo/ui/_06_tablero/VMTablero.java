/*
 * Builds the ETablero state for the board screen from preferences, the account, content, detail
 * and progress databases, and the singleton text, ad and audio services. It also saves games,
 * accounts and image sizes back. The constructor order matters: the profile is read before the
 * theme and the game are set up, and mCargarJuegoActivo reloads the user's account before the
 * audio settings are read from it.
 */
package top.selvizo.ui._06_tablero;

import android.content.Context;

import top.selvizo.data.modelo.obj.ObjJuego;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MTipoJuego;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjJuegoActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

public class VMTablero {
    private MCuenta mCuenta;
    private final SPreferencesApp sPre;
    /**
     * Package-private so that Tablero can take this same object as its estado.
     */
    final ETablero estado = new ETablero();

    /**
     * iContenido is the content id whose first detail record chooses the game to load.
     */
    public VMTablero(Context context, int iContenido) {
        this.sPre = SPreferencesApp.getInstance(context);
        mCuenta = MCuenta.getInstance(context);
        estado.textoRecurso = TextoRecurso.getInstance(context);
        estado.oAjuste = sPre.getObjAjuste();
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        estado.oPerfil = sPre.getObjPerfil();
        estado.oAnuncio = ObjAnuncio.getInstance(context);
        estado.iResTema = Tema.mResTema(estado.oPerfil.iTem);
        mCargarJuegoActivo(context, iContenido);
        // Built after the game load because it reads iAudio and iSonido from the account that
        // mCargarJuegoActivo has just reloaded.
        estado.oAudio = ObjAudio.getInstance(context, estado.oUsuarioActivo.oCuenta.iAudio, estado.oUsuarioActivo.oCuenta.iSonido);
    }

    public void mCargarJuegoActivo(Context context, int iContenido) {
        estado.oJuegoActivo = new ObjJuegoActivo();
        estado.oJuegoActivo.oJuego = new ObjJuego();
        estado.oJuegoActivo.iPer = estado.oPerfil.iId;
        // Replaces the active user's account with the one for this user and profile, and the
        // active game shares that same object.
        estado.oUsuarioActivo.oCuenta = MCuenta.getInstance(context).mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfil.iId);
        estado.oJuegoActivo.oCuenta = estado.oUsuarioActivo.oCuenta;
        // Content of types 10 and 12 for the profile, together with all of the user's progress
        // records, are loaded before the game itself.
        estado.oJuegoActivo.lstJuegos = MContenido.getInstance(context).mConsultarPorTipo(estado.oPerfil.iId, 10);
        estado.oJuegoActivo.lstPiezas = MContenido.getInstance(context).mConsultarPorTipo(estado.oPerfil.iId, 12);
        estado.oJuegoActivo.lstAvances = MAvance.getInstance(context).mConsultarPorUsuario(estado.oUsuarioActivo.oUsuario.iId);
        // The content must have at least one detail record, because get(0) on an empty list
        // throws.
        ObjDetalle oDetalle = MDetalle.getInstance(context).mConsultarPorContenido(iContenido).get(0);
        estado.oJuegoActivo.mCargarJuegoActivo(context, oDetalle.iComplemento1);
    }

    @Deprecated
    public void mCargarJuegoActivo2(Context context) {
        estado.oJuegoActivo = new ObjJuegoActivo();
        estado.oJuegoActivo.oJuego = sPre.getObjJuego();
        estado.oJuegoActivo.oTipoJuego = MTipoJuego.getInstance(context).mConsultarPorId(estado.oJuegoActivo.oJuego.iTipo);
        estado.oJuegoActivo.iPer = estado.oJuegoActivo.oJuego.iPerfil;
        estado.oJuegoActivo.oCuenta = estado.oUsuarioActivo.oCuenta;
        estado.oJuegoActivo.oObjetivo = MContenido.getInstance(context).mConsultarPorId(estado.oJuegoActivo.oJuego.iObjetivo);
        estado.oJuegoActivo.mContenido = MContenido.getInstance(context);
        estado.oJuegoActivo.mCargarOpciones();
        estado.oJuegoActivo.mCargarAfirmaciones(context);
    }

    /**
     * Starts a fresh game with its text fields set to empty strings, not null, and saves it to
     * preferences so a later load sees the cleared game.
     */
    public void mLimpiarJuego() {
        estado.oJuegoActivo.oJuego = new ObjJuego();
        estado.oJuegoActivo.oJuego.sAcompletar = "";
        estado.oJuegoActivo.oJuego.sRespuesta = "";
        estado.oJuegoActivo.oJuego.sAfirmacion = "";
        estado.oJuegoActivo.oJuego.sDescripcion = "";
        estado.oJuegoActivo.oJuego.sObjetivo = "";
        estado.oJuegoActivo.oJuego.sResultado = "";
        sPre.setObjJuego(estado.oJuegoActivo.oJuego);
    }

    public void mGuardarCuenta(ObjCuenta oCuenta) {
        mCuenta.mGuardar(oCuenta);
    }

    public void mGuardarJuego(ObjJuego oJuego) {
        sPre.setObjJuego(oJuego);
    }

    public void mGuardarDimencionesImagen(int iAncho, int iAlto) {
        sPre.setDimencionesImagen(iAncho, iAlto);
    }
}
