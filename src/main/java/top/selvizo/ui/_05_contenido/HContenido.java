/*
 * Binds one content record to a RecyclerView row and reacts to taps on it. bindTitular stores the
 * record in oObjeto and then fills the row: main image, background, decoration, frame, horizontal
 * ingredient list, owner label and, for iTCo 12, a progress view. Those steps read the local
 * database through the M* singletons and preferences through SPreferencesApp. onClick, the share
 * action and the game unlock check all read the oObjeto stored by the last bind, so a bind must
 * come before any tap. Dialogs, ads, messages and activity finishing all go through the activity
 * held by the ObjSesion singleton.
 */
package top.selvizo.ui._05_contenido;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloCrearOpinion;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuarioContenido;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui._06_detalle.Detalle;
import top.selvizo.ui._06_grupo.Grupo;
import top.selvizo.ui._06_tablero.Tablero;
import top.selvizo.ui._07_edicion.Edicion;
import top.selvizo.ui._07_edicion_lista.EdicionLista;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDJuegoComprar;
import top.selvizo.ui.dialogo.FDMensaje;
import top.selvizo.ui.dialogo.FDSesion;
import top.selvizo.ui.objeto.LogroActivo;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

/**
 * Reused by the RecyclerView for many records, so every bind has to reset each view it may have
 * changed for an earlier record, such as colour filters, alpha and visibility. The holder is its
 * own click listener for the whole row, the share icon and the cost label.
 */
public class HContenido extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = "HContenido";
    private static final int TIPO_PROPIETARIO_SERVIDOR = 0;
    private static final int TIPO_PROPIETARIO_USUARIO = 1;
    /**
     * Session singleton that supplies the current activity for dialogs, ads, messages, finish()
     * and the share model.
     */
    @Deprecated
    protected final ObjSesion oSesion = ObjSesion.getInstance();

    /**
     * Looked up once in addComponentes and reused on every bind.
     */
    private ImageView imaFondo, imaImagen, imaDecoracion, imaMarco, imaCompartir, imaFondoCompartir, imaPropietario;
    private TextView lblLogo, lblConcluido;
    private TextView lblPropietario;
    private RecyclerView rvIngredientes;
    /**
     * Built again on every bind from the same itemView, so the cost label listener is attached
     * again each time.
     */
    private CInformacion cInformacion;
    private COpinion cOpinion;

    /**
     * Active-user singleton; the test oUsuario.iId > 0 and iActivo == 1 is used throughout as
     * "logged in".
     */
    private final UsuarioActivo oUsuarioActivo;
    private final ObjApp oApp;
    /**
     * Record from the last bindTitular; null until the first bind.
     */
    private ObjContenido oObjeto;

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     * oUsuarioActivo must be set before addComponentes, which reads its letter size, and the
     * listeners are added only after the views have been found.
     */
    public HContenido(LayoutInflater inflater, ViewGroup parent, int iLayout) {
        super(inflater.inflate(iLayout, parent, false));
        oUsuarioActivo = UsuarioActivo.getInstance(itemView.getContext());
        oApp = SPreferencesApp.getInstance(itemView.getContext()).getObjApp();
        addComponentes();
        itemView.setOnClickListener(this);
        imaCompartir.setOnClickListener(this);
    }

    /**
     * Any lookup failure is caught and shown as a message, so views after the failing one stay
     * null.
     */
    public void addComponentes() {
        mLog("addComponentes");
        try {
            imaFondo = itemView.findViewById(R.id.imaFondo);
            imaImagen = itemView.findViewById(R.id.imaObjeto);
            imaDecoracion = itemView.findViewById(R.id.imaDecoracion);
            imaMarco = itemView.findViewById(R.id.imaMarco);
            imaCompartir = itemView.findViewById(R.id.imaCompartir);
            imaFondoCompartir = itemView.findViewById(R.id.imaFondoCompartir);
            imaPropietario = itemView.findViewById(R.id.imaPropietario);

            lblLogo = itemView.findViewById(R.id.lblLogo);
            lblConcluido = itemView.findViewById(R.id.lblConcluido);
            lblPropietario = itemView.findViewById(R.id.lblPropietario);
            // Owner label text size follows the active user's letter-size setting.
            lblPropietario.setTextSize(oUsuarioActivo.getiLetraC());

            rvIngredientes = itemView.findViewById(R.id.rvIngredientes);
        } catch (Exception ex) {
            mMensajeExcepcion(ex.getMessage());
        }
    }


    @Override
    public void onClick(View view) {
        if (view == imaCompartir) {
            mCompartir();
        } else if (view == cInformacion.getLblCosto()) {
            mEventoTienda();
        } else if (view == itemView) {
            int iMiembro;
            // A positive iId is an existing record that gets opened. Zero or less is the create
            // placeholder drawn by bindTitular, which leads to the editors.
            if (oObjeto.iId > 0) {

                // iTCo 8 goes through group membership, 10 goes through the game unlock check, and
                // every other value opens Detalle.
                switch (oObjeto.iTCo) {
                    case 8:
                        if (oUsuarioActivo.oUsuario.iId > 0 && oUsuarioActivo.oUsuario.iActivo == 1) {
                            // The status comes from the user's membership row for this group. 1
                            // enters the group and shows an ad, 0 shows the pending-request
                            // message, and any other value, including -1 for no row, asks to join
                            // through FDConfirmar with the group id and name.
                            iMiembro = mMiembroEstatus();
                            switch (iMiembro) {
                                case 1:
                                    mIrActivity(Grupo.class, oObjeto.iId);
                                    ObjAnuncio.getInstance(view.getContext()).mMuestraPublicidad(oSesion.getoActivity());
                                    break;
                                case 0:
                                    FDMensaje oFDMensaje = new FDMensaje();
                                    oFDMensaje.setsTitulo(oObjeto.sNombre);
                                    oFDMensaje.setsMensaje(itemView.getContext().getResources().getString(R.string.solicitud_pendiente));
                                    oFDMensaje.show(oSesion.getoActivity().getSupportFragmentManager(), itemView.getContext().getResources().getString(R.string.mensaje));
                                    break;
                                default:
                                    FDConfirmar oFDConfirmar = new FDConfirmar();
                                    oFDConfirmar.setsTitulo(oObjeto.sNombre);
                                    oFDConfirmar.setiID(oObjeto.iId);
                                    oFDConfirmar.setsValor(oObjeto.sNombre);
                                    oFDConfirmar.setsMensaje(itemView.getContext().getResources().getString(R.string.grupo_pregunta_unirse));
                                    oFDConfirmar.show(oSesion.getoActivity().getSupportFragmentManager(), itemView.getContext().getResources().getString(R.string.grupo));
                                    break;
                            }
                        } else {
                            // Guests tapping this type get the login dialog instead.
                            FDSesion oFDSesion = new FDSesion();
                            oFDSesion.show(oSesion.getoActivity().getSupportFragmentManager(), itemView.getContext().getResources().getString(R.string.login));
                        }
                        break;
                    case 10:
                        mEventoJuego();
                        break;
                    default:
                        // The login dialog is only forced when iTPr is non-zero; records with iTPr
                        // 0 open even for a guest, whose user id is passed to the opinion task as
                        // it stands.
                        if (oObjeto.iTPr != 0 && !(oUsuarioActivo.oUsuario.iId > 0 && oUsuarioActivo.oUsuario.iActivo == 1)) {
                            FDSesion oFDSesion = new FDSesion();
                            oFDSesion.show(oSesion.getoActivity().getSupportFragmentManager(), itemView.getContext().getResources().getString(R.string.login));
                        } else {
                            // The opinion task is started with user, content, app and iPer ids
                            // before Detalle opens with the content id as "parametro".
                            HiloCrearOpinion oHilo = new HiloCrearOpinion(itemView.getContext(), oUsuarioActivo.oUsuario.iId, oObjeto.iId, oApp.iId, oObjeto.iPer);
                            oHilo.execute();
                            mIrActivity(Detalle.class, oObjeto.iId);
                            ObjAnuncio.getInstance(view.getContext()).mMuestraPublicidad(oSesion.getoActivity());
                        }
                        break;
                }
            } else { // ir a editar

                // Editing needs a logged-in user. The parent publication iPPu is looked up and its
                // iTCo picks the editor: 6 opens EdicionLista, anything else opens Edicion, both
                // with iPPu and this record's id.
                if (oUsuarioActivo.oUsuario.iId > 0 && oUsuarioActivo.oUsuario.iActivo == 1) {
                    MPublicacion db = MPublicacion.getInstance(itemView.getContext());
                    if (db.mConsultarPorId(oObjeto.iPPu).iTCo != 6) {
                        mIrActivity(Edicion.class, oObjeto.iPPu, oObjeto.iId);
                    } else {
                        mIrActivity(EdicionLista.class, oObjeto.iPPu, oObjeto.iId);
                    }
                    // The current activity is closed after starting the editor.
                    oSesion.getoActivity().finish();
                } else {
                    FDSesion oFDSesion = new FDSesion();
                    oFDSesion.show(oSesion.getoActivity().getSupportFragmentManager(), itemView.getContext().getResources().getString(R.string.login));
                }
            }
        }
    }

    /**
     * Only iTCo 13 reacts to the cost label, by opening the purchase dialog for this id; other
     * types ignore the tap.
     */
    private void mEventoTienda() {
        if (oObjeto.iTCo == 13) {
            FDJuegoComprar oFDJuegoComprar = new FDJuegoComprar();
            oFDJuegoComprar.setDatos(oObjeto.iId);
            oFDJuegoComprar.show(oSesion.getoActivity().getSupportFragmentManager(), itemView.getResources().getString(R.string.comprar));
        }
    }

    /**
     * A locked game does nothing visible. An unlocked one plays the click sound with the account's
     * audio and sound settings, opens Tablero with the content id and shows an ad.
     */
    private void mEventoJuego() {
        if (isJuegoDesbloqueado(itemView.getContext())) {
            // sonido de clic
            ObjAudio.getInstance(itemView.getContext(), oUsuarioActivo.oCuenta.iAudio, oUsuarioActivo.oCuenta.iSonido).mReproduceClic();

            mIrActivity(Tablero.class, oObjeto.iId);
            ObjAnuncio.getInstance(itemView.getContext()).mMuestraPublicidad(oSesion.getoActivity());
        }
    }

    /**
     * Metodo para validar que el juego se encuentra desbloqueado del item obtenido
     *
     * @param context contexto para consultar la BD
     * @return indica si se puede ingresar al juego
     */
    private boolean isJuegoDesbloqueado(Context context) {
        boolean resultado = false;

        // The first detail row's iComplemento1 selects the unlock rule used below.
        ArrayList<ObjDetalle> lstObjDetalle = MDetalle.getInstance(context).mConsultarPorContenido(oObjeto.iId);
        int iDesbloqueo = lstObjDetalle.get(0).iComplemento1;

        // The first adapter position follows its own rule: with rule 0 it is open only while the
        // account's iAventura is below the last adventure level for iPer, for example 4 below 6
        // opens and 6 of 6 does not. Any other rule value opens it at once.
        if (getAbsoluteAdapterPosition() == 0) {
            if (iDesbloqueo == 0) {
                int iUltimoNivel = MDetalle.getInstance(context).mConsultarUltimaAventura(oObjeto.iPer);
                if (oUsuarioActivo.oCuenta.iAventura < iUltimoNivel) {
                    resultado = true;
                }
            } else {
                resultado = true;
            }

        } else {
            // Other positions count progress rows. Rules 1 to 9 each query one progress kind for
            // this user and iPer, rules 10 to 18 take all rows for iPer with no user filter, and
            // any other value leaves the list empty, which stays locked.
            MAvance dbAvance = MAvance.getInstance(context);
            ArrayList<ObjAvance> lstAvance = new ArrayList<>();
            switch (iDesbloqueo) {
                case 1:
                    lstAvance = dbAvance.mConsultarAventura(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 2:
                    lstAvance = dbAvance.mConsultarSombra(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 3:
                    lstAvance = dbAvance.mConsultarImagen(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 4:
                    lstAvance = dbAvance.mConsultarPregunta(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 5:
                    lstAvance = dbAvance.mConsultarArrastarSoltar(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 6:
                    lstAvance = dbAvance.mConsultarCiertoFalso(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 7:
                    lstAvance = dbAvance.mConsultarMezclado(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 8:
                    lstAvance = dbAvance.mConsultarAcompletar(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 9:
                    lstAvance = dbAvance.mConsultarDescubreme(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    lstAvance = dbAvance.mConsultarPorPerfil(oObjeto.iPer);
                    break;
            }

            // se desbloquea con al menos 7 avances
            if (lstAvance.size() >= 7) {
                resultado = true;
            }
        }

        return resultado;
    }

    /**
     * Returns iTEI of the first joined group, within iPer, whose iGru matches this record's id, or
     * -1 if none matches. The loop variable hides the field, hence this.oObjeto.
     */
    private int mMiembroEstatus() {
        MUsuarioGrupo db = MUsuarioGrupo.getInstance(itemView.getContext());
        ArrayList<ObjUsuarioGrupo> lstUsuarioGrupo = db.mConsultarGruposAderidos(oObjeto.iPer, oUsuarioActivo.oUsuario.iId);

        for (ObjUsuarioGrupo oObjeto : lstUsuarioGrupo) {
            if (oObjeto.iGru == this.oObjeto.iId) {
                return oObjeto.iTEI;
            }
        }

        return -1;
    }

    /**
     * Called on every adapter bind. The whole body sits in one try, so an exception partway
     * through is shown as a message and the remaining views keep whatever the previous record left
     * in them.
     */
    public void bindTitular(ObjContenido oObjeto) {
        try {
            this.oObjeto = oObjeto;

            cInformacion = new CInformacion(itemView);
            cInformacion.mConfiguracion(this.oObjeto);
            cInformacion.getLblCosto().setOnClickListener(this);

            cOpinion = new COpinion(itemView);
            cOpinion.mConfiguracion(this.oObjeto);

            // The profile from preferences supplies the logo text, and its iTPe decides below
            // whether an empty image hides the picture.
            ObjPerfil oObjPerfil = SPreferencesApp.getInstance(itemView.getContext()).getObjPerfil();

            lblLogo.setText(oObjPerfil.sNombre);
            // The logo shows only when iLogo > 0, and the finished label shows whenever iActivo is
            // not 1.
            lblLogo.setVisibility((this.oObjeto.iLogo > 0) ? View.VISIBLE : View.GONE);
            lblConcluido.setVisibility((this.oObjeto.iActivo == 1) ? View.GONE : View.VISIBLE);

            // posible imagen
            imaImagen.clearColorFilter();
            // The colour filter is cleared first because mVerificarAvances may have darkened this
            // view for an earlier record. An iId of 0 draws the create icon, and an empty image is
            // hidden unless the profile's iTPe is 12.
            if (this.oObjeto.iId == 0) {
                imaImagen.setImageResource(R.drawable.i_crear);
                imaImagen.setVisibility(View.VISIBLE);
            } else if (this.oObjeto.sImagen.isEmpty() && oObjPerfil.iTPe != 12) {
                imaImagen.setVisibility(View.GONE);
            } else {
                // Records with iUsu 0 pick a loader by iTCo, while user-owned records always fall
                // back to the launcher icon on error.
                String sURL = this.oObjeto.sImagen;

                if (this.oObjeto.iUsu == 0) {
                    switch (this.oObjeto.iTCo) {
                        case 0:
                        case 1:
                        case 7:
                            ImagenWeb
                                    .getInstance()
                                    .mConErrorURL(sURL, R.drawable.ic_launcher_foreground, imaImagen);
                            break;
                        case 13:
                            // For iTCo 13 the error image depends on the path: any value
                            // containing "http" falls back to i_sin_imagen, any other value to the
                            // local resource it names.
                            int iRecurso = (oObjeto.sImagen.contains("http")) ? R.drawable.i_sin_imagen : ImagenRecurso.getInstance().iResImagen(oObjeto.sImagen);
                            ImagenWeb
                                    .getInstance()
                                    .mConErrorURL(sURL, iRecurso, imaImagen);
                            break;
                        // iTCo 12 loads nothing here; mVerificarAvances sets the picture later in
                        // the same bind.
                        case 12:
                            break;
                        default:
                            ImagenWeb
                                    .getInstance()
                                    .mConURL(sURL, imaImagen);
                            break;
                    }
                } else {
                    ImagenWeb
                            .getInstance()
                            .mConErrorURL(sURL, R.drawable.ic_launcher_foreground, imaImagen);
                }

                // Shown for every branch of this block, iTCo 12 included.
                imaImagen.setVisibility(View.VISIBLE);
            }

            // sets
            mFondo(oObjeto.sFondo);
            // Background, decoration and frame are set from the record first; for iTCo 12,
            // mVerificarAvances then overrides all three.
            mDecoracion(oObjeto.sDecoracion);
            mMarco(oObjeto.sMarco);
            mIngredientes();

            if (this.oObjeto.iTCo == 12) {
                mVerificarAvances();
            }

            // The owner label only appears for a positive iTPr, and it is hidden in every other
            // case so a reused row does not keep an old owner.
            if (this.oObjeto.iTPr > 0) {
                mVerificarCompartido();
            } else {
                imaPropietario.setVisibility(View.GONE);
                lblPropietario.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mMensajeExcepcion(e.getMessage());
        }
    }

    /**
     * Filter and alpha are reset because mVerificarAvances may have dimmed this view. Null or
     * empty shows fondo_001, a value containing "http" loads through Glide, "-1" leaves no image
     * on a transparent background, and any other value is read as a local resource name.
     */
    private void mFondo(String sURL) {
        imaFondo.clearColorFilter();
        imaFondo.setAlpha(1F);
        if (sURL == null || sURL.isEmpty()) {
            imaFondo.setImageResource(R.drawable.fondo_001);
        } else {
            if (sURL.contains("http")) {
                Glide.with(itemView.getContext())
                        .load(sURL)
                        .into(imaFondo);
                imaFondo.setVisibility(View.VISIBLE);
            } else {
                // color -1
                if (sURL.equals("-1")) {
                    imaFondo.setImageBitmap(null);
                    imaFondo.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    imaFondo.setImageResource(ImagenRecurso.getInstance().iResImagen(sURL));
                }
                imaFondo.setVisibility(View.VISIBLE);
            }
        }
    }

    // set Decoración
    private void mDecoracion(String sURL) {
        // Always leaves the decoration visible: decoracion_001 for null or empty, Glide for "http"
        // values, otherwise a local resource by name.
        if (sURL == null || sURL.isEmpty()) {
            imaDecoracion.setImageResource(R.drawable.decoracion_001);
            imaDecoracion.setVisibility(View.VISIBLE);
        } else {
            if (sURL.contains("http")) {
                Glide.with(itemView.getContext())
                        .load(sURL)
                        .into(imaDecoracion);
                imaDecoracion.setVisibility(View.VISIBLE);
            } else {
                imaDecoracion.setImageResource(ImagenRecurso.getInstance().iResImagen(sURL));
                imaDecoracion.setVisibility(View.VISIBLE);
            }
        }
    }

    // set Marco
    private void mMarco(String sURL) {
        // Null or empty hides the frame; "-1" clears the image but keeps the view visible.
        if (sURL == null || sURL.isEmpty()) {
            imaMarco.setVisibility(View.GONE);
        } else {
            if (sURL.contains("http")) {
                Glide.with(itemView.getContext())
                        .load(sURL)
                        .into(imaMarco);
                imaMarco.setVisibility(View.VISIBLE);
            } else {
                if (sURL.equals("-1")) {
                    imaMarco.setImageDrawable(null);
                } else {
                    imaMarco.setImageResource(ImagenRecurso.getInstance().iResImagen(sURL));
                }
                imaMarco.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each recipe-type detail row holds an ingredient content id in sValor. A row whose value does
     * not parse or whose lookup throws is reported and skipped, so values "12", "x", "30" give two
     * ingredients.
     */
    private void mIngredientes() {
        MContenido dbConte;
        MDetalle dbDetalle;
        ArrayList<ObjContenido> lstObjIngredientes = new ArrayList<>();
        ArrayList<ObjDetalle> lstObjDetalle;

        dbDetalle = MDetalle.getInstance(itemView.getContext());
        lstObjDetalle = dbDetalle.mConsultarTipoReceta(oObjeto.iId);

        if (!lstObjDetalle.isEmpty()) {
            // ingredientes
            dbConte = MContenido.getInstance(itemView.getContext());

            for (ObjDetalle oDetalle : lstObjDetalle) {
                try {
                    lstObjIngredientes.add(dbConte.mConsultar(Integer.parseInt(oDetalle.sValor)));

                } catch (Exception ex) {
                    mMensajeExcepcion(ex.getMessage());
                }
            }
        }

        // An empty list hides the strip. Otherwise a new adapter and a horizontal layout manager
        // are set on every bind.
        if (!lstObjIngredientes.isEmpty()) {

            // formatear
            CAIngrediente oAdapter = new CAIngrediente(lstObjIngredientes);
            rvIngredientes.setAdapter(oAdapter);
            // formatear el recycler view
            LinearLayoutManager oLinearLayout = new LinearLayoutManager(oSesion.getoActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvIngredientes.setLayoutManager(oLinearLayout);
            rvIngredientes.setVisibility(View.VISIBLE);
        } else {
            rvIngredientes.setVisibility(View.GONE);
        }
    }

    // metodo que valida que componenetes debo dibujar solo para los avances
    private void mVerificarAvances() {
        try {
            // The user id here comes from the preferences copy of the user, not from
            // oUsuarioActivo.
            int iUsuario = SPreferencesApp.getInstance(itemView.getContext()).getObjUsuario().iId;

            MContenido dbConte;
            MAvance dbAvance = MAvance.getInstance(itemView.getContext());
            ObjOpinion oObjOpinion = MOpinion.getInstance(itemView.getContext()).mConsultarPorUsuarioContenido(iUsuario, oObjeto.iId);
            // With no opinion stored, an empty ObjOpinion stands in, so the chosen background,
            // frame and decoration come from its default fields.
            oObjOpinion = (oObjOpinion == null) ? new ObjOpinion() : oObjOpinion;
            // fondo, marco y decoración elegidos
            int iFondo = oObjOpinion.iConfi1;
            // Null or empty choices become "0", which means "use the account default". A
            // non-numeric value throws, is caught at the end and shown with mMensaje, and the rest
            // of this method is skipped.
            int iMarco = Integer.parseInt((oObjOpinion.sConfi2 == null || oObjOpinion.sConfi2.isEmpty()) ? "0" : oObjOpinion.sConfi2);
            int iDecoracion = Integer.parseInt((oObjOpinion.sConfi3 == null || oObjOpinion.sConfi3.isEmpty()) ? "0" : oObjOpinion.sConfi3);

            // Fondo
            if (iFondo > 0) {
                dbConte = MContenido.getInstance(itemView.getContext());
                ObjContenido oObjtemp = dbConte.mConsultar(iFondo);

                // An image value longer than 5 characters is loaded as a URL with fondo_bloqueado
                // on error; a shorter one is a local resource name.
                if (oObjtemp.sImagen.length() > 5) {
                    ImagenWeb.getInstance().mConErrorURL(oObjtemp.sImagen, R.drawable.fondo_bloqueado, imaFondo);
                } else {
                    // imagen local
                    int iRecuros = ImagenRecurso.getInstance().iResImagen(oObjtemp.sImagen);
                    imaFondo.setImageResource(iRecuros);
                }
            } else {
                // With no choice, the account's iFon picks the resource, and a non-positive result
                // falls back to fondo_000.
                int iRecursos = ImagenRecurso.getInstance().iResImagen(oUsuarioActivo.oCuenta.iFon);
                iRecursos = (iRecursos <= 0) ? R.drawable.fondo_000 : iRecursos;
                imaFondo.setImageResource(iRecursos);
            }

            // Marco
            if (iMarco > 0) {
                dbConte = MContenido.getInstance(itemView.getContext());
                ObjContenido oObjtemp = dbConte.mConsultar(iMarco);

                // Remote frames load with no error image; the same length rule as for the
                // background applies.
                if (oObjtemp.sImagen.length() > 5) {
                    ImagenWeb.getInstance().mSoloURL(oObjtemp.sImagen, imaMarco);
                } else {
                    // imagen local
                    int iRecuros = ImagenRecurso.getInstance().iResImagen(oObjtemp.sImagen);
                    imaMarco.setImageResource(iRecuros);
                }
            } else {
                // The account's iMar default falls back to marco_000 when no resource is found.
                int iRecursos = ImagenRecurso.getInstance().iResImagen(oUsuarioActivo.oCuenta.iMar);
                iRecursos = (iRecursos <= 0) ? R.drawable.marco_000 : iRecursos;
                imaMarco.setImageResource(iRecursos);
            }

            // Decoración
            if (iDecoracion > 0) {
                dbConte = MContenido.getInstance(itemView.getContext());
                ObjContenido oObjtemp = dbConte.mConsultar(iDecoracion);

                // Decoration follows the same length rule as the frame.
                if (oObjtemp.sImagen.length() > 5) {
                    ImagenWeb.getInstance().mSoloURL(oObjtemp.sImagen, imaDecoracion);
                } else {
                    // imagen local
                    int iRecuros = ImagenRecurso.getInstance().iResImagen(oObjtemp.sImagen);
                    imaDecoracion.setImageResource(iRecuros);
                }
            } else {
                // The account's iDec default falls back to decoracion_000 when no resource is
                // found.
                int iRecursos = ImagenRecurso.getInstance().iResImagen(oUsuarioActivo.oCuenta.iDec);
                iRecursos = (iRecursos <= 0) ? R.drawable.decoracion_000 : iRecursos;
                imaDecoracion.setImageResource(iRecursos);
            }

            ObjAvance oAvance = dbAvance.mConsultarPorUsuarioContenido(iUsuario, oObjeto.iId);
            // With no progress row, a new ObjAvance stands in, so every flag below reads that
            // object's default counters.
            oAvance = (oAvance == null) ? new ObjAvance() : oAvance;

            boolean bNombre = (oAvance.iNombre > 0);
            boolean bDescripcion = (oAvance.iDescripcion > 0);

            boolean bSombra = (oAvance.iSombra > 0);
            boolean bImagen = (oAvance.iImagen > 0);

            boolean bFondo = (oAvance.iFondo > 0);
            boolean bMarco = (oAvance.iMarco > 0);
            // The decoration flag reads iBase.
            boolean bDecoracion = (oAvance.iBase > 0);

            // Whether name and description are revealed is left to cInformacion.
            cInformacion.mVerificarAvances(bNombre, bDescripcion);

            // Imagen del contenido
            if (!(bSombra || bImagen)) { // sin sombra ni imagen
                // With neither shadow nor image unlocked, the locked character icon shows;
                // otherwise the record's image loads with i_sin_imagen on error.
                imaImagen.setImageResource(R.drawable.i_personaje_bloqueado);
            } else {
                Glide
                        .with(itemView.getContext())
                        .load(oObjeto.sImagen)
                        .error(R.drawable.i_sin_imagen)
                        .into(imaImagen);
            }

            // Shadow without image shows a dark grey silhouette, and an unlocked image clears the
            // filter.
            if (!bImagen && bSombra) {
                imaImagen.setColorFilter(Color.DKGRAY);
            } else {
                imaImagen.clearColorFilter();
            }
            // Fondo
            if (bFondo) {
                imaFondo.clearColorFilter();
                imaFondo.setAlpha(1F);
            } else {
                // A locked background is tinted with COLOR_BLOQUEADO at half alpha; mFondo undoes
                // both on the next bind.
                imaFondo.setColorFilter(Color.parseColor(ObjConstante.COLOR_BLOQUEADO));
                imaFondo.setAlpha(.5F);
            }

            // Marco
            imaMarco.setVisibility((bMarco) ? View.VISIBLE : View.GONE);
            // Decoración
            imaDecoracion.setVisibility((bDecoracion) ? View.VISIBLE : View.GONE);

            // Progreso del contenido
            int iPosicion = 0;
            // Counts the seven unlock flags, giving 0 to 7; background, shadow and name unlocked
            // gives 3.
            iPosicion += (bFondo) ? 1 : 0;
            iPosicion += (bMarco) ? 1 : 0;
            iPosicion += (bDecoracion) ? 1 : 0;
            iPosicion += (bSombra) ? 1 : 0;
            iPosicion += (bImagen) ? 1 : 0;
            iPosicion += (bNombre) ? 1 : 0;
            iPosicion += (bDescripcion) ? 1 : 0;

            cOpinion.mMostrarProgreso(iPosicion);
        } catch (Exception ex) {
            mMensaje(ex.getMessage());
        }
    }

    /**
     * iTCo 8 never shows an owner. Otherwise the label is shown and the sharing row for this
     * content decides icon and text; the local oObjeto hides the field.
     */
    private void mVerificarCompartido() {
        try {
            if (this.oObjeto.iTCo == 8) {
                imaPropietario.setVisibility(View.GONE);
                lblPropietario.setVisibility(View.GONE);
            } else {
                imaPropietario.setVisibility(View.VISIBLE);
                lblPropietario.setVisibility(View.VISIBLE);

                ObjUsuarioContenido oObjeto = MUsuarioContenido.getInstance(itemView.getContext()).mConsultarPorContenido(this.oObjeto.iId);
                if (oObjeto != null) {
                    // The text is the visibility type followed by the owner's name, for example
                    // "type: name".
                    String sUsuario = oObjeto.sTipoVisible + ": " + oObjeto.sUsuario;
                    // When the current user is the owner, the user icon shows and the name is
                    // replaced by the localized string for own content.
                    if (oObjeto.iUsu == oUsuarioActivo.oUsuario.iId) {
                        imaPropietario.setImageResource(R.drawable.i_contenido_usuario);

                        sUsuario = oObjeto.sTipoVisible + ": " + itemView.getContext().getResources().getString(R.string.propio);
                        lblPropietario.setText(sUsuario);
                    } else {

                        // The icon is picked by iTVi 3, 1, 2 or 0; any other value leaves whatever
                        // icon a reused row last showed.
                        switch (oObjeto.iTVi) {
                            case 3:
                                imaPropietario.setImageResource(R.drawable.i_contenido_publico);
                                break;
                            case 1:
                                imaPropietario.setImageResource(R.drawable.i_contenido_usuario);
                                break;
                            case 2:
                                imaPropietario.setImageResource(R.drawable.i_contenido_grupo);
                                break;
                            case 0:
                                imaPropietario.setImageResource(R.drawable.i_contenido_usuario);
                                imaPropietario.setImageResource(R.drawable.i_contenido_grupo);
                                break;
                        }

                        lblPropietario.setText(sUsuario);
                    }
                } else {
                    // No sharing row hides both views and clears the text.
                    imaPropietario.setVisibility(View.GONE);
                    lblPropietario.setVisibility(View.GONE);

                    lblPropietario.setText("");
                }
            }
        } catch (Exception ex) {
            // Any failure hides the owner views before showing the message.
            imaPropietario.setVisibility(View.GONE);
            lblPropietario.setVisibility(View.GONE);
            mMensaje(ex.getMessage());
        }
    }

    /**
     * The share icon, its background and the opinion view are hidden so the captured bitmap of
     * itemView leaves them out, then restored. The catch restores them too, and the share count
     * only rises when the capture and share did not throw.
     */
    private void mCompartir() {
        try {
            // ocultar controles para la captura
            imaCompartir.setVisibility(View.GONE);
            imaFondoCompartir.setVisibility(View.GONE);
            cOpinion.setVisibility(View.GONE);
            oSesion.getModelo().mCompartir(oSesion.getModelo().mConvertirBitmap(itemView));
            imaCompartir.setVisibility(View.VISIBLE);
            imaFondoCompartir.setVisibility(View.VISIBLE);
            cOpinion.setVisibility(View.VISIBLE);

            // log compartido
            mValidarLogroCompartir(itemView.getContext());
        } catch (Exception e) {
            imaCompartir.setVisibility(View.VISIBLE);
            imaFondoCompartir.setVisibility(View.VISIBLE);
            cOpinion.setVisibility(View.VISIBLE);
            mLogExcepcion(TAG, e.getMessage());
        }
    }

    /**
     * Loads the account for this user and the record's iPer, adds one to iCompartido and saves it.
     * The achievement check then uses the new count, so 4 earlier shares are checked as 5.
     */
    public void mValidarLogroCompartir(Context context) {
        MCuenta dbCuenta = MCuenta.getInstance(context);
        ObjCuenta oObjCuenta = dbCuenta.mConsultarPorUsuarioPerfil(oUsuarioActivo.oUsuario.iId, oObjeto.iPer);

        oObjCuenta.iCompartido++;
        dbCuenta.mGuardar(oObjCuenta);

        // validar logros
        LogroActivo oLogroActivo = LogroActivo.getInstance(itemView.getContext());
        oLogroActivo.mValidarLogro(ObjConstante.TLO_COMPARTIR, oObjCuenta.iCompartido);
    }

    /**
     * Abrir un Activity nuevo dependiendo del contenido obtenido
     */
    public void mIrActivity(Class<?> clase) {
        // Starts the activity from the row's context with no extras.
        Intent oIntent = new Intent(itemView.getContext(), clase);
        itemView.getContext().startActivity(oIntent);
    }

    public void mIrActivity(Class<?> clase, int iContenido) {
        Intent oIntent = new Intent(itemView.getContext(), clase);
        // The target receives the id under the extra key "parametro".
        oIntent.putExtra("parametro", iContenido);
        itemView.getContext().startActivity(oIntent);
    }

    public void mIrActivity(Class<?> clase, int iParametro1, int iParametro2) {
        Intent oIntent = new Intent(itemView.getContext(), clase);
        // Two ids go out under "parametro" and "parametro2"; onClick uses this for the publication
        // and content ids.
        oIntent.putExtra("parametro", iParametro1);
        oIntent.putExtra("parametro2", iParametro2);
        itemView.getContext().startActivity(oIntent);
    }

    /**
     * Message por pantalla
     */
    protected void mMensaje(String sMensaje) {
        // Shown by the activity held in the session.
        oSesion.getoActivity().mMensaje(sMensaje);
    }

    /**
     * Manejo de ecepcioes por pantalla
     */
    protected void mMensajeExcepcion(String sMensaje) {
        // Passed to the session activity's exception display.
        oSesion.getoActivity().mMensajeExcepxion(sMensaje);
    }

    /**
     * Manejo de Log en pantalla
     */
    protected void mLog(String sMensaje) {
        // Tagged with the runtime class's simple name, so a subclass logs under its own name.
        MLog.getInstance(itemView.getContext()).mLog(getClass().getSimpleName(), sMensaje);
    }

    /**
     * Manejador Log excepciones
     */
    protected void mLogExcepcion(String sTag, String sMensaje) {
        // Logged under the runtime class's simple name.
        MLog.getInstance(itemView.getContext()).mLogExcepcion(getClass().getSimpleName(), sMensaje);
    }
}
