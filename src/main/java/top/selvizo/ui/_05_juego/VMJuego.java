/*
 * Loads and holds the game-screen data for the active profile and user in one EJuego state object,
 * which views such as PJuegos read. The constructor fetches settings, account, audio and the
 * content lists, then builds the tabs and loads game 0. mRecargarPestanas turns the profile's
 * publications into tabs and sub-tabs and refills the profile's contact and social lists.
 * mCargarJuego selects a game by index, works out its type and lock state and, for adventures,
 * resolves the title, description and image to show. The remaining methods persist settings, read
 * the session, start activities and show ads.
 */
package top.selvizo.ui._05_juego;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjPestanaContenido;
import top.selvizo.data.modelo.obj.ObjSubPestana;
import top.selvizo.data.modelo.obj.ObjTutorial;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.modelo.sql.ObjTipoJuego;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.data.source.basedatos.MTipoJuego;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjJuegoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

public class VMJuego {

    /**
     * Content types handled specially in mConfiguraciones when a publication sits at position 9.
     */
    public static final int TIPO_CONTENIDO_CONTACTOS = 91;
    public static final int TIPO_CONTENIDO_REDES = 92;

    public static final int TIPO_CONTENIDO_EXCLUSIVO = 99;

    final SPreferencesApp sPre;
    final MContenido mContenido;

    /**
     * Single state instance handed to the views; the methods here replace its fields in place.
     */
    final EJuego estado = new EJuego();

    private static final int INDICE_CATALAGO = 3;
    private static final int INDICE_TIENDA = 4;

    /**
     * Order matters: the account must be loaded before ObjAudio, which takes its iAudio and
     * iSonido values, and lstJuegos must be filled before mCargarJuego(context, 0), which reads
     * its first entry. The game list therefore has to be non-empty, or get(0) throws
     * IndexOutOfBoundsException.
     */
    public VMJuego(Context context) {
        sPre = SPreferencesApp.getInstance(context);
        estado.textoRecurso = TextoRecurso.getInstance(context);
        mContenido = MContenido.getInstance(context);

        estado.oApp = sPre.getObjApp();
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        estado.oAjuste = sPre.getObjAjuste();
        estado.oAnuncio = ObjAnuncio.getInstance(context);

        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);

        MCuenta mCuenta = MCuenta.getInstance(context);
        estado.oUsuarioActivo.oCuenta = mCuenta.mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);
        estado.oAudio = ObjAudio.getInstance(context, estado.oUsuarioActivo.oCuenta.iAudio, estado.oUsuarioActivo.oCuenta.iSonido);

        estado.lstPublicaciones = MPublicacion.getInstance(context).mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId);
        estado.lstPiezas = mContenido.mConsultarPorTipo(estado.oPerfilActivo.oPerfil.iId, 12);
        // Content types 12, 10 and 13 fill the pieces, games and shop lists respectively.
        estado.lstJuegos = mContenido.mConsultarPorTipo(estado.oPerfilActivo.oPerfil.iId, 10);
        estado.lstTienda = mContenido.mConsultarPorTipo(estado.oPerfilActivo.oPerfil.iId, 13);
        estado.iUltimaAventura = MDetalle.getInstance(context).mConsultarUltimaAventura(estado.oPerfilActivo.oPerfil.iId);
        estado.lstPublicidades = MPublicidad.getInstance(context).mConsultar(estado.oPerfilActivo.oPerfil.iId, estado.oApp.iTPA);

        mRecargarPestanas(context);
        mCargarJuego(context, 0);
    }

    /**
     * Rebuilds estado.lstPestanas from scratch, so it can be called again after data changes. The
     * four contact lists are cleared first because mConfiguraciones only appends to them, and a
     * second call would otherwise duplicate every entry.
     */
    public void mRecargarPestanas(Context context) {
        estado.lstPestanas = new ArrayList<>();

        ArrayList<ObjPublicacion> lstAux = MPublicacion.getInstance(context).mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId);

        estado.oPerfilActivo.lstTelefono.clear();
        estado.oPerfilActivo.lstWhatsApp.clear();
        estado.oPerfilActivo.lstCorreo.clear();
        estado.oPerfilActivo.lstRedes.clear();

        for (ObjPublicacion publicacion : lstAux) {
            // The position-9 check runs first, so a publication at position 9 never becomes a tab
            // even when its iApartado is 0.
            if (publicacion.iPosicion == 9) {
                mConfiguraciones(publicacion, context);

            } else if (publicacion.iApartado == 0) {
                ObjPestanaContenido pestanaContenido = new ObjPestanaContenido();
                pestanaContenido.iPosicion = publicacion.iPosicion;
                pestanaContenido.sTitulo = publicacion.sNombre;
                pestanaContenido.sImagen = publicacion.sImagen;
                pestanaContenido.lstSubPestanas = new ArrayList<>();

                estado.lstPestanas.add(pestanaContenido);
            }
        }

        // A second pass is needed because a sub-tab may appear in the list before its parent tab.
        // Each publication whose iApartado is 1 to 8 is attached to the first tab whose iPosicion
        // equals that value; for example iApartado 3 joins the tab at position 3. The break means
        // that when two tabs share a position, only the first receives sub-tabs, and publications
        // with no matching tab are dropped.
        for (ObjPublicacion publicacion : lstAux) {
            if (publicacion.iApartado > 0 && publicacion.iApartado < 9) {
                for (ObjPestanaContenido pestanaContenido : estado.lstPestanas) {
                    if (publicacion.iApartado == pestanaContenido.iPosicion) {
                        ObjSubPestana subpestana = new ObjSubPestana();
                        subpestana.oPublicacion = publicacion;
                        subpestana.lstContenidos = new ArrayList<>();
                        subpestana.lstContenidos.addAll(MContenido.getInstance(context).mConsultarPorPublicacion(publicacion.iId, publicacion.iPer, estado.oUsuarioActivo.oUsuario.iId));
                        pestanaContenido.lstSubPestanas.add(subpestana);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks every content item of the publication's profile and sorts its details by content type.
     * Other content types are ignored.
     */
    private void mConfiguraciones(ObjPublicacion publicacion, Context context) {
        for (ObjContenido contenido : MContenido.getInstance(context).mConsultarPorPerfil(publicacion.iPer)) {
            ArrayList<ObjDetalle> lstAux = MDetalle.getInstance(context).mConsultarPorContenido(contenido.iId);

            switch (contenido.iTCo) {
                case TIPO_CONTENIDO_CONTACTOS:
                    estado.bHayContacto = true;
                    // Each contact detail may add up to three entries: sValor as a formatted phone
                    // number, sComplemento2 as a WhatsApp entry and sLink as a mail address. Null
                    // or empty values are skipped one field at a time.
                    for (ObjDetalle detalle : lstAux) {
                        if (detalle.sValor != null && !detalle.sValor.isEmpty()) {
                            estado.oPerfilActivo.lstTelefono.add(Formato.getInstance().mTelefono(detalle.sValor));
                        }
                        if (detalle.sComplemento2 != null && !detalle.sComplemento2.isEmpty()) {
                            estado.oPerfilActivo.lstWhatsApp.add(detalle.sComplemento2);
                        }
                        if (detalle.sLink != null && !detalle.sLink.isEmpty()) {
                            estado.oPerfilActivo.lstCorreo.add(detalle.sLink);
                        }
                    }
                    break;
                case TIPO_CONTENIDO_REDES:
                    estado.oPerfilActivo.lstRedes.addAll(lstAux);
                    break;
                case TIPO_CONTENIDO_EXCLUSIVO:
                    // Unlike the contact case, these sValor values are added without a null or
                    // empty check.
                    for (ObjDetalle detalle : lstAux) {
                        estado.oPerfilActivo.lstWhatsApp.add(detalle.sValor);
                    }
                    break;
            }
        }
    }

    /**
     * Requires 0 <= indice < lstJuegos.size(). A fresh ObjContenidoActivo replaces the previous
     * one, but oContenido is the same object held in lstJuegos. The adventure branch therefore
     * writes its resolved name, description and image back into the list entry itself.
     */
    public void mCargarJuego(Context context, int indice) {
        estado.iIndice = indice;
        estado.oContenidoActivo = new ObjContenidoActivo();
        estado.oContenidoActivo.oContenido = estado.lstJuegos.get(estado.iIndice);

        ObjTipoJuego oTipoJuego = getTipoJuego(context, estado.oContenidoActivo.oContenido.iId);

        estado.oContenidoActivo.iTipoJuego = oTipoJuego.iId;
        estado.oContenidoActivo.bDesbloqueado = isDesbloqueado(context, estado.oContenidoActivo.iTipoJuego);

        // Type 0 marks an adventure; isDesbloqueado always returns true for it.
        estado.oContenidoActivo.bAventura = estado.oContenidoActivo.iTipoJuego == 0;

        if (estado.oContenidoActivo.bAventura) {
            // Looks up the detail for the account's next adventure, one past the stored iAventura
            // value.
            ObjDetalle detalle = MDetalle.getInstance(context).mConsultarPorIdAventura(estado.oUsuarioActivo.oCuenta.iAventura + 1);

            String sImagen = "";
            String sNombre = "";
            String sDescripcion = "";

            ObjContenido oContenido = null;
            if (detalle != null) {
                oContenido = MContenido.getInstance(context).mConsultarPorId(detalle.iPCo);
                sImagen = detalle.sImagen;
                sNombre = detalle.sNombre;
                sDescripcion = detalle.sDescripcion;
                // An empty sComplemento2 counts as difficulty 0, and the number indexes the
                // a_dificultad string array. For example "2" selects its third entry. A
                // non-numeric value makes parseInt throw, and a value past the array's end throws
                // ArrayIndexOutOfBoundsException. When no detail is found, sDificultad is left
                // unset.
                int iDificultad = Integer.parseInt(detalle.sComplemento2.isEmpty() ? "0" : detalle.sComplemento2);
                String[] lstTipoDificultad = context.getResources().getStringArray(R.array.a_dificultad);
                estado.oContenidoActivo.sDificultad = lstTipoDificultad[iDificultad];
            }

            // Each field falls back on its own: a detail value is kept when present, and only
            // empty fields are filled from the content that the detail points to through iPCo.
            if (oContenido != null) {
                if (sImagen.isEmpty()) {
                    sImagen = oContenido.sImagen;
                }
                if (sNombre.isEmpty()) {
                    sNombre = oContenido.sNombre;
                }
                if (sDescripcion.isEmpty()) {
                    sDescripcion = oContenido.sDescripcion;
                }
            }

            // When both name and description are still empty, the adventure is shown as finished,
            // under the profile's name.
            if(sNombre.isEmpty() && sDescripcion.isEmpty()) {
                sNombre = estado.oPerfilActivo.oPerfil.sNombre;
                sDescripcion = estado.textoRecurso.sAventuraTerminada;
            }

            estado.oContenidoActivo.oContenido.sNombre = sNombre;
            estado.oContenidoActivo.oContenido.sDescripcion = sDescripcion;
            estado.oContenidoActivo.oContenido.sImagen = sImagen;
        }
    }

    /**
     * Returns the last tab at position 3. With no such tab it returns a new, empty
     * ObjPestanaContenido rather than null, so callers get no null.
     */
    public ObjPestanaContenido getCatalago() {
        ObjPestanaContenido catalago = new ObjPestanaContenido();

        for (ObjPestanaContenido contenido : estado.lstPestanas) {
            if (contenido.iPosicion == INDICE_CATALAGO) {
                catalago = contenido;
            }
        }

        return catalago;
    }

    /**
     * Same search as getCatalago, but for position 4. The last match wins, and a new empty object
     * is returned when nothing matches.
     */
    public ObjPestanaContenido getTienda() {
        ObjPestanaContenido tienda = new ObjPestanaContenido();

        for (ObjPestanaContenido contenido : estado.lstPestanas) {
            if (contenido.iPosicion == INDICE_TIENDA) {
                tienda = contenido;
            }
        }

        return tienda;
    }

    @Deprecated
    public void mCargarJuegoActivo(Context context, int indice) {
        ObjContenido oContenido = estado.lstJuegos.get(indice);
        ArrayList<ObjDetalle> lstDetalle = MDetalle.getInstance(context).mConsultarPorContenido(oContenido.iId);
        ObjJuegoActivo oJuegoActivo = new ObjJuegoActivo();
        oJuegoActivo.mCargarJuegoActivo(context, lstDetalle.get(0).iComplemento1);
    }

    /**
     * The unlock rule has three parts. Type 0 is always open. Type 1 is also open when the first
     * game in lstJuegos has id 1. Otherwise at least 7 progress records are needed from the query
     * matching the type. For example type 4 with 6 records is locked and with 7 is unlocked. Types
     * 11 to 18 share one query over the whole profile, and types outside 0 to 18 keep the empty
     * list and stay locked.
     */
    public boolean isDesbloqueado(Context context, int iTipoJuego) {
        MAvance mAvance = MAvance.getInstance(context);
        ArrayList<ObjAvance> lstAvances = new ArrayList<>();

        switch (iTipoJuego) {
            case 1:
                lstAvances = mAvance.mConsultarAventura(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 2:
                lstAvances = mAvance.mConsultarSombra(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 3:
                lstAvances = mAvance.mConsultarImagen(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 4:
                lstAvances = mAvance.mConsultarPregunta(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 5:
                lstAvances = mAvance.mConsultarArrastarSoltar(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 6:
                lstAvances = mAvance.mConsultarCiertoFalso(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 7:
                lstAvances = mAvance.mConsultarMezclado(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 8:
                lstAvances = mAvance.mConsultarAcompletar(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 9:
                lstAvances = mAvance.mConsultarDescubreme(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 10:
                lstAvances = mAvance.mConsultarEscuchame(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                lstAvances = mAvance.mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId);
                break;
        }

        return iTipoJuego == 0 || (iTipoJuego == 1 && estado.lstJuegos.get(0).iId == 1) || lstAvances.size() >= 7;
    }

    public void mGuardarTutorial(Context context, ObjTutorial tutorial) {
        SPreferencesApp sPre = SPreferencesApp.getInstance(context);
        sPre.setObjTutorial(tutorial);
    }

    /**
     * Formats a progress label such as 3 of 10 through the formato_diagonal string resource.
     */
    public String getsFormato(Context context, int actual, int total) {
        return context.getString(R.string.formato_diagonal, actual, total);
    }

    public void mIrActivity(Context context, Class<?> clase) {
        Intent i = new Intent(context, clase);
        context.startActivity(i);
    }

    /**
     * The extra is stored under the key "parametro", which the started activity has to read with
     * that key.
     */
    public void mIrActivity(Context context, Class<?> clase, int parametro) {
        Intent i = new Intent(context, clase);
        i.putExtra("parametro", parametro);
        context.startActivity(i);
    }

    public void mGuardarAjuste() {
        sPre.setObjAjuste(estado.oAjuste);
    }

    /**
     * A session needs both a positive user id and an active flag of exactly 1.
     */
    public boolean mClienteConSesion(Context context) {
        SPreferencesApp sPre = SPreferencesApp.getInstance(context);
        ObjUsuario oUsuario = sPre.getObjUsuario();

        return oUsuario.iId > 0 && oUsuario.iActivo == 1;
    }

    /**
     * Checks iTPA from freshly read preferences rather than the estado.oApp copy taken in the
     * constructor. Ads are shown only when it is above 0.
     */
    public void mMuestraPublicidad(Activity activity) {
        if (sPre.getObjApp().iTPA > 0) {
            estado.oAnuncio.mMuestraPublicidad(activity);
        }
    }

    /**
     * Re-reads the account and settings, for example after another screen changed them. The audio
     * object keeps the values it was built with.
     */
    public void mRecargarCuenta(Context context) {
        MCuenta mCuenta = MCuenta.getInstance(context);
        estado.oUsuarioActivo.oCuenta = mCuenta.mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);
        estado.oAjuste = sPre.getObjAjuste();
    }

    public ObjContenido getJuego(int iIndice) {
        return estado.lstJuegos.get(iIndice);
    }

    /**
     * Despite the parameter name, iIndice is a content id: the game type is read from
     * iComplemento1 of the content's first detail. The content must have at least one detail, or
     * get(0) throws.
     */
    public ObjTipoJuego getTipoJuego(Context context, int iIndice) {
        ArrayList<ObjDetalle> lstAux = MDetalle.getInstance(context).mConsultarPorContenido(iIndice);
        int iTipoJuego = lstAux.get(0).iComplemento1;

        return MTipoJuego.getInstance(context).mConsultarPorId(iTipoJuego);
    }

    public void mActualizarTutorial(Context context, boolean bActivo) {
        SPreferencesApp sPre = SPreferencesApp.getInstance(context);
        sPre.mActualizarTutorial(bActivo);
    }
}
